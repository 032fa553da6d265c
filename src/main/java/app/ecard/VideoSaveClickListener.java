/*
 * Handles a row action under pending action code 11. Above API level 29 it stores the creation's
 * HD video URL in pendingUrl and runs ImageDownloadTask right away. Otherwise it goes through
 * CreationsFragment.requestStoragePermissions with that URL and the position.
 */
package app.ecard;

import android.os.Build;
import android.view.View;

public class VideoSaveClickListener implements View.OnClickListener {
  public final CreationsFragment.PhotoshootAdapter adapter;
  public final int position;

  public VideoSaveClickListener(CreationsFragment.PhotoshootAdapter adapter, int p) {
    this.adapter = adapter;
    this.position = p;
  }

  @Override
  public void onClick(View v) {
    if (Build.VERSION.SDK_INT > 29) {
      this.adapter.fragment.pendingUrl = this.adapter.fragment.creations.get(this.position).getHDVideoPath();
      this.adapter.fragment.pendingAction = 11;
      this.adapter.fragment.new ImageDownloadTask(this.position).execute(this.adapter.fragment.pendingUrl);
    } else {
      // The code is set in both branches, but pendingUrl is set only in the branch above API 29.
      // VideoCopyClickListener differs only in using code 10.
      this.adapter.fragment.pendingAction = 11;
      CreationsFragment.requestStoragePermissions(this.adapter.fragment, this.adapter.fragment.creations.get(this.position).getHDVideoPath(), this.position);
    }
  }
}
