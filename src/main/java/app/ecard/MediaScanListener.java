/*
 * Listener for media scans; onScanCompleted returns without acting on the scanned path or URI.
 */
package app.ecard;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(CreationsFragment creationsFragment) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
