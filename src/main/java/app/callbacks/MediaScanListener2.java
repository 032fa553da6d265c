/*
 * Media-scan completion listener whose callback does nothing with the scanned path or Uri; the
 * constructor argument is not kept.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {

  public MediaScanListener2(PdfDialogFragment pdfDialogFragment) {
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
  }
}
