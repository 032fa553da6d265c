/*
 * Runnable that shows a short "image failed to load." toast, using the holder's activity as the
 * context.
 */
package app.callbacks;

import android.widget.Toast;


public final class ImageFailedRunnable implements Runnable {

  public final GlideLoadListener holder;

  public ImageFailedRunnable(GlideLoadListener holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    Toast.makeText(this.holder.activity, "image failed to load.", Toast.LENGTH_SHORT).show();
  }
}
