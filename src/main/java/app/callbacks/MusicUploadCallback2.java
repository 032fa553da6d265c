/*
 * Retrofit callback for a music upload started by the edit activity. Both outcomes build a
 * "~~"-separated message of "id^^value" pairs and pass it to submitData: a music entry comes
 * first, then one pair per field detail. A successful response also appends the response body
 * under -2 and the music URL under -3. musicId is adjusted first: -8 becomes -1, and -1 falls back
 * to previousMusicId under a rule that differs between the two paths.
 */
package app.callbacks;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.models.TemplateData.FieldDetail;
import es.dmoral.toasty.Toasty;

public class MusicUploadCallback2 implements Callback<String> {
    public final EditWeddingDatamanualNew activity;

    public MusicUploadCallback2(EditWeddingDatamanualNew activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        String musicTag = "-1";
        AppState.templateDetails.getTemplateData().getSelectedMusicID().intValue();
        String musicPrefix = musicTag + "^^";
        // On failure, -1 is replaced only when previousMusicId is non-zero. With musicId -1 and
        // previousMusicId 5, the message starts "-1^^5~~".
        if (activity.musicId == -1 && activity.previousMusicId != 0) {
            activity.musicId = activity.previousMusicId;
        } else if (activity.musicId == -8) {
            activity.musicId = -1;
        }
        String message = musicPrefix + activity.musicId + "~~";
        // Each field adds "fieldId^^filldata~~" in list order.
        for (FieldDetail templateField : activity.fieldDetails) {
            message += templateField.getTemplateFieldID() + "^^" + templateField.getFilldata() + "~~";
        }
        // The form is still submitted after a failed upload, just without the response body and
        // music URL entries.
        activity.submitData(message);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> resp) {
        activity.progressLayout.setVisibility(View.GONE);
        // A non-2xx response re-enables touch and shows an error toast without submitting
        // anything.
        if (resp.isSuccessful()) {
            try {
                String respBody = resp.body().toString();
                String responseTag = "-2";
                String separator = "^^";
                String musicTag = "-1";
                String musicPrefix = musicTag + "^^";
                // Here the fallback to previousMusicId depends on musicCode not being "0", instead
                // of on previousMusicId.
                if (activity.musicId == -1 && !activity.musicCode.equals("0")) {
                    activity.musicId = activity.previousMusicId;
                } else if (activity.musicId == -8) {
                    activity.musicId = -1;
                }
                // The music entry uses -2 as its value, giving "-1^^-2~~" regardless of musicId.
                String message = musicPrefix + responseTag + "~~";
                for (FieldDetail field : activity.fieldDetails) {
                    message = message + field.getTemplateFieldID() + separator + field.getFilldata() + "~~";
                }
                // After the fields come an extra "~~", then "-2^^<response body>~~" and
                // "-3^^<musicUrl>~~".
                message = message + "~~" + responseTag + separator + respBody + "~~" + "-3" + separator + activity.musicUrl + "~~";
                activity.submitData(message);
            } catch (Exception e) {
                // Errors are printed and touches are let through again; no message is shown.
                e.printStackTrace();
                activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } else {
            activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Toasty.error(activity, "Error in Music Upload Please reupload or contact us in whatsapp", 1).show();
        }
    }
}
