/*
 * Logs each finished media scan at info level under the tag MediaScan: first the scanned path,
 * then the resulting content URI.
 */
package app.ecard;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {

  public MediaScanLogger(CreationsFragment.ImageDownloadTask task) {
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
    Log.i("MediaScan", "Scanned " + path + ":");
    Log.i("MediaScan", "-> uri=" + uri);
  }
}
