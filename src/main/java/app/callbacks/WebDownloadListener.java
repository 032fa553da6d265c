/*
 * WebView download handler for the PDF dialog. Without write-storage permission, it saves the URL
 * in PdfDialogFragment.blobUrl and asks for the permission with request code 1. With the
 * permission, it runs a script built from the URL in the dialog's webView to download the blob.
 * Any exception is printed.
 */
package app.callbacks;

import android.Manifest;
import android.content.pm.PackageManager;
import android.webkit.DownloadListener;

import androidx.core.content.ContextCompat;

public class WebDownloadListener implements DownloadListener {
    public final PdfDialogFragment owner;

    public WebDownloadListener(PdfDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            // The check uses the static appContext, so that field must be set before a download
            // starts.
            if (ContextCompat.checkSelfPermission(PdfDialogFragment.appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PdfDialogFragment.blobUrl = url;
                owner.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                owner.webView.loadUrl(PdfDialogFragment.PdfJsBridge.buildBlobDownloadScript(url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
