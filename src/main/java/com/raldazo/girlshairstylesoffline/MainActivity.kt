/*
 * Runs the main screen: a two-column grid of hairstyles filtered by category buttons, with a
 * banner ad, in-app update checks, a rate-us prompt and an exit dialog. onCreate binds the
 * inflated layout, wires the six category buttons to onClick, starts an update-info request, hands
 * a MainRunnable to a single-thread executor, resets the rate-prompt counters and then calls
 * setupConsent, which may call initAds. onClick always rebuilds the grid through showHairstyles
 * from hairStyleList, so that list must be assigned before the first tap. onDestroy releases the
 * banner, unregisters the install listener and shuts the executor down.
 */
package com.raldazo.girlshairstylesoffline

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.g4_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter.ActionClickListener
import adapter.HairListAdapter

import adsapi.AdRequestData
import adsapi.RequestSettings

import adsclient.AdsClient
import adsclient.FlagRegistry
import adsclient.InitListener
import adsclient.InitializeRunnable
import adsclient.MobileAdsSettingManager
import adsclient.RequestConfigurationParcel

import adslog.AdsLog

import appupdate.UpdateManager
import appupdate.UpdateManagerHolder

import base.RequestBuilder

import bindingutil.ViewFinder

import callbacks.ConsentHelper
import callbacks.DismissClickListener
import callbacks.ExitDialogClickListener
import callbacks.MainCallback
import callbacks.MainClickListener
import callbacks.MainRunnable
import callbacks.MainTaskListener
import callbacks.RateClickListener
import callbacks.ResultListener
import callbacks.UpdateListener

import com.raldazo.girlshairstylesoffline.Model.HairstyleModel
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.bf
import com.google.android.gms.internal.ads.ce
import com.google.android.gms.internal.ads.kr
import com.google.android.gms.internal.ads.tk
import com.google.android.material.snackbar.SnackbarContentLayout

import consent.ConsentInfo
import consent.ConsentRoot

import consentdebug.DebugSettingsBuilder

import consentparams.RequestParameters

import databinding.ActivityMainBinding

import dialogs.CancelClickListener

import helpers.HelperFactory

import listeners.FailureListener

import modules.ContextModule

import notice.BottomNotice

import provider.ManagerProvider

import runnables.ConsentUpdateRunnable

import tasks.PendingTask
import tasks.TaskRunners

import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The activity itself is the click listener for the six category buttons only; every other click
 * goes to a separate listener object built with `this` and an integer argument.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Built by hand in onCreate from views found in the inflated layout; the button and banner
     * fields below are all read from it.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * The full, unfiltered list; onClick reads it on every tap, so reading it before it is
     * assigned throws the lateinit exception.
     */
    lateinit var hairStyleList: MutableList<HairstyleModel>
    /**
     * Replaced by a new instance on every showHairstyles call, so an older reference no longer
     * belongs to the RecyclerView.
     */
    lateinit var hairListAdapter: HairListAdapter

    /**
     * Holds the six category buttons so onClick can clear every selection before marking the
     * tapped one.
     */
    lateinit var catBtns: MutableList<AppCompatButton>

    lateinit var allBtn: AppCompatButton
    lateinit var easyBtn: AppCompatButton
    lateinit var partyBtn: AppCompatButton
    lateinit var schoolBtn: AppCompatButton
    lateinit var shortBtn: AppCompatButton
    lateinit var workBtn: AppCompatButton

    lateinit var consentHelper: ConsentHelper
    lateinit var progressDialog: ProgressDialog
    /**
     * Same view as binding.adViewBanner; it must be assigned before initAds runs, because initAds
     * loads the banner into it.
     */
    lateinit var adViewBanner: AdView

    var loadAttempts: Int = 0
    /**
     * Holds the rate-prompt keys "count", "later" and "done"; onCreate writes the first two, and
     * onResume reads all three.
     */
    lateinit var prefs: SharedPreferences
    lateinit var appUpdateManager: UpdateManager
    /**
     * Set to 1 in onCreate right after the install listener is registered.
     */
    var initStep: Int = 0
    /**
     * The first update-info request, made in onCreate; MainTaskListener is attached to it on
     * TaskRunners.main.
     */
    lateinit var appUpdateInfoTask: PendingTask
    /**
     * Registered in onCreate and unregistered in onDestroy with this same instance, so replacing
     * it in between would leave the first one registered.
     */
    lateinit var installStateListener: UpdateListener
    /**
     * Assigned in setupConsent; its canRequestAds() result decides whether initAds runs from
     * there.
     */
    lateinit var adsInitStatus: ConsentInfo
    /**
     * onActivityResult reacts only to results that carry this request code.
     */
    val downloadRequestCode = 999

    /**
     * Single-threaded, so tasks submitted here run one at a time in submission order; onDestroy
     * shuts it down.
     */
    val backgroundExecutor = Executors.newSingleThreadExecutor()
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Guards initAds per activity instance: a newly created activity starts at false again.
     */
    val adsStarted = AtomicBoolean(false)

    /**
     * Starts the ads SDK at most once per activity, then requests the banner and posts
     * MainRunnable(this, 2) to the main thread after 3 seconds.
     */
    fun initAds() {
        if (adsStarted.getAndSet(true)) return   // prevents duplicate init
        // Ads SDK start-up: runs only once, then picks the thread to initialize on
        val settingManager = MobileAdsSettingManager.getInstance()
        // The labelled run block lets the state check leave only the SDK start-up; when the
        // manager is already initializing or initialized, the banner request and delayed post
        // below still run.
        run initialization@{
            // stateLock is held only for the check and the set, so two callers cannot both pass
            // the check and both set isInitializing.
            synchronized(settingManager.stateLock) {
                if (settingManager.isInitializing || settingManager.isInitialized) {
                    return@initialization
                }
                settingManager.isInitializing = true
            }
            // settingLock is held for the whole client setup and for the choice of thread below.
            synchronized(settingManager.settingLock) {
                try {
                    settingManager.prepareClient(this)
                    (settingManager.client as AdsClient).setInitListener(InitListener(settingManager))
                    (settingManager.client as AdsClient).setAdapterCreator(tk())
                    val requestConfiguration = settingManager.requestConfiguration as RequestSettings
                    // The configuration parcel is sent only when childDirectedTag or underAgeTag
                    // differs from -1; if both are -1 the step is skipped.
                    if (requestConfiguration.childDirectedTag != -1 || requestConfiguration.underAgeTag != -1) {
                        try {
                            (settingManager.client as AdsClient).setRequestConfiguration(
                                RequestConfigurationParcel(requestConfiguration)
                            )
                        } catch (e: RemoteException) {
                            // A failure here is only logged as a warning and setup continues; the
                            // outer catch logs a RemoteException from prepareClient or the
                            // listener setup as an error.
                            AdsLog.logWarning("Unable to set request configuration parcel.", e)
                        }
                    }
                } catch (e: RemoteException) {
                    AdsLog.logError("MobileAdsSettingManager initialization failed", e)
                }
                ce.a(this)
                // The first branch whose condition holds decides the thread: kr.a with argument 0,
                // then kr.b with argument 1, otherwise the calling thread; both background
                // branches also need the ce.w9 flag, and each `as Boolean` cast throws if its
                // value is null or not a Boolean.
                if (bf.a.l() as Boolean && FlagRegistry.instance.flags.get(ce.w9) as Boolean) {
                    AdsLog.logInfo("Initializing on bg thread")
                    kr.a.execute(InitializeRunnable(settingManager, this, 0))
                } else if (bf.b.l() as Boolean && FlagRegistry.instance.flags.get(ce.w9) as Boolean) {
                    kr.b.execute(InitializeRunnable(settingManager, this, 1))
                } else {
                    AdsLog.logInfo("Initializing on calling thread")
                    // In this fallback the SDK starts synchronously while settingLock is still
                    // held.
                    settingManager.initializeOnCurrentThread(this)
                }
            }
        }
        adViewBanner.b(AdRequestData(RequestBuilder(24)))
        val handler = Handler(Looper.getMainLooper())
        // Uses a new main-thread Handler rather than mainHandler; the runnable fires 3000 ms after
        // initAds returns.
        handler.postDelayed(MainRunnable(this, 2), 3000L)
    }

    /**
     * Shows a bottom notice with a white INSTALL action whose click is forwarded through
     * ActionClickListener to MainClickListener(this, 3). Only Resources.NotFoundException is
     * caught; any other exception from this method reaches the caller.
     */
    fun showInstallSnackbar() {
        var contentRootView: View? = null
        try {
            contentRootView = findViewById(R.id.root)
            val snackbar = BottomNotice.make(contentRootView)
            val snackbarLayout = snackbar.view
            val btnAction = MainClickListener(this, 3)
            val textAction = "INSTALL"

            // Assumes the notice's first child is a SnackbarContentLayout; otherwise the cast
            // throws ClassCastException, which is not caught here.
            val contentLayout = snackbarLayout.getChildAt(0) as SnackbarContentLayout
            val actionView = contentLayout.actionView

            // With the constant "INSTALL" the first branch runs: the action view is made visible,
            // labelled and wired, and hasAction is set.
            if (!TextUtils.isEmpty(textAction)) {
                snackbar.hasAction = true
                actionView.visibility = View.VISIBLE
                actionView.text = textAction
                actionView.setOnClickListener(ActionClickListener(snackbar, 1, btnAction))
            } else {
                actionView.visibility = View.GONE
                actionView.setOnClickListener(null)
                snackbar.hasAction = false
            }

            // Set the action color
            val colorRes = R.color.white

            // Throws Resources.NotFoundException if the colour id cannot be resolved; the catch
            // below prints it, and the notice is then not shown.
            val color = resources.getColor(colorRes)

            contentLayout.actionView.setTextColor(color)
            snackbar.show()
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }


    /**
     * Builds the debug settings and request parameters, creates the consent info, marks a request
     * as running and queues a ConsentUpdateRunnable on the requester's executor with
     * MainTaskListener for success and FailureListener(10) for failure.
     */
    fun setupConsent() {
        // Debug settings with a test device
        val debugSettings = DebugSettingsBuilder(this)
        debugSettings.geography = 1
        (debugSettings.testDeviceIds as MutableList<String>).add("63AF376B70FE5E758B9348C8A0400002")
        debugSettings.build()

        val paramsBuilder = RequestParameters()
        paramsBuilder.tagForUnderAge = false
        val params = RequestParameters(paramsBuilder)

        adsInitStatus = ConsentRoot.get(this).infoFactory.create() as ConsentInfo
        val successListener = MainTaskListener(this)
        val failureListener = FailureListener(10)
        // Mark the info update as running and hand it to the background executor
        synchronized(adsInitStatus.lock) {
            adsInitStatus.requestInProgress = true
        }
        val requester = adsInitStatus.requester
        (requester.executor as Executor).execute(
            ConsentUpdateRunnable(requester, this, params, successListener, failureListener, 3)
        )

        // Checked right after queuing, without waiting for the update, so initAds runs here only
        // if canRequestAds() is already true; once initAds has run, its adsStarted guard turns any
        // later call into an immediate return.
        if (adsInitStatus.canRequestAds()) {
            initAds()
        }

    }

    /**
     * Each call installs a new two-column GridLayoutManager and a new HairListAdapter over p,
     * replacing whatever the RecyclerView showed before.
     */
    fun showHairstyles(p: MutableList<HairstyleModel>) {

        binding.hairListRv.layoutManager = GridLayoutManager(this, 2)
        hairListAdapter = HairListAdapter(this, p)
        binding.hairListRv.adapter = hairListAdapter
        // Set after the adapter is attached; each new adapter gets its own MainCallback(this, 2).
        hairListAdapter.onItemClick = MainCallback(this, 2)

    }

    /**
     * Only AppCompatButton views are handled; the cast throws for any other view. Every category
     * button is deselected first and then the tapped one is selected, so only the tapped button
     * stays selected.
     */
    override fun onClick(v: View?) {
        val b: AppCompatButton = v as AppCompatButton
        var sList = ArrayList<HairstyleModel>()

        for (poolBtn in catBtns) {
            poolBtn.isSelected = false
        }
        b.isSelected = true
        // Buttons are matched by reference. Each filter is a substring test on cat, so an item
        // whose cat is "easy,school" appears under both Easy and School, and a null cat throws
        // NullPointerException at the !!.
        when {
            // All passes hairStyleList itself, not a filtered copy.
            b == allBtn -> showHairstyles(hairStyleList)
            b == easyBtn -> {
                // 0..<size covers indices 0 to size - 1; an empty list gives an empty grid.
                for (s in 0..<hairStyleList.size) {
                    val c = hairStyleList[s].cat!!
                    if (c.contains("easy")) {
                        sList.add(hairStyleList[s])
                    }
                }
                showHairstyles(sList)
            }
            b == partyBtn -> {
                for (s in 0..<hairStyleList.size) {
                    val c = hairStyleList[s].cat!!
                    if (c.contains("party")) {
                        sList.add(hairStyleList[s])
                    }
                }
                showHairstyles(sList)
            }
            b == schoolBtn -> {
                for (s in 0..<hairStyleList.size) {
                    val c = hairStyleList[s].cat!!
                    if (c.contains("school")) {
                        sList.add(hairStyleList[s])
                    }
                }
                showHairstyles(sList)
            }
            b == shortBtn -> {
                for (s in 0..<hairStyleList.size) {
                    val c = hairStyleList[s].cat!!
                    if (c.contains("short")) {
                        sList.add(hairStyleList[s])
                    }
                }
                showHairstyles(sList)
            }
            b == workBtn -> {
                for (s in 0..<hairStyleList.size) {
                    val c = hairStyleList[s].cat!!
                    if (c.contains("work")) {
                        sList.add(hairStyleList[s])
                    }
                }
                showHairstyles(sList)
            }
            else -> showHairstyles(sList)
        }
    }

    /**
     * Steps depend on order: the binding must exist before any view field is read, and
     * adViewBanner must be assigned before setupConsent, which may call initAds and load the
     * banner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Bind the layout's views; a missing one is reported by its resource name
        val bannerView = ViewFinder.findChild(view, R.id.adViewBanner) as AdView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.adViewBanner)
            )
        // Each required view is looked up the same way; the first one missing stops onCreate with
        // a NullPointerException naming its resource.
        val allButton = ViewFinder.findChild(view, R.id.all_btn) as AppCompatButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.all_btn)
            )
        val easyButton = ViewFinder.findChild(view, R.id.easy_btn) as AppCompatButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.easy_btn)
            )
        val hairListRv = ViewFinder.findChild(view, R.id.hairListRv) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.hairListRv)
            )
        val partyButton = ViewFinder.findChild(view, R.id.party_btn) as AppCompatButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.party_btn)
            )
        val privacyButton = ViewFinder.findChild(view, R.id.privacy_btn) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.privacy_btn)
            )
        val rateusButton = ViewFinder.findChild(view, R.id.rateus_btn) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rateus_btn)
            )
        // The layout root must be a LinearLayout; it is passed to the binding constructor twice.
        val rootLayout = view as LinearLayout
        val schoolButton = ViewFinder.findChild(view, R.id.school_btn) as AppCompatButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.school_btn)
            )
        val shortButton = ViewFinder.findChild(view, R.id.short_btn) as AppCompatButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.short_btn)
            )
        val workButton = ViewFinder.findChild(view, R.id.work_btn) as AppCompatButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.work_btn)
            )
        binding = ActivityMainBinding(
            rootLayout, bannerView, allButton, easyButton, hairListRv, partyButton,
            privacyButton, rateusButton, rootLayout, schoolButton, shortButton, workButton
        )
        setContentView(binding.root)

        adViewBanner = binding.adViewBanner

        // The update holder is created lazily under a lock on the class, so only the first
        // activity to get here builds it, and later ones reuse it.
        val updateHolder = synchronized(UpdateManagerHolder::class.java) {
            if (UpdateManagerHolder.instance == null) {
                UpdateManagerHolder.instance = g4_2(
                    ContextModule(applicationContext ?: this, 6)
                )
            }
            UpdateManagerHolder.instance
        }
        appUpdateManager = (updateHolder.F as ManagerProvider).get() as UpdateManager

        appUpdateInfoTask = appUpdateManager.requestInfo()
        installStateListener = UpdateListener(this)
        appUpdateManager.registerListener(installStateListener)
        initStep = 1
        // Attaching the listener is wrapped so that an exception is only printed and onCreate
        // continues.
        try {
            val task = appUpdateInfoTask
            val listener = MainTaskListener(this)
            // The same MainTaskListener type is also used as setupConsent's success listener.
            task.addListener(TaskRunners.main, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        progressDialog = ProgressDialog(this)

        allBtn = binding.allBtn
        allBtn.setOnClickListener(this)
        easyBtn = binding.easyBtn
        easyBtn.setOnClickListener(this)
        partyBtn = binding.partyBtn
        partyBtn.setOnClickListener(this)
        schoolBtn = binding.schoolBtn
        schoolBtn.setOnClickListener(this)
        shortBtn = binding.shortBtn
        shortBtn.setOnClickListener(this)
        workBtn = binding.workBtn
        workBtn.setOnClickListener(this)


        // ExecuteTask for Background Process
        backgroundExecutor.execute(MainRunnable(this, 0))
        // The list holds the same six buttons wired above; onClick relies only on which buttons
        // are in it, not on their order.
        catBtns = arrayListOf(
                    allBtn,
                    easyBtn,
                    partyBtn,
                    schoolBtn,
                    shortBtn,
                    workBtn
        )
        // All starts as the selected category, matching onClick's rule that only one button is
        // selected.
        binding.allBtn.isSelected = true

        binding.rateusBtn.setOnClickListener(MainClickListener(this, 0))
        binding.privacyBtn.setOnClickListener(MainClickListener(this, 1))
        // Every creation resets "count" to 0 and "later" to false; "done" keeps whatever value is
        // stored.
        prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("later", false)
        editor.putInt("count", 0)
        // apply() writes to disk asynchronously, but the new values are visible in memory at once,
        // so onResume reads 0 and false.
        editor.apply()
        // Runs after adViewBanner is assigned, because setupConsent may call initAds, which loads
        // the banner.
        setupConsent()
        // Created only after setupConsent has queued the consent update.
        consentHelper = HelperFactory.create(this)
    }


    /**
     * Releases the banner, unregisters the same install listener registered in onCreate, and shuts
     * the executor down; shutdown lets queued tasks finish but accepts no new ones.
     */
    override fun onDestroy() {

        adViewBanner.a()
        appUpdateManager.unregisterListener(installStateListener)
        backgroundExecutor.shutdown()
        super.onDestroy()
    }

    /**
     * Shows the rate-us dialog only when count is exactly 3 and neither "later" nor "done" is
     * true; for example count 3, later false, done false shows it, while count 4 does not. It then
     * makes two separate update-info requests.
     */
    override fun onResume() {
        super.onResume()

        // This one editor instance is handed to every dialog listener below.
        val editor = prefs.edit()
        val c = prefs.getInt("count", 0)
        val l = prefs.getBoolean("later", false)
        val d = prefs.getBoolean("done", false)
        if (c == 3 && !l && !d) {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_rateus)
            // The !! throws if the dialog has no window.
            val window: Window = dialog.window!!
            // The transparent window background lets only the dialog layout's own drawing show.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val ad = dialog.findViewById<ImageView>(R.id.adView)

            Glide.with(this).load(R.drawable.rateus).into(ad)

            ad.setOnClickListener(RateClickListener(this, this, editor, dialog, 0))
            val b = dialog.findViewById<AppCompatButton>(R.id.btn_rateapp)
            val btnClose = dialog.findViewById<Button>(R.id.btn_close)
            // This local c shadows the count read above; from here on, c is the later button.
            val c = dialog.findViewById<AppCompatButton>(R.id.btn_later)
            b.setOnClickListener(RateClickListener(this, this, editor, dialog, 1))
            // Close and later use the same listener class, with arguments 0 and 1.
            btnClose.setOnClickListener(DismissClickListener(editor, dialog, 0))
            c.setOnClickListener(DismissClickListener(editor, dialog, 1))
            dialog.show()
        }

        // Each requestInfo() call starts its own request, one with ResultListener argument 0 and
        // one with 1; an exception from either is only printed.
        try {
            appUpdateManager.requestInfo()
                .addListener(TaskRunners.main,
                    ResultListener(
                        MainCallback(this, 0),
                        0
                    )
                )
            appUpdateManager.requestInfo()
                .addListener(TaskRunners.main,
                    ResultListener(
                        MainCallback(this, 1),
                        1
                    )
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only results for downloadRequestCode produce a toast. RESULT_OK is -1 and RESULT_CANCELED is
     * 0, so the three branches are distinct; for example resultCode 1 shows "App download
     * failed.", while any other code returns with no message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == downloadRequestCode) {
            val resultMessage = when (resultCode) {
                RESULT_OK -> "App download starts..."
                RESULT_CANCELED -> "App download canceled."
                1 -> "App download failed."
                else -> return
            }
            Toast.makeText(this, resultMessage, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * super is not called, so Back only shows this dialog; the dialog's listeners decide what
     * happens next.
     */
    override fun onBackPressed() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_custom)

        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val adView = dialog.findViewById<ImageView>(R.id.adView)

        // The dialog's image gets MainClickListener(this, 2), the same class used for the rate and
        // privacy icons with arguments 0 and 1.
        adView.setOnClickListener(MainClickListener(this, 2))

        val btnRate = dialog.findViewById<AppCompatButton>(R.id.btn_rate)
        val btnCancel = dialog.findViewById<ImageView>(R.id.btn_cancel)
        val btnExit = dialog.findViewById<AppCompatButton>(R.id.btn_exit)

        // Rate and Exit both use ExitDialogClickListener, but with the activity and the dialog in
        // opposite order, so each call goes to a different constructor.
        btnRate.setOnClickListener(ExitDialogClickListener(this, dialog))

        btnCancel.setOnClickListener(
            CancelClickListener(3, dialog)
        )
        btnExit.setOnClickListener(
            ExitDialogClickListener(
                dialog,
                this
            )
        )

        dialog.show()

    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun openUrl(context: Context, url: String?) {
            val webpage: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }
}
