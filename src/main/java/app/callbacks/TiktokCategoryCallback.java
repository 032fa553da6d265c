/*
 * Retrofit callback for a category request on the video feed screen. On either outcome it clears
 * FLAG_NOT_TOUCHABLE, so the window accepts touches again, and hides the loading bar. On a
 * successful response with retVal 1 or -1, each category entry becomes a TiktokVideoItem appended
 * to the activity's list, then the adapter is refreshed once. An HTTP error shows its status
 * message.
 */
package app.callbacks;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.FenroVel.EViteMaker.models.CatData.CategoryData;
import com.FenroVel.EViteMaker.models.TiktokVideoItem;

public class TiktokCategoryCallback implements retrofit2.Callback<CategoryData> {
    public final Hamsavahini_TiktokViewActivity_HH activity;

    public TiktokCategoryCallback( Hamsavahini_TiktokViewActivity_HH activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<CategoryData> call, Throwable t) {
        // The reset is posted with runOnUiThread because it changes window flags and a view.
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
            // The body is used without a null check, so a null body, or a null numeric field
            // below, throws NullPointerException.
            CategoryData categoryData = response.body();
            // Any other retVal leaves the list and adapter unchanged.
            if (categoryData.getRetVal() == 1 || categoryData.getRetVal() == -1) {
                // Items are appended without clearing the list first, so each response adds to
                // what is already shown.
                for (int i = 0; i < categoryData.getCategoryData().size(); i++) {
                    TiktokVideoItem videoItem = new TiktokVideoItem();
                    String path = categoryData.getCategoryData().get(i).getHDVideoPath();
                    // Ids, price, variant, like count and download count are stored as strings via
                    // toString.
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

                    // Add a single item to the list
                    activity.videoItems.add(videoItem);
                }
                // Notify the adapter that the data has changed
                activity.adapter.notifyDataSetChanged();

            }
        } else {
            // Shows the HTTP status message as a long toast.
            Toast.makeText(activity.getApplicationContext(), response.message(), Toast.LENGTH_LONG).show();
        }
    }
}
