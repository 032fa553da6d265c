// Stand-in for Braintree's PopupBridge client (the library is not served): gives the page a
// window.popupBridge whose open(url) hands the URL to the device's browser; a failure goes to the error listener.
package com.braintreepayments.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class PopupBridgeClient {
    public final Activity activity;
    public final String returnUrlScheme;
    public PopupBridgeErrorListener errorListener;

    public PopupBridgeClient(Activity activity, WebView webView, String returnUrlScheme) {
        this.activity = activity;
        this.returnUrlScheme = returnUrlScheme;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "popupBridge");
    }

    public void setErrorListener(PopupBridgeErrorListener listener) {
        this.errorListener = listener;
    }

    @JavascriptInterface
    public void open(String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException e) {
            if (errorListener != null) errorListener.onError(e);
        }
    }
}
