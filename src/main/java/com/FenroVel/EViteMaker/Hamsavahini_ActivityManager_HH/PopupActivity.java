/*
 * Shows the page named by the "url" intent extra in a WebView with a Braintree PopupBridgeClient
 * attached, and sends bridge errors to bridge.ErrorListener.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.FenroVel.EViteMaker.R;

import app.astronomy.BaseActivity;
import com.braintreepayments.api.PopupBridgeClient;

public class PopupActivity extends BaseActivity {
    public static final int PRIVATE_MODE = 0;
    public static int status;
    public WebView webView;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        webView = findViewById(R.id.card_web_view);

        PopupBridgeClient pb = new PopupBridgeClient(this, webView, "com.braintreepayments.popupbridgeexample");

        pb.setErrorListener(new bridge.ErrorListener(this));

        // getStringExtra returns null when the extra is absent.
        webView.loadUrl(getIntent().getStringExtra("url"));

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent only updates what getIntent returns from now on; the page already loaded is
        // not reloaded.
        setIntent(intent);
    }
}
