/*
 * Plays one video bundled in the app's raw resources inside a resized frame, with a button that
 * cycles through fixed playback speeds, a banner ad and Crashlytics breadcrumbs. onCreate reads
 * the saved speed index and the video name from the intent, sizes the container from the screen
 * height, builds the player and replaces its playlist with the single item by driving the player's
 * members step by step. It then applies the saved speed and starts playback. The player field is
 * shared by the speed button's listener and onDestroy, so both rely on onCreate having set it
 * first. onDestroy tears that player down member by member, and onBackPressed updates a counter in
 * a separate preferences file before finishing.
 */
package com.raldazo.girlshairstylesoffline

import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.media3.ui.PlayerView

import ads.AdManager
import ads.BannerAdListener

import b1.q0_2
import b1.q1_2
import b1.r0_2

import com.google.android.gms.ads.AdView
import com.raldazo.girlshairstylesoffline.R

import e1.c0_2
import e1.z_2

import base.RequestBuilder

import i1.a1_2
import i1.b0_2
import i1.d0_2
import i1.d_2
import i1.e1_2
import i1.g0_2
import i1.y0_2

import j1.x_2

import java.util.ArrayList
import java.util.Random

import n8.d1_2
import n8.l0_2

import o1.a_2
import o1.t_2
import o1.z0_2

import q4.i_2

import r1.g_2

import adsapi.AdRequestData

import va.r_2

import com.google.firebase.crashlytics.FirebaseCrashlytics

class PlayVideoActivity : AppCompatActivity() {
    private lateinit var adView: AdView
    /**
     * Created in onCreate; the speed listener dereferences it with !!, while onDestroy checks it
     * for null before releasing anything.
     */
    private var player: d0_2? = null
    private lateinit var playerView: PlayerView
    private var videoName: String? = null
    private lateinit var videoContainer: FrameLayout
    private lateinit var tabLayout: RelativeLayout
    private lateinit var speedButton: AppCompatButton
    /**
     * Eleven speeds; speedIndex points into this array, so any stored index must stay within
     * 0..10.
     */
    private val speedOptions = doubleArrayOf(0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0, 1.2, 1.4)
    private var speedIndex = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_video)
        FirebaseCrashlytics.getInstance().log("Off_Vid_Activity OnCreate")

        val sharedPreferences = getSharedPreferences("MY_PREFS", MODE_PRIVATE)

        // The stored index picks the starting speed; with nothing stored, index 6 gives 0.8x.
        speedIndex = sharedPreferences.getInt("position", 6)


        val nativeAdContainer = findViewById<ImageView>(R.id.ad)
        adView = findViewById(R.id.adViewBanner)
        val config = RequestBuilder(24)
        val request = AdRequestData(config)

        adView.b(request)

        adView.setAdListener(BannerAdListener(this))
        videoName = intent.getStringExtra("name")

        val backbtn = findViewById<ImageView>(R.id.back_btn)
        backbtn!!.setOnClickListener { finish() }
        speedButton = findViewById(R.id.speed_btn)
        speedButton.setText ("Speed: ${speedOptions[speedIndex]}x")
        // Each tap advances the index modulo the array size, so from 1.4x (index 10) the next tap
        // wraps to 0.2x (index 0). The new speed goes to the player together with the current
        // parameters' A value, which is kept unchanged.
        speedButton.setOnClickListener {
            speedIndex = (speedIndex + 1) % speedOptions.size
            val currentPlayer = player!!
            currentPlayer.X()
            val parameters = currentPlayer.f0.n
            currentPlayer.O(b1.a1_2(speedOptions[speedIndex].toFloat(), parameters.A))
            speedButton.setText ("Speed: ${speedOptions[speedIndex]}x")
        }

                tabLayout = findViewById(R.id.tab)
                playerView = findViewById(R.id.video_view)
                videoContainer = findViewById(R.id.video_fl)
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val aspectRatio = 0.71
            // The height is the screen height divided by 1.8 and then by 0.71. For example, 1920
            // px gives 1920 / 1.8 ≈ 1066.7, then / 0.71 ≈ 1502.3, truncated to 1502.
            val videoHeight = windowManager.defaultDisplay.getHeight() / 1.8 / aspectRatio
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                videoHeight.toInt()
            )
            // Anchoring below the tab bar keeps the video frame from overlapping it, with small
            // fixed margins around it.
            layoutParams.addRule(RelativeLayout.BELOW, tabLayout.getId())
            layoutParams.setMargins(10, 15, 10, 10)
            videoContainer.setLayoutParams(layoutParams)
            // Resolves the video by resource name under the raw folder; a missing "name" extra is
            // concatenated as the text "null".
            val videoUri = Uri.parse("android.resource://" + packageName + "/raw/" + videoName)

            val playerBuilder = i1.p_2(this)
            r_2.s(!playerBuilder.t)
            playerBuilder.t = true
            player = d0_2(playerBuilder)
            val mediaItemBuilder = b1.d0_2()
            mediaItemBuilder.b = videoUri
            val mediaItem: q0_2 = mediaItemBuilder.a()
            val exoPlayer = player!!

            // Replace the current playlist with the single media item
            val mediaItems: d1_2 = l0_2.t(mediaItem)
            // The existing list is cleared before the new item's holders are inserted.
            exoPlayer.X()
            val mediaSources = ArrayList<Any?>()
            for (index in 0 until mediaItems.C) {
                val item = mediaItems.get(index) as q0_2
                mediaSources.add(exoPlayer.q.a(item))
            }
            exoPlayer.X()
            exoPlayer.A(exoPlayer.f0)
            exoPlayer.w()
            exoPlayer.G++
            val holders = exoPlayer.o
            if (!holders.isEmpty()) {
                val size = holders.size
                // Removing from the end backwards avoids shifting the indexes of entries not yet
                // removed.
                for (index in size - 1 downTo 0) {
                    holders.removeAt(index)
                }
                val shuffleOrder: z0_2 = exoPlayer.L
                val removedCount = size + 0
                val shuffled = shuffleOrder.b
                val newShuffled = IntArray(shuffled.size - removedCount)
                var skipped = 0
                // Entries in 0 until size referred to removed holders and are dropped; the rest
                // move left past the dropped ones, and non-negative values drop by removedCount.
                // For example, with size 2, [3, 0, 2, 1] becomes [1, 0].
                for (index in shuffled.indices) {
                    var value = shuffled[index]
                    if (value >= 0 && value < size) {
                        skipped++
                    } else {
                        val target = index - skipped
                        if (value >= 0) {
                            value -= removedCount
                        }
                        newShuffled[target] = value
                    }
                }
                // The rebuilt order gets a fresh Random seeded from the old one's generator, so
                // the sequence continues from that generator's state.
                val seed = shuffleOrder.a.nextLong()
                val random = Random(seed)
                exoPlayer.L = z0_2(newShuffled, random)
            }
            val holderList = ArrayList<y0_2>()
            for (index in mediaSources.indices) {
                val source = mediaSources[index] as a_2
                val useLazyPreparation = exoPlayer.p
                val holder = y0_2(source, useLazyPreparation)
                holderList.add(holder)
                val uid: Any = holder.b
                val holderSource: t_2 = holder.a
                // Each new holder is inserted at its position in the source list, so holders
                // follows the order of mediaSources.
                holders.add(index + 0, b0_2(uid, holderSource))
            }
            exoPlayer.L = exoPlayer.L.a(holderList.size)
            val timeline = e1_2(holders, exoPlayer.L)
            val isEmptyTimeline = timeline.q()
            val windowCount = timeline.F
            if (!isEmptyTimeline && -1 >= windowCount) {
                throw b1.b0_2()
            }
            val startWindowIndex = timeline.b(exoPlayer.F)
            val playbackInfo: a1_2 = exoPlayer.H(exoPlayer.f0, timeline, exoPlayer.I(timeline, startWindowIndex, -9223372036854775807L))
            var playbackState = playbackInfo.e
            // The state stays as it was when no start index was found or it is already 1.
            // Otherwise it becomes 2 when the timeline has a window at the start index, and 4 when
            // it does not.
            if (startWindowIndex != -1 && playbackState != 1) {
                if (!timeline.q() && startWindowIndex < windowCount) {
                    playbackState = 2
                } else {
                    playbackState = 4
                }
            }
            val newPlaybackInfo: a1_2 = playbackInfo.g(playbackState)
            val startPositionUs = c0_2.F(-9223372036854775807L)
            val shuffleOrder: z0_2 = exoPlayer.L
            // Message 17 carries the holder list, the current L, the start index and the start
            // position to the handler reached through k.G, and is sent at once.
            exoPlayer.k.G.a(17, g0_2(holderList, shuffleOrder, startWindowIndex, startPositionUs)).a()
            // The boolean argument is true only when the first member of b changed between the old
            // and new info and the old info's timeline is not empty.
            exoPlayer.U(newPlaybackInfo, 0, 1, exoPlayer.f0.b.a != newPlaybackInfo.b.a && !exoPlayer.f0.a.q(), 4, exoPlayer.x(newPlaybackInfo), -1, false)
            exoPlayer.K()

            // Apply the saved playback speed
            val speed = speedOptions[speedIndex].toFloat()
            exoPlayer.X()
            val currentParameters = exoPlayer.f0.n
            exoPlayer.O(b1.a1_2(speed, currentParameters.A))

            // Start playback
            exoPlayer.X()
            val focusCommand = exoPlayer.A.e(exoPlayer.C(), true)
            // The second argument is 2 for any command other than 1, and 1 otherwise.
            exoPlayer.T(focusCommand, if (focusCommand != 1) 2 else 1, true)
            playerView.player = player
        i_2.r(this)
        // An interstitial is requested only when none is already held by AdManager, so reopening
        // this screen does not request a second one.
        if (AdManager.interstitialAd == null) {
            AdManager.loadInterstitialAd()
            Log.d("PlayVideoActivityLogs" , "Ad Loaded!")
        }


        }

    override fun onDestroy() {
        val exoPlayer = player
        if (exoPlayer != null) {
            // Logs a release line containing the player's identity hash in hex, c0_2.e and r0_2.b;
            // r0_2.b is read while holding the lock on r0_2's class.
            val builder = StringBuilder("Release ")
                .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [AndroidXMedia3/1.2.0] [")
                .append(c0_2.e).append("] [")
            val registeredModules = synchronized(r0_2::class.java) {
                r0_2.b
            }
            e1.p_2.f("ExoPlayerImpl", builder.append(registeredModules).append("]").toString())
            exoPlayer.X()
            // The AudioTrack is released here only when c0_2.a is below 21; the field is cleared
            // afterwards.
            if (c0_2.a < 21) {
                val track: AudioTrack? = exoPlayer.O
                if (track != null) {
                    track.release()
                    exoPlayer.O = null
                }
            }
            exoPlayer.z.l(false)
            exoPlayer.B.f(false)
            exoPlayer.C.f(false)
            val audioFocusManager: d_2 = exoPlayer.A
            audioFocusManager.c = null
            audioFocusManager.a()
            // Sends message 10 through l only when k.A() returns false; l.k() runs in both cases.
            if (!exoPlayer.k.A()) {
                exoPlayer.l.l(10, q1_2(8))
            }
            exoPlayer.l.k()
            exoPlayer.i.a.removeCallbacksAndMessages(null)
            val bandwidthMeter = exoPlayer.t
            val analytics = exoPlayer.r
            (bandwidthMeter as g_2).b.K(analytics)
            val currentInfo: a1_2 = exoPlayer.f0
            // When the o flag is set, f0 is first replaced by the result of a(). It is then moved
            // to state 1, and p is copied from r with q set to zero.
            if (currentInfo.o) {
                exoPlayer.f0 = currentInfo.a()
            }
            val idleInfo: a1_2 = exoPlayer.f0.g(1)
            exoPlayer.f0 = idleInfo
            val resetInfo: a1_2 = idleInfo.b(idleInfo.b)
            exoPlayer.f0 = resetInfo
            resetInfo.p = resetInfo.r
            exoPlayer.f0.q = 0L
            val analyticsCollector = exoPlayer.r as x_2
            val handler: z_2 = analyticsCollector.G
            r_2.u(handler)
            // The task is posted on the analytics collector's own handler, which is checked with
            // r_2.u before use.
            handler.c(androidx.activity.d_2(8, analyticsCollector))
            exoPlayer.h.a()
            exoPlayer.M()
            val surface: Surface? = exoPlayer.Q
            // A held Surface is released and its field cleared, so a later pass finds nothing to
            // release.
            if (surface != null) {
                surface.release()
                exoPlayer.Q = null
            }
            exoPlayer.a0 = d1.c_2.B
        }
        // The superclass is called last, after all player resources are released.
        super.onDestroy()
    }
    public override fun onBackPressed() {
        super.onBackPressed()
        FirebaseCrashlytics.getInstance().log("Off_Vid_Activity onBackPressed")

        val sharedPreferences = getSharedPreferences("app_prefs", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val count = sharedPreferences.getInt("count", 0)
        val later = sharedPreferences.getBoolean("later", false)

        // Counts back presses until the stored count reaches 3, then resets it to 0 on the next
        // press. For example, counts 2 → 3 → 0. When "later" is true, every press resets the count
        // to 0. The increment is written with commit, which is synchronous, while the reset uses
        // apply.
        if (count != 3 && !later) {
            val newCount = sharedPreferences.getInt("count", 0) + 1
            editor?.putInt("count", newCount)
            editor?.commit()
        } else {
            editor.putInt("count", 0)
            editor.apply()
        }
        finish()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
