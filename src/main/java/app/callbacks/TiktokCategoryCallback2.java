/*
 * Retrofit callback that turns category entries into TiktokVideoItems, as TiktokCategoryCallback
 * does. The only difference is the unsuccessful HTTP response, where it shows no message and
 * repeats the touch and loading-bar reset. Every outcome leaves FLAG_NOT_TOUCHABLE cleared and the
 * loading bar hidden.
 */
package app.callbacks;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.FenroVel.EViteMaker.models.CatData.CategoryData;
import com.FenroVel.EViteMaker.models.TiktokVideoItem;

public class TiktokCategoryCallback2 implements retrofit2.Callback<CategoryData> {
    public final Hamsavahini_TiktokViewActivity_HH activity;

    public TiktokCategoryCallback2( Hamsavahini_TiktokViewActivity_HH activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<CategoryData> call, Throwable t) {
        // onFailure posts the reset to the UI thread since it changes the window flags and a view.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getWindow().clearFlags(FLAG_NOT_TOUCHABLE);
                activity.loadingBar.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onResponse(retrofit2.Call<CategoryData> call, retrofit2.Response<CategoryData> response) {
        activity.getWindow().clearFlags(FLAG_NOT_TOUCHABLE);
        activity.loadingBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            // A successful response is assumed to carry a body; a null body, or a null numeric
            // field read below, throws NullPointerException.
            CategoryData categoryData = response.body();
            // Both -1 and 1 are treated as data; any other value changes nothing.
            if (categoryData.getRetVal() == -1 || categoryData.getRetVal() == 1) {
                // New items go after any already in videoItems, and the adapter is notified once
                // after the loop, not per item.
                for (int i = 0; i < categoryData.getCategoryData().size(); i++) {
                    TiktokVideoItem videoItem = new TiktokVideoItem();
                    String path = categoryData.getCategoryData().get(i).getHDVideoPath();
                    // Numeric ids, price, variant and counts are converted with toString before
                    // being stored.
                    videoItem.templateid = categoryData.getCategoryData().get(i).getTemplateID().toString();
                    videoItem.templatefileid = categoryData.getCategoryData().get(i).getTemplateFileID().toString();
                    videoItem.price = categoryData.getCategoryData().get(i).getPrice().toString();
                    videoItem.numberofvarient = categoryData.getCategoryData().get(i).getVariant().toString();
                    videoItem.videoURL = path;
                    videoItem.videoTitle = categoryData.getCategoryData().get(i).getMusicName();
                    videoItem.mainvideoTitle = categoryData.getCategoryData().get(i).getDisplayName();
                    videoItem.videLike = categoryData.getCategoryData().get(i).getTotalLike().toString();
                    videoItem.videoDownload = categoryData.getCategoryData().get(i).getTotalDw().toString();
                    videoItem.isLike = categoryData.getCategoryData().get(i).getLikeStatus();
                    videoItem.isPro = categoryData.getCategoryData().get(i).getIsPro();


                    activity.videoItems.add(videoItem);
                }
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            // On an unsuccessful response the list stays as it was and no message is shown.
            activity.getWindow().clearFlags(FLAG_NOT_TOUCHABLE);
            activity.loadingBar.setVisibility(View.GONE);
        }
    }
}
