/*
 * Asks the system media scanner to scan one file and reports when it is done: the constructor
 * connects, the connection callback starts the scan of the stored path, and the completion
 * callback disconnects before calling the optional callback.
 */
package ui.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScannerConnection mc;
    public String path;
    public ScanCallback cb;

    public MediaScanner(Context context, String path, ScanCallback cb) {
        this.path = path;
        this.cb = cb;
        this.mc = new MediaScannerConnection(context, this);
        this.mc.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        this.mc.scanFile(this.path, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        this.mc.disconnect();
        if (this.cb != null) {
            this.cb.onComplete();
        }
    }

    public interface ScanCallback {
        void onComplete();
    }
}
