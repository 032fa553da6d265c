package app.listeners;

import android.view.View;

import com.FenroVel.EViteMaker.imagecroper.CropActivity;
import com.shafi.basic_image_picker.R;
import com.shafi.basic_image_picker.activity.ImageUtilActivity;
import com.shafi.basic_image_picker.model.ImageUtilConfig;
import com.skydoves.powerspinner.PowerSpinnerView;

import pn.r_2;

/**
 * owner must match the callback being invoked: r_2 for a, ImageUtilActivity for onActivityResult,
 * and CropActivity for onSuccess.
 */
public final class ResultHandler  implements wg.d_2, androidx.activity.result.b_2, nj.g_2{

    public final Object owner;

    public ResultHandler(Object owner){
        this.owner = owner;
    }

    @Override
    public final void a(int index, Object row, int hue, Object random_seed) {
        r_2 owner = (r_2) this.owner;
        int S = PowerSpinnerView.S;

        // All four arguments are passed to owner.invoke unchanged.
        owner.invoke(index, row, hue, random_seed);
    }


    @Override
    public final void onActivityResult(Object o) {
        ImageUtilActivity imageUtilActivity = (ImageUtilActivity) owner;
        Boolean bool = (Boolean) o;
        int x = ImageUtilActivity.x;

        ImageUtilConfig config = imageUtilActivity.a;
        if (config == null) {
            qn.f_2.Y("config");
            throw null;
        }

        // The result is acted on only in camera mode with save-into-gallery enabled. Otherwise it
        // is ignored.
        if (config.isCamera()) {
            ImageUtilConfig galleryConfig = imageUtilActivity.a;
            if (galleryConfig == null) {
                qn.f_2.Y("config");
                throw null;
            }

            if (galleryConfig.getSaveIntoGallery()) {
                String message;
                String title;
                String prompt;
                // If permission is granted, or r() is true, t() runs. The two dialog branches use
                // the same storage texts and differ only in passing xi.e_2 or xi.f_2.
                if (qn.f_2.e(bool, Boolean.TRUE)) {
                    imageUtilActivity.t();
                } else if (imageUtilActivity.r()) {
                    imageUtilActivity.t();
                } else if (e0.b_2.b(imageUtilActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    title = imageUtilActivity.getString(R.string.storage_permission);
                    qn.f_2.k(title, "getString(R.string.storage_permission)");
                    message = imageUtilActivity.getString(R.string.you_can_not_capture_image_unless_you_give_storage_permission);
                    qn.f_2.k(message, "getString(R.string.you_c…_give_storage_permission)");
                    prompt = imageUtilActivity.getString(R.string.please_give_storage_permission);
                    qn.f_2.k(prompt, "getString(R.string.please_give_storage_permission)");
                    imageUtilActivity.x(title, message, prompt, new xi.e_2(imageUtilActivity));
                } else {
                    title = imageUtilActivity.getString(R.string.storage_permission);
                    qn.f_2.k(title, "getString(R.string.storage_permission)");
                    message = imageUtilActivity.getString(R.string.you_can_not_capture_image_unless_you_give_storage_permission);
                    qn.f_2.k(message, "getString(R.string.you_c…_give_storage_permission)");
                    prompt = imageUtilActivity.getString(R.string.please_give_storage_permission);
                    qn.f_2.k(prompt, "getString(R.string.please_give_storage_permission)");
                    imageUtilActivity.x(title, message, prompt, new xi.f_2(imageUtilActivity));
                }
            }
        }
    }

    /**
     * Storing result.a in bitmap makes ClickDispatcher kind 0 save this image instead of passing
     * the original imagePath.
     */
    public final void onSuccess(Object o) {
            CropActivity cropActivity = (CropActivity) owner;
            vh.a_2 result = (vh.a_2) o;
            cropActivity.progressView.setVisibility(View.GONE);
            cropActivity.imageView.setImageBitmap(result.a);
            cropActivity.bitmap = result.a;

    }
}
