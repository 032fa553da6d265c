/*
 * Retrofit callback that fetches a template's details for the video at a given position. Every
 * response re-enables touch and hides the loading bar. On success it stores the body in
 * AppState.templateDetails. If retVal is 1 or -1, it opens the editor with the template file id,
 * the HD video path and the item's templatefileid; otherwise it shows the server's retMsg. A
 * non-2xx response shows the HTTP message.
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

public class TemplateFetchCallback implements  Callback<TemplateDetails> {
    /**
     * Index into activity.videoItems, read only when the response arrives, so it must still be
     * valid then.
     */
    public final int position;
    public final Hamsavahini_TiktokViewActivity_HH activity;

    public TemplateFetchCallback(Hamsavahini_TiktokViewActivity_HH activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFailure(Call<TemplateDetails> call, Throwable t) {
        // onFailure posts its view changes with runOnUiThread, while onResponse changes the views
        // directly.
        activity.runOnUiThread(() -> {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            activity.loadingBar.setVisibility(View.GONE);
        });
    }

    @Override
    public void onResponse(Call<TemplateDetails> call, Response<TemplateDetails> resp) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.loadingBar.setVisibility(View.GONE);
        if (resp.isSuccessful()) {
            // The body is stored globally before retVal is checked, so it replaces earlier details
            // even when the editor is not opened.
            AppState.templateDetails = resp.body();
            // Both 1 and -1 open the editor; any other value shows retMsg.
            if (AppState.templateDetails.getRetVal() == 1 || AppState.templateDetails.getRetVal() == -1) {
                Intent intent = new Intent(
                        activity.getApplicationContext(),
                        EditWeddingDatamanualNew.class
                );

                // selectedMusicPath is cleared to empty before the editor starts.
                AppState.selectedMusicPath = "";
                intent.putExtra("Templateid", AppState.templateDetails.getTemplateData().getTemplateFileID().toString());
                intent.putExtra("videopath", AppState.templateDetails.getTemplateData().getHDVideoPath().toString());
                // This extra is what sets this callback apart from the plain template-open
                // callback.
                intent.putExtra("uservideoreqid", activity.videoItems.get(position).templatefileid);
                activity.startActivity(intent);
            } else {
                Toast.makeText(
                        activity.getApplicationContext(),
                        resp.body().getRetMsg(),
                        Toast.LENGTH_LONG
                ).show();
            }
        } else {
            // Unsuccessful responses show the HTTP status message.
            Toast.makeText(
                    activity.getApplicationContext(),
                    resp.message(),
                    Toast.LENGTH_LONG
            ).show();
        }
    }
}
