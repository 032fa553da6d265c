/*
 * Download listener for the WebView in WebViewDialogFragment. Without write-storage permission, it
 * stores the URL in the static blobUrl and requests the permission with request code 1. With the
 * permission, it loads the script built by PdfBlobBridge.buildBlobScript into the WebView.
 */
package app.callbacks;

import android.webkit.DownloadListener;

import androidx.core.content.ContextCompat;

public class DownloadStartListener implements DownloadListener {
    public final WebViewDialogFragment owner;

    public DownloadStartListener(WebViewDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        try {
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held.
            if (ContextCompat.checkSelfPermission(WebViewDialogFragment.appContext, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                // The URL goes into a static field so it outlives this call while the permission
                // request is pending.
                WebViewDialogFragment.blobUrl = url;
                this.owner.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            } else {
                this.owner.webView.loadUrl(WebViewDialogFragment.PdfBlobBridge.buildBlobScript(url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
