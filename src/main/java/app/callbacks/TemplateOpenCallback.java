/*
 * Retrofit callback that opens the editor for a fetched template. It works like the position-based
 * fetch but sends no uservideoreqid extra. Touch is re-enabled and the loading bar hidden on every
 * outcome. Successful bodies replace AppState.templateDetails; retVal 1 or -1 leads to the editor,
 * while other values and HTTP errors are shown as toasts.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.FenroVel.EViteMaker.models.TemplateData.TemplateDetails;

public class TemplateOpenCallback implements Callback<TemplateDetails> {
    public final Hamsavahini_TiktokViewActivity_HH activity;

    public TemplateOpenCallback(Hamsavahini_TiktokViewActivity_HH activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<TemplateDetails> call, Throwable e) {
        // Failure changes are posted with runOnUiThread, so they reach the UI thread whichever
        // thread calls onFailure.
        activity.runOnUiThread(() -> {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            activity.loadingBar.setVisibility(View.GONE);
        });
    }

    @Override
    public void onResponse(Call<TemplateDetails> call,
                           Response<TemplateDetails> resp) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.loadingBar.setVisibility(View.GONE);
        if (resp.isSuccessful()) {
            // Stored before the retVal check, so these details stay in AppState even when a toast
            // is shown instead of the editor.
            AppState.templateDetails = resp.body();
            if (AppState.templateDetails.getRetVal() == 1 || AppState.templateDetails.getRetVal() == -1) {
                Intent intent = new Intent(
                        activity.getApplicationContext(),
                        EditWeddingDatamanualNew.class
                );

                // selectedMusicPath is cleared before the editor starts.
                AppState.selectedMusicPath = "";
                // Both extras are sent as strings, made by calling toString on the template data
                // values.
                intent.putExtra("Templateid", AppState.templateDetails.getTemplateData().getTemplateFileID().toString());
                intent.putExtra("videopath", AppState.templateDetails.getTemplateData().getHDVideoPath().toString());
                activity.startActivity(intent);
            } else {
                Toast.makeText(
                        activity.getApplicationContext(),
                        resp.body().getRetMsg(),
                        Toast.LENGTH_LONG
                ).show();
            }
        } else {
            // For a non-2xx response, resp.message() gives the HTTP status text.
            Toast.makeText(
                    activity.getApplicationContext(),
                    resp.message(),
                    Toast.LENGTH_LONG
            ).show();
        }
    }
}
