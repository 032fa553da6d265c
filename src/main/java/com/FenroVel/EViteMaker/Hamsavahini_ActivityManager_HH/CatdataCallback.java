/*
 * Receives the reply to a next-page category request and adds it to the pager's data. For a
 * successful HTTP reply whose retVal is -1 or 1, each CategoryImgData entry becomes a
 * TiktokVideoItem that is appended to the owning activity's videoItems, and then the adapter is
 * notified. The activity is reached through the adapter's viewActivity field, so new items go into
 * the list that onCreate passed to the adapter.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.view.WindowManager;

import com.FenroVel.EViteMaker.models.TiktokVideoItem;
import com.FenroVel.EViteMaker.models.ecardmodels.Catdataecard;

public class CatdataCallback implements retrofit2.Callback<Catdataecard> {

    /**
     * The adapter whose methodCallPaging queued this call; it gives access to the activity's list
     * and is the object refreshed afterwards.
     */
    public final TiktokViewActivity.PagingAdapter activity;

    public CatdataCallback(TiktokViewActivity.PagingAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<Catdataecard> call, retrofit2.Response<Catdataecard> response) {
        // Touch blocking is removed before the result is checked, so the screen takes input again
        // on both the error path and the success path.
        activity.viewActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (!response.isSuccessful()) {

            activity.viewActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            return;
        }

        Catdataecard rootEntity = response.body();

        // Any other retVal leaves the list and the adapter unchanged.
        if (rootEntity.getRetVal() == -1 || rootEntity.getRetVal() == 1) {


            for (int i = 0; i < rootEntity.getCategoryImgData().size(); i++) {
                TiktokVideoItem tikList = new TiktokVideoItem();

                String input = ((rootEntity.getCategoryImgData()).get(i).getHDVideoPath());
                tikList.templateid = (rootEntity.getCategoryImgData()).get(i).getTemplateID().toString();
                tikList.price = (rootEntity.getCategoryImgData()).get(i).getPrice().toString();
                tikList.numberofvarient = (rootEntity.getCategoryImgData()).get(i).getVariant().toString();
                tikList.videoURL = input;
                tikList.videoTitle = ((rootEntity.getCategoryImgData()).get(i).getMusicName());
                tikList.videLike =       ((rootEntity.getCategoryImgData()).get(i).getTotalLike()).toString();
                tikList.videoDownload = ((rootEntity.getCategoryImgData()).get(i).getTotalDw()).toString();
                tikList.isLike = ((rootEntity.getCategoryImgData()).get(i).getLikeStatus());
                // Items are appended at the end, so pages already shown keep their positions.
                activity.viewActivity.videoItems.add(tikList);
            }
            activity.notifyDataSetChanged();
        }
    }


    @Override
    public void onFailure(retrofit2.Call<Catdataecard> call, Throwable throwable) {
        activity.viewActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


}
