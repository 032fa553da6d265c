/*
 * Handles the confirm button of a public/private dialog for one creation. It shows the loading bar
 * and blocks touches, then builds a request from the device ID, the creation's ID at position, the
 * wanted status and the user ID, and posts it with Retrofit. On an accepted reply it stores the
 * returned creation list and sets that row's isPublic from the server's status. Last, it refreshes
 * the row in the activity's adapter. The dialog is cancelled at once, without waiting for the
 * reply.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.FenroVel.EViteMaker.models.Mycreation.Mycreationdata;
import com.FenroVel.EViteMaker.models.RequestModel.ReqPublicPrivateCreation;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.invite.ui.TiktokVideoAdapter2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicStatusClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final TiktokVideoAdapter adapter;
    /**
     * Used both on AppState.myCreations and on activity.videoItems, so both lists must keep the
     * same order.
     */
    public final int position;
    public final boolean publicStatus;

    public PublicStatusClickListener(TiktokVideoAdapter tiktokVideoAdapter, int position, boolean publicStatus) {
        this.adapter = tiktokVideoAdapter;
        this.position = position;
        this.publicStatus = publicStatus;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.adapter.activity.loadingBar.setVisibility(View.VISIBLE);
        // Sets FLAG_NOT_TOUCHABLE to block touches while the request runs. Both callbacks
        // clear it.
        this.adapter.activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        ReqPublicPrivateCreation reqPublicPrivateCreation = new ReqPublicPrivateCreation();
        reqPublicPrivateCreation.setDeviceID(AppState.deviceId);
        try {
            // The ID is taken as text and parsed. A non-numeric value such as "abc" sends -1
            // instead of failing.
            reqPublicPrivateCreation.setUserVideoReqID(Integer.parseInt(AppState.myCreations.get(this.position).getUserVideoReqID().toString()));
        } catch (NumberFormatException e) {
            reqPublicPrivateCreation.setUserVideoReqID(-1);
        }
        reqPublicPrivateCreation.setPublicStatus(this.publicStatus);
        try {
            // Same fallback for the user ID: a value that does not parse is sent as -1.
            reqPublicPrivateCreation.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
        } catch (NumberFormatException e) {
            reqPublicPrivateCreation.setUserID(-1);
        }
        // Retrofit on Android delivers these callbacks on the main thread by default. onResponse
        // relies on that when it touches views directly.
        MainApiProvider.createMainApi().publicPrivateCreation(reqPublicPrivateCreation).enqueue(new Callback<Mycreationdata>() {

            @Override
            public void onFailure(Call<Mycreationdata> apiCall, Throwable throwable) {
                PublicStatusClickListener.this.adapter.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure path only restores touch and hides the loading bar. It shows
                        // no message and leaves isPublic as it was.
                        PublicStatusClickListener.this.adapter.activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        PublicStatusClickListener.this.adapter.activity.loadingBar.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call<Mycreationdata> apiCall, Response<Mycreationdata> response) {
                PublicStatusClickListener.this.adapter.activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                PublicStatusClickListener.this.adapter.activity.loadingBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // The list is replaced before retVal is checked, so even a rejected reply
                    // overwrites AppState.myCreations.
                    AppState.myCreations = response.body().getMyCreation();
                    // Both 1 and -1 count as accepted. Any other value shows the server's RetMsg.
                    if (response.body().getRetVal().intValue() == 1 || response.body().getRetVal().intValue() == -1) {
                        // The new state comes from the server's returned "Private" text at the
                        // same position, not from this.publicStatus. Any other text is treated as
                        // public.
                        if (AppState.myCreations.get(PublicStatusClickListener.this.position).getPublicPrivateStatus().equals("Private")) {
                            PublicStatusClickListener.this.adapter.activity.videoItems.get(PublicStatusClickListener.this.position).isPublic = Boolean.FALSE;
                        } else {
                            PublicStatusClickListener.this.adapter.activity.videoItems.get(PublicStatusClickListener.this.position).isPublic = Boolean.TRUE;
                        }
                        TiktokVideoAdapter2 tiktokVideoAdapter2 = PublicStatusClickListener.this.adapter.activity.adapter;
                        // The adapter gets the activity's list first, so notifyItemChanged redraws
                        // only this row from the updated data.
                        tiktokVideoAdapter2.videoItems = PublicStatusClickListener.this.adapter.activity.videoItems;
                        tiktokVideoAdapter2.notifyItemChanged(PublicStatusClickListener.this.position);
                        return;
                    }
                    Toast.makeText(PublicStatusClickListener.this.adapter.activity.getApplicationContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(PublicStatusClickListener.this.adapter.activity.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
        // This runs right after enqueue, so the dialog closes while the request is still in
        // flight.
        sweetAlertDialog.cancel();
    }
}
