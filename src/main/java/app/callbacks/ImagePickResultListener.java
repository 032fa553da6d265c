/*
 * Replaces one image in the activity's list with the first image from the picker result. It then
 * rebuilds the pages and returns the pager to the activity's current page.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_AddImagesActivity_HH;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;

public class ImagePickResultListener implements OnImagePickCompleteListener {
    public final Hamsavahini_AddImagesActivity_HH activity;
    public final ImageItem item;

    public ImagePickResultListener(Hamsavahini_AddImagesActivity_HH activity, ImageItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onImagePickComplete(ArrayList<ImageItem> items) {
        // Only the first result is used; an empty list would throw here.
        ImageItem selectedItem = items.get(0);
        activity.images.set(activity.images.indexOf(item), selectedItem);
        activity.populatePages(activity.images);
        activity.pager.setCurrentItem(activity.currentPage);
    }
}
