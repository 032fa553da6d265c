/*
 * Receives the list of user-created videos for the feed screen. Both outcomes first re-enable
 * touches and hide the loading bar. A successful reply with a return value of -1 or 1 turns every
 * entry into a TiktokVideoItem appended to the activity's list, and the adapter is told to redraw
 * once afterwards.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.FenroVel.EViteMaker.models.TiktokVideoItem;
import com.FenroVel.EViteMaker.models.Usercreation.UsersCreation;

public class UserCreationCallback implements Callback<UsersCreation> {
    
    public final Hamsavahini_TiktokViewActivity_HH activity;
    
    public UserCreationCallback(Hamsavahini_TiktokViewActivity_HH activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(Call<UsersCreation> call, Throwable t) {
        // The UI changes are posted with runOnUiThread because they touch views and window flags.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                activity.loadingBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResponse(Call<UsersCreation> call, Response<UsersCreation> response) {
        // Views are touched directly here because Retrofit's enqueue delivers responses on the
        // Android main thread by default.
        activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.loadingBar.setVisibility(View.GONE);
        
        if (response.isSuccessful()) {
            UsersCreation userCreation = response.body();
            
            // Any other return value leaves the list and the adapter unchanged.
            if (userCreation.getRetVal() == -1 || userCreation.getRetVal() == 1) {
                for (int i = 0; i < userCreation.getUserCreation().size(); i++) {
                    TiktokVideoItem item = new TiktokVideoItem();
                    String videoUrl = userCreation.getUserCreation().get(i).getHDVideoPath();
                    
                    // IDs and counts are converted with toString because the item stores them as
                    // strings.
                    item.userUploadId = userCreation.getUserCreation().get(i).getUserCreationVideoID().toString();
                    item.templateid = userCreation.getUserCreation().get(i).getTemplateID().toString();
                    item.videoURL = videoUrl;
                    item.videoTitle = userCreation.getUserCreation().get(i).getMusicName();
                    item.videLike = userCreation.getUserCreation().get(i).getTotalLike().toString();
                    item.videoDownload = userCreation.getUserCreation().get(i).getTotalUse().toString();
                    item.isLike = userCreation.getUserCreation().get(i).getLikeStatus();
                    
                    // Items are appended rather than replaced, so a second response adds to the
                    // existing entries.
                    activity.videoItems.add(item);
                }
                // A single notifyDataSetChanged after the loop redraws the whole list once.
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            // For an unsuccessful response, the HTTP status message is shown.
            Toast.makeText(activity.getApplicationContext(), response.message(), Toast.LENGTH_LONG).show();
        }
    }
}
