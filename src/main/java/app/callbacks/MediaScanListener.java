/*
 * The constructor accepts the activity but keeps no reference, so every instance is stateless and
 * ignores the path and URI it receives.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;

// Scan-completion listener that does nothing when a scan finishes
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener(Hamsavahini_TiktokViewActivity_HH activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {}
}
