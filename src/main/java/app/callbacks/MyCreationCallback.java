/*
 * Retrofit callback for the activity's creations request. Both outcomes clear the window's
 * not-touchable flag and hide loadingBar. A successful reply always replaces AppState.myCreations;
 * when retVal is 1 or -1 it rebuilds activity.videoItems from that list and refreshes the adapter
 * around purchaseIndex, otherwise it shows the server message and closes the activity if the
 * message contains No Data. A failed HTTP status only shows a generic toast.
 */
package app.callbacks;

import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.FenroVel.EViteMaker.models.Mycreation.Mycreationdata;
import com.FenroVel.EViteMaker.models.TiktokVideoItem;

public class MyCreationCallback implements retrofit2.Callback<Mycreationdata>{
    public final Hamsavahini_TiktokViewActivity_HH activity;
    public MyCreationCallback(Hamsavahini_TiktokViewActivity_HH activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<Mycreationdata> call, Throwable t) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so the views are touched only from that thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                activity.loadingBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResponse(retrofit2.Call<Mycreationdata> call, retrofit2.Response<Mycreationdata> response) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.loadingBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            // Stored before retVal is checked, so any successful reply replaces the shared list.
            AppState.myCreations = response.body().getMyCreation();
            if (response.body().getRetVal() == 1 || response.body().getRetVal() == -1) {

                // Cleared before rebuilding so old items do not remain; the adapter is then given
                // this same list object.
                activity.videoItems.clear();

                Toast.makeText(activity.getApplicationContext(), "Delete Successfully", Toast.LENGTH_LONG).show();

                for (int i = 0; i < AppState.myCreations.size(); i++) {
                    TiktokVideoItem item = new TiktokVideoItem();
                    // Every https in the path becomes http, and the same string fills both
                    // videoURL and videoURLorignal.
                    String str = AppState.myCreations.get(i).getOutputPath().replace("https", "http");
                    item.templatefileid =AppState.myCreations.get(i).getUserVideoReqID().toString();
                    item.price=AppState.myCreations.get(i).getPrice().toString();
                    item.videoURL = str;
                    item.videoURLorignal = str;
                    item.videoduration = AppState.myCreations.get(i).getDuration();
                    item.videostatus = AppState.myCreations.get(i).getCurrentStatus();
                    item.videoTitle  = AppState.myCreations.get(i).getCategoryName();
                    item.iseivite =AppState.myCreations.get(i).getEInviteBtn();
                    item.einvitelink = AppState.myCreations.get(i).getEInviteLink();
                    item.isPublicbtn = AppState.myCreations.get(i).getPublicBtn();
                    item.isRemovewatermark = AppState.myCreations.get(i).getWaterMarkRemoveBtn();
                    item.createddate=AppState.myCreations.get(i).getCreationReqDate();

                    item.videLike = "";

                    item.videoDownload = "";
                    item.isLike = false;
                    item.isPro = false;
                    // The item is added before its remaining fields are set; the list holds the
                    // reference, so those later values still show on the added item.
                    activity.videoItems.add(item);

                    item.numberofvarient = "1";
                    item.videLike = "";
                    item.videoDownload = "";
                    item.isLike = false;
                    item.isPro = false;
                    item.isPay =AppState.myCreations.get(i).getPayBtn();
                    item.isreedit= AppState.myCreations.get(i).getReEditBtn();
                    item.isdownload= AppState.myCreations.get(i).getDownloadAndShareBtn();
                    String temp = AppState.myCreations.get(i).getPublicPrivateStatus() ;
                    // Only the exact text Private makes an item non-public; any other value, such
                    // as private, makes it public.
                    if(temp.equals("Private")){
                        item.isPublic= false;
                    }else{
                        item.isPublic= true;
                    }

                }

                activity.adapter.videoItems = activity.videoItems;
                // Example with five items: purchaseIndex 7 refreshes position 4, purchaseIndex 2
                // refreshes position 2, and purchaseIndex 4, the last position, refreshes the
                // whole list.
                if(activity.purchaseIndex > activity.videoItems.size()-1){
                    activity.adapter.notifyItemChanged(activity.videoItems.size()-1);
                }else{
                    if(activity.purchaseIndex < activity.videoItems.size()-1){
                        activity.adapter.notifyItemChanged(activity.purchaseIndex);
                    }else{
                        activity.adapter.notifyDataSetChanged();
                    }

                }

            } else {
                // The message toast still follows when finish() has been called.
                if (response.body().getRetMsg().contains("No Data")) {
                    activity.finish();
                }
                Toast.makeText(activity.getApplicationContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }
}
