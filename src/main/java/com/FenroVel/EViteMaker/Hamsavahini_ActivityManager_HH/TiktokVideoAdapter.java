/*
 * Feed adapter that routes row actions to the owning activity. onItemAction downloads through
 * downloadVideo and saveVideo. downloadclick opens a template through the PRO dialog, the variant
 * list, a re-edit request or a template request. loadMore asks for the next page for the current
 * source. It reads and writes the activity's public fields directly, such as templateIndex,
 * pendingVideoUrl, pendingPosition and pageNo, so both classes share their meaning. Server replies
 * go to callback classes that receive the activity.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import app.invite.ui.TiktokVideoAdapter2;
import app.api.MainApiProvider;
import app.callbacks.RewardedAdActionListener;
import app.callbacks.TemplateFetchCallback;
import app.callbacks.TemplateOpenCallback;
import app.callbacks.TiktokCategoryCallback;
import app.callbacks.TiktokCategoryCallback2;
import app.callbacks.UserCreationCallback;
import app.dialogs.RatingOptionsDialog;
import app.garvotec.AppState;

import com.FenroVel.EViteMaker.models.RequestModel.ReqCatData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqFavData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetUsersCreation;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateReEditReq;
import com.FenroVel.EViteMaker.models.TiktokVideoItem;

import java.util.List;

public class TiktokVideoAdapter extends TiktokVideoAdapter2 {
    /**
     * The same activity is also the Context that initRecyclerView gives to the base adapter.
     */
    public final Hamsavahini_TiktokViewActivity_HH activity;

    public TiktokVideoAdapter(Hamsavahini_TiktokViewActivity_HH activity, List<TiktokVideoItem> videoItems, Context context) {
        super(videoItems, context);
        this.activity = activity;
    }


    /**
     * Above API 29, saveVideo runs directly without WRITE_EXTERNAL_STORAGE. On API 29 and below, a
     * missing permission stores the URL and childPos in the activity and requests the permission
     * with code 1, which onRequestPermissionsResult replays. childPos is saveVideo's index, and
     * the URL is videoURLorignal, which the activity fills only for creation items.
     */
    private void downloadVideo(TiktokVideoItem videoItem, int childPos) {
        if (Build.VERSION.SDK_INT > 29) {


            activity.saveVideo(videoItem.videoURLorignal, childPos);
        } else {
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                activity.pendingVideoUrl = videoItem.videoURLorignal;
                activity.pendingPosition = childPos;


                activity.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {


                activity.saveVideo(videoItem.videoURLorignal, childPos);
            }
        }
    }
    @Override
    public void downloadclick(int position) {
        // A PRO item while AppState.autoPlay is false records its position in templateIndex and
        // shows a RatingOptionsDialog whose listener is a RewardedAdActionListener given the
        // activity and the dialog.
        if (activity.videoItems.get(position).isPro &&!AppState.autoPlay){
        activity.templateIndex = position;
        RatingOptionsDialog






                dialog = new RatingOptionsDialog(activity);


        dialog.listener = new RewardedAdActionListener( activity,dialog);



        dialog.show();
        // The dialog window is sized after show(), to full width and content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);}   else if (activity.videoItems.get(position).isPro &&!AppState.autoPlay){
            activity.templateIndex = position;
        }else {
            try {
                // Other items block touch and show the loading bar, then choose the path by
                // variant count and source.
                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // More than one variant opens the category screen for that template's variants
                // instead, lifting the block first since no request is sent. Example:
                // numberofvarient "3" opens that screen with subcatId set to the template id,
                // while creations carry "1" and skip this branch.
                if (Integer.parseInt(activity.videoItems.get(position).numberofvarient) > 1) {
                    activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    activity.loadingBar.setVisibility(View.GONE);
                    Intent intent = new Intent(activity.getApplicationContext(), Hamsavahini_CategoeryDataActivity_HH.class);
                    intent.putExtra("Title", activity.videoItems.get(position).videoTitle);


                    intent.putExtra("catId", "varient");
                    intent.putExtra("varientfinal", "varient");
                    intent.putExtra("subcatId", String.valueOf(activity.videoItems.get(position).templateid));


                    activity.startActivity(intent);

                } else if (activity.source.equals("3")) {

                    // Creations (source "3") ask for a re-edit by the request id kept in
                    // templatefileid; TemplateFetchCallback also receives the position.
                    ReqTemplateReEditReq reqContactModel = new ReqTemplateReEditReq();
                    reqContactModel.setDeviceID(AppState.deviceId);
                    try {
                        reqContactModel.setUserVideoReqID(Integer.parseInt(activity.videoItems.get(position).templatefileid));
                    } catch (NumberFormatException exception) {
                        reqContactModel.setUserVideoReqID(-1);
                    }
                    try {
                        // The user id is passed as returned, without parsing.
                        reqContactModel.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
                    } catch (NumberFormatException exception) {
                        reqContactModel.setUserID(-1);
                    }

                    MainApiProvider.createMainApi().templateReEditReqARNew2(reqContactModel).enqueue(new TemplateFetchCallback( activity,position));

                } else {
                    // Any other item asks for the template by its file id, like the activity's
                    // fetchTemplateDetails but for the tapped position.
                    ReqTemplateData reqContactModel = new ReqTemplateData();
                    reqContactModel.setDeviceID(AppState.deviceId);
                    try {
                        reqContactModel.setTemplateFileID(Integer.parseInt(activity.videoItems.get(position).templatefileid));
                    } catch (NumberFormatException exception) {
                        reqContactModel.setTemplateFileID(-1);
                    }
                    try {
                        reqContactModel.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                    } catch (NumberFormatException exception) {
                        reqContactModel.setUserID(-1);
                    }



                    MainApiProvider.createMainApi().templateDataARNew1(reqContactModel).enqueue(new TemplateOpenCallback( activity));


                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
       }


    @Override
    public void onItemAction(TiktokVideoItem videoItem, int childPos) {
        try {
            // Exceptions from the download path are printed and otherwise ignored.
            downloadVideo(videoItem, childPos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void loadMore(int pos) {
        // pageNo is incremented before anything else, so the first call asks for page 2, and it
        // advances even for source "3", which sends no request. Sources "1" and "2" ask for
        // favourites when selectedRow is 999 and for category data otherwise; source "4" asks for
        // user creations.
        activity.pageNo++;
        if (activity.source.equals("2") || activity.source.equals("1")) {
            if (activity.selectedRow == 999) {
                try {
                    activity. loadingBar.setVisibility(View.VISIBLE);
                    activity. getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    ReqFavData reqFevData = new ReqFavData();
                    reqFevData.setDeviceID(AppState.deviceId);

                    try {
                        reqFevData.setMusicStatus(Integer.parseInt(activity.musicStatus));
                    } catch (NumberFormatException exception) {
                        reqFevData.setMusicStatus(-1);
                    }

                    try {
                        reqFevData.setPageNo(Integer.parseInt((activity. pageNo + "")));
                    } catch (NumberFormatException exception) {
                        reqFevData.setPageNo(-1);
                    }
                    reqFevData.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
                    MainApiProvider.createMainApi().favData(reqFevData).enqueue(new TiktokCategoryCallback(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                try {
                    activity.loadingBar.setVisibility(View.VISIBLE);
                    activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);



                    ReqCatData reqCatData = new ReqCatData();
                    reqCatData.setDeviceID(AppState.deviceId);

                    try {
                        // The type id is always -1 and the search text is empty.
                        reqCatData.setTypeID(-1);
                    } catch (NumberFormatException exception) {
                        reqCatData.setTypeID(-1);
                    }
                    reqCatData.setSearchBy("");
                    try {
                        // The activity itself leaves subCategoryId at its "-1" default, which is
                        // then sent as -1.
                        reqCatData.setSubCatID(Integer.parseInt(activity. subCategoryId));
                    } catch (NumberFormatException exception) {
                        reqCatData.setSubCatID(-1);
                    }
                    try {
                        // categoryId is the "catId" extra, or the dashboard category's id for
                        // source "1".
                        reqCatData.setCatID(Integer.parseInt(activity. categoryId));
                    } catch (NumberFormatException exception) {
                        reqCatData.setCatID(-1);
                    }
                    try {
                        reqCatData.setPageNo(Integer.parseInt((activity. pageNo + "")));
                    } catch (NumberFormatException exception) {
                        reqCatData.setPageNo(-1);
                    }
                    try {
                        reqCatData.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
                    } catch (NumberFormatException exception) {
                        reqCatData.setUserID(-1);
                    }
                    MainApiProvider.createMainApi().catData2(reqCatData).enqueue(new TiktokCategoryCallback2( activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (activity.source.equals("4")) {

            try {
                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                ReqGetUsersCreation reqCreation = new ReqGetUsersCreation();
                reqCreation.setDeviceID(AppState.deviceId);

                try {
                    // sortId comes from the "topsort" extra read in the activity's onCreate.
                    reqCreation.setShortingID(Integer.parseInt( activity.sortId));
                } catch (NumberFormatException exception) {
                    reqCreation.setShortingID(-1);
                }


                try {
                    reqCreation.setMusicStatus(Integer.parseInt( activity.musicStatus));
                } catch (NumberFormatException exception) {
                    reqCreation.setMusicStatus(-1);
                }
                try {
                    reqCreation.setPageNo(Integer.parseInt((activity. pageNo + "")));
                } catch (NumberFormatException exception) {
                    reqCreation.setPageNo(-1);
                }

                MainApiProvider.createMainApi().getUsersCreation(reqCreation).enqueue(new UserCreationCallback( activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
