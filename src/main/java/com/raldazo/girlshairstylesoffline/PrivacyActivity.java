package com.raldazo.girlshairstylesoffline;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import e7.w0_2;

import f.l_2;

import w8.c_2;

public final class PrivacyActivity extends l_2 {
    public WebView webView;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls, which return null until a layout is set.
        setContentView(R.layout.activity_privacy);
        c_2.a().b("PrivacyPolicyActivity OnCreate");

        backButton = findViewById(R.id.ic_back);
        webView = findViewById(R.id.txtInformtation);
        w0_2.i(webView);
        // Loads the policy page bundled in the app's assets, so no network connection is needed.
        webView.loadUrl("file:///android_asset/privacyPolicy.html");
        w0_2.i(backButton);
        backButton.setOnClickListener(view -> PrivacyActivity.this.finish());
    }
}
