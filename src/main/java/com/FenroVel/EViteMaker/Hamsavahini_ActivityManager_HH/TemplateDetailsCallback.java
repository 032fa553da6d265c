/*
 * Retrofit callback for a template-details request. It removes the touch block and the loading
 * bar, stores the reply in AppState.templateDetails, and for retVal 1 or -1 opens
 * EditWeddingDatamanualNew with the template file ID and HD video path. For other replies it shows
 * the server or HTTP message instead.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.models.TemplateData.TemplateDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TemplateDetailsCallback implements Callback<TemplateDetails> {
    public final CategoryAdapter adapter;

    public TemplateDetailsCallback(CategoryAdapter myGridAdapter) {
        this.adapter = myGridAdapter;
    }

    @Override
    public void onFailure(Call<TemplateDetails> call, Throwable throwable) {
        this.adapter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On a network failure it only restores the screen, and no message is shown.
                TemplateDetailsCallback.this.adapter.activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                TemplateDetailsCallback.this.adapter.activity.loadingBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResponse(Call<TemplateDetails> call, Response<TemplateDetails> response) {
        // Any exception in this block, such as from a null body or field, is swallowed by the
        // empty catch. The user is then left on the current screen with no feedback.
        try {
            // The screen is unblocked before anything can fail, so touches come back on every
            // path.
            this.adapter.activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.adapter.activity.loadingBar.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                // The details are stored before retVal is checked, so a rejected reply also
                // replaces the previous template details.
                AppState.templateDetails = response.body();
                if (AppState.templateDetails.getRetVal().intValue() == 1 || AppState.templateDetails.getRetVal().intValue() == -1) {
                    Intent intent = new Intent(this.adapter.activity.getApplicationContext(), EditWeddingDatamanualNew.class);
                    // Resetting selectedMusicPath to "" makes a later export skip the audio step unless
                    // it is set again.
                    AppState.selectedMusicPath = "";
                    intent.putExtra("Templateid", AppState.templateDetails.getTemplateData().getTemplateFileID().toString());
                    intent.putExtra("videopath", AppState.templateDetails.getTemplateData().getHDVideoPath().toString());
                    this.adapter.activity.startActivity(intent);
                    return;
                }
                Toast.makeText(this.adapter.activity.getApplicationContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
                return;
            }
            // Not an HTTP success: response.message() is the HTTP status text.
            Toast.makeText(this.adapter.activity.getApplicationContext(), response.message(), Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }
}
