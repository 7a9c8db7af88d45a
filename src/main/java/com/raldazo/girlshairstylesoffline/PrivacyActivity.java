/*
 * Shows a privacy policy page bundled with the app in a WebView, and closes the screen when the
 * back icon is tapped.
 */
package com.raldazo.girlshairstylesoffline;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class PrivacyActivity extends AppCompatActivity {
    public WebView webView;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        FirebaseCrashlytics.getInstance().log("PrivacyPolicyActivity OnCreate");

        backButton = findViewById(R.id.ic_back);
        webView = findViewById(R.id.txtInformtation);
        // checkNotNull throws if the layout lacks this view, so a missing view fails here rather
        // than at the call below.
        Intrinsics.checkNotNull(webView);
        webView.loadUrl("file:///android_asset/privacyPolicy.html");
        Intrinsics.checkNotNull(backButton);
        // finish() ends only this activity.
        backButton.setOnClickListener(view -> PrivacyActivity.this.finish());
    }
}
