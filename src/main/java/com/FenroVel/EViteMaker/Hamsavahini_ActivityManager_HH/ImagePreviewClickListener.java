/*
 * Click handler for a thumbnail. It loads the thumbnail's url into the owner activity's preview
 * button with Glide and records the image's file name in selectedImageName.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;

// Shows the clicked image in the preview and remembers its file name.
public class ImagePreviewClickListener implements View.OnClickListener {
    public final EditWeddingDatamanualNew.ThumbnailHolder holder;
    public final String url;

    public ImagePreviewClickListener(EditWeddingDatamanualNew.ThumbnailHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Glide.with(this.holder.context).load(this.url).into(this.holder.owner.binding.previewButton);
        // The name is the url's last path segment with every double quote removed; for example, a
        // url ending in /img/"face.jpg" yields face.jpg.
        this.holder.owner.selectedImageName = Uri.parse(this.url).getLastPathSegment().replace("\"", "");
    }
}
