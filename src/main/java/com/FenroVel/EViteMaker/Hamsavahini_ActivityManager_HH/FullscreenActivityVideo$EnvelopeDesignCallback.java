package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.models.ecardmodels.Envelopedesign;

import java.io.File;

import app.garvotec.FileDownloader;

/**
 * Handles the dashboard response. On success with an empty RetMsg, it stores the data, recreates
 * the work folder and downloads the creation's video as TestEnvelopevideo.mp4. On a non-empty
 * message the loading bar stays visible; a failed call hides it and shows an error.
 */
public class FullscreenActivityVideo$EnvelopeDesignCallback implements retrofit2.Callback<Envelopedesign> {
    public final FullscreenActivityVideo activity;
    public final StringBuilder builder;

    public FullscreenActivityVideo$EnvelopeDesignCallback(FullscreenActivityVideo activity, StringBuilder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onResponse(retrofit2.Call<Envelopedesign> call, retrofit2.Response<Envelopedesign> response) {
        activity.loadingBar.setVisibility(View.VISIBLE);
        if (response.isSuccessful()) {
            activity.dashBoardData = response.body().getDashBoardData();
            if (response.body().getRetMsg().equals("")) {
                String folderName = activity.workFolderName;

                File folder = new File(activity.getFilesDir(), folderName);

                if (folder.exists()) {
                    activity.deleteRecursive(folder);
                }
                folder.mkdir();
                String urlZip = activity.videourl;

                FileDownloader.DownloadCallback cb = new FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback(this);
                FileDownloader.downloadFile(activity.getApplicationContext(), urlZip, folderName, "TestEnvelopevideo.mp4", cb);
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Envelopedesign> call, Throwable t) {
        activity.loadingBar.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_SHORT).show();
    }
}
