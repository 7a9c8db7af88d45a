/*
 * Plays a bundled raw video chosen by the "name" intent extra in a VideoView, with a speed button
 * that opens a dialog listing the values in speedValues. The chosen speed is kept as an index
 * under "position" in the MY_PREFS preferences and mirrored in the position field. onCreate reads
 * the index, the prepared listener applies it to the MediaPlayer, and the dialog rewrites both and
 * applies the new speed at once. Back presses also update a counter in the "apprater" preferences
 * before playback is stopped. Speed control is shown and applied only on API 23 (M) and above,
 * where PlaybackParams exists.
 */
package com.raldazo.girlshairstylesoffline.Activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldazo.girlshairstylesoffline.Adapters.ItemArrayAdapter;
import com.raldazo.girlshairstylesoffline.Helpers.RecyclerTouchListener;
import com.raldazo.girlshairstylesoffline.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Off_Vid_Activity extends AppCompatActivity {

    VideoView videoView;
    ImageView back_btn;
    ImageView adBanner;
    Button speed_btn;
    String name;
    /**
     * Index into speedValues for the current playback speed; it must stay within the array's
     * bounds, 0 to 10, for the label and speed lookups.
     */
    int position;
    /**
     * Set by the prepared listener and null until the video has prepared, which the dialog checks
     * before applying a speed.
     */
    MediaPlayer mediaPlayer;
    int vidSpeed;
    /**
     * Speeds offered in the dialog, addressed by index; index 6, the stored default, is 0.8 and
     * index 8 is normal speed 1.0.
     */
    double[] speedValues = {0.2, 0.3, 0.4, 0.5, 0.6 ,0.7 ,0.8 ,0.9 ,1.0 ,1.2 ,1.4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.off_vid_activity);

        FirebaseCrashlytics.getInstance().setCustomKey("Location","Off_Vid_Activity OnCreate");

        SharedPreferences prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        // With no saved value the default 6 is used, so a first run starts at 0.8x; a saved 0
        // leaves the field at its default 0, which gives the same result as reading it.
        int restoredText = prefs.getInt("position", 6);
        if (restoredText != 0) {
            position = prefs.getInt("position", 6);
        }

        getSupportActionBar().hide();

        adBanner =(ImageView) findViewById(R.id.ad);
        Glide.with(this).load(R.drawable.banner_add).into(adBanner);
        // A tap opens the store listing through the market scheme and, when no app handles that,
        // falls back to the web listing via viewInBrowser.
        adBanner.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.nialart.nailtutorials")));
                } catch (ActivityNotFoundException e) {
                    viewInBrowser(Off_Vid_Activity.this, "https://play.google.com/store/apps/details?id=com.nialart.nailtutorials");
                }
            }
        });

        //get Name of video
        name = getIntent().getStringExtra("name");

        //back button
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        speed_btn = findViewById(R.id.speed_btn);
        // PlaybackParams needs API 23, so below that the speed button is hidden and no speed
        // change is attempted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            speed_btn.setVisibility(View.VISIBLE);
        }else{
            speed_btn.setVisibility(View.GONE);
        }


        speed_btn.setText(String.valueOf(speedValues[position]) + "x");

        //Button speed
        speed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowSpeedDialog();
            }
        });

        // Set VideoView to display a video
        Log.d("name", "Name is: " + name);
        videoView = (VideoView) findViewById(R.id.vdVw);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        // Resolves to the raw resource whose resource name equals the extra, so the extra must
        // match a file in res/raw.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + name);

        videoView.setMediaController(mediaController);
        videoView.setVideoURI(uri);
        videoView.requestFocus();

        // Runs once the video is ready; it keeps the player for later speed changes and applies
        // the current index, showing a toast if the device rejects that speed.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                Off_Vid_Activity.this.mediaPlayer = mp;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PlaybackParams myPlayBackParams = new PlaybackParams();
                    myPlayBackParams.setSpeed((float) speedValues[position]);
                    try {
                        mp.setPlaybackParams(myPlayBackParams);
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        Toast.makeText(Off_Vid_Activity.this, "Sorry This Speed Is Not Supported On You Device", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Called before preparation finishes; VideoView begins playback once the video is
        // prepared.
        videoView.start();
    }

    /**
     * Builds a dialog listing every speed with the saved one ticked; tapping a row closes the
     * dialog, saves the row index, updates the button label and, on API 23 and above, changes the
     * running player's speed.
     */
    public void ShowSpeedDialog(){

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.speed_dialog);

        dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));

        RecyclerView myrv = (RecyclerView) dialog.findViewById(R.id.speed_list);
        myrv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        SharedPreferences prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        // Reloads the saved index so the ticked row matches what was last stored.
        position = prefs.getInt("position", 6);

        ItemArrayAdapter itemArrayAdapter = new ItemArrayAdapter(this, speedValues, position);
        myrv.setAdapter(itemArrayAdapter);

        // The callback's position parameter is the tapped row and shadows the field, which is why
        // the field is written through Off_Vid_Activity.this below.
        myrv.addOnItemTouchListener(new RecyclerTouchListener(this, myrv, new RecyclerTouchListener.OnTouchActionListener() {
            @Override
            public void onClick(View view, final int position) {

                dialog.dismiss();

                SharedPreferences prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("position", position);
                editor.apply();
                // Kept in the field too, so the next onPrepared plays at this speed.
                Off_Vid_Activity.this.position = position;

                speed_btn.setText(String.valueOf(speedValues[position]) + "x");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // only for M and greater API level

                    PlaybackParams myPlayBackParams = new PlaybackParams();
                    myPlayBackParams.setSpeed((float) speedValues[position]);

                    try {
                        // mediaPlayer holds a value only after onPrepared has run for the current
                        // video; before that, onPrepared applies the speed from the field.
                        if (mediaPlayer != null) mediaPlayer.setPlaybackParams(myPlayBackParams);
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        Toast.makeText(Off_Vid_Activity.this, "Sorry This Speed Is Not Supported On You Device", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            // Swipes on rows are ignored.
            @Override
            public void onLeftSwipe(View view, int position) {

            }

            @Override
            public void onRightSwipe(View view, int position) {

            }
        }));


        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The count goes up by one per back press unless it has reached 3 or "later" is set, in
        // which case it resets to 0; for example 2 becomes 3, and the next press turns 3 into 0.
        SharedPreferences preferences =getSharedPreferences("apprater", Off_Vid_Activity.this.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Saved by whichever commit or apply below runs, since both branches use this editor.
        editor.putBoolean("isResume",true);

        int i=preferences.getInt("count",0);
        boolean exit =preferences.getBoolean("later",false);
        if (i!=3&&!exit){

            int count = preferences.getInt("count", 0);
            count++;
            if (editor != null) {
                editor.putInt("count", count);
                editor.commit();
            }

        }else{
            editor.putInt("count",0);
            editor.apply();
        }

        //stop the video on back pressed
        if (videoView!=null){
            // Stops and releases the player before the activity closes.
            videoView.stopPlayback();
            videoView.suspend();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the URL in any app that handles it; when none resolves, nothing happens.
     */
    public static void viewInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (null != intent.resolveActivity(context.getPackageManager())) {
            context.startActivity(intent);
        }
    }
}
