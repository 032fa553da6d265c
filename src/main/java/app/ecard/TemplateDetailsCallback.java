/*
 * Handles the Retrofit reply for one creation's template details and, on success, opens
 * EditWeddingDatamanualNew to edit it. Both callbacks first clear FLAG_NOT_TOUCHABLE and hide the
 * progress bar, so the screen is usable again whatever the outcome. A successful body is stored in
 * the shared AppState.templateDetails before its return value is checked, so it stays there even
 * when the editor is not opened.
 */
package app.ecard;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.garvotec.AppState;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.models.TemplateData.TemplateDetails;

public class TemplateDetailsCallback implements Callback<TemplateDetails> {

    public final CreationsFragment.CreationListAdapter host;
    public final int position;

    public TemplateDetailsCallback(CreationsFragment.CreationListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onFailure(Call<TemplateDetails> call, Throwable t) {
        // On failure only the touch lock and spinner are undone, on the UI thread; no message is
        // shown and the editor does not open.
        host.fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                host.fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                host.fragment.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResponse(Call<TemplateDetails> call, Response<TemplateDetails> response) {
        host.fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        host.fragment.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            AppState.templateDetails = response.body();
            // Both 1 and -1 count as success here, as in DeleteVideoCallback; any other value
            // shows the body's RetMsg.
            if (AppState.templateDetails.getRetVal() == -1 || AppState.templateDetails.getRetVal() == 1) {
                Intent i = new Intent(host.fragment.getContext(), EditWeddingDatamanualNew.class);
                AppState.selectedMusicPath = "";
                // Each extra is built with toString(), so a null template file id, HD video path
                // or request id throws NullPointerException before startActivity.
                i.putExtra("Templateid", AppState.templateDetails.getTemplateData().getTemplateFileID().toString());
                i.putExtra("videopath", AppState.templateDetails.getTemplateData().getHDVideoPath().toString());
                // The request id comes from the fragment's creations list at the captured
                // position, not from the response, so that list must still hold this item.
                i.putExtra("uservideoreqid", host.fragment.creations.get(position).getUserVideoReqID().toString());
                host.fragment.startActivity(i);
            } else {
                Toast.makeText(host.fragment.getContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
            }
        } else {
            // For a non-2xx reply the toast shows response.message(), the HTTP status text.
            Toast.makeText(host.fragment.getContext(), response.message(), Toast.LENGTH_LONG).show();
        }
    }
}
