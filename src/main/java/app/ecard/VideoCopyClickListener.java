/*
 * Handles a row action under pending action code 10. Above API level 29 it records the creation's
 * HD video URL as pendingUrl and starts ImageDownloadTask at once. At 29 or below it calls
 * CreationsFragment.requestStoragePermissions with the same URL and position.
 */
package app.ecard;

import android.os.Build;
import android.view.View;

public class VideoCopyClickListener implements View.OnClickListener {
  public final CreationsFragment.PhotoshootAdapter adapter;
  public final int position;

  public VideoCopyClickListener(CreationsFragment.PhotoshootAdapter adapter, int p) {
    this.adapter = adapter;
    this.position = p;
  }

  @Override
  public void onClick(View v) {
    if (Build.VERSION.SDK_INT > 29) {
      this.adapter.fragment.pendingUrl = this.adapter.fragment.creations.get(this.position).getHDVideoPath();
      this.adapter.fragment.pendingAction = 10;
      this.adapter.fragment.new ImageDownloadTask(this.position).execute(this.adapter.fragment.pendingUrl);
    } else {
      // Only the branch above API 29 sets pendingUrl, while this one passes the URL as an
      // argument. VideoSaveClickListener follows the same flow with code 11.
      this.adapter.fragment.pendingAction = 10;
      CreationsFragment.requestStoragePermissions(this.adapter.fragment, this.adapter.fragment.creations.get(this.position).getHDVideoPath(), this.position);
    }
  }
}
