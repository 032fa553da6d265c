package app.callbacks;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.models.TemplateData.FieldDetail;
import es.dmoral.toasty.Toasty;

/**
 * Builds the field string for submitData after a music upload: entries are "id^^value", each
 * followed by "~~".
 */
public class MusicUploadCallback2 implements Callback<String> {
    public final EditWeddingDatamanualNew activity;

    public MusicUploadCallback2(EditWeddingDatamanualNew activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        String str = "-1";
        AppState.templateDetails.getTemplateData().getSelectedMusicID().intValue();
        String str3 = str + "^^";
        // On failure, musicId -1 falls back to previousMusicId when that is nonzero, and -8
        // becomes -1.
        if (activity.musicId == -1 && activity.previousMusicId != 0) {
            activity.musicId = activity.previousMusicId;
        } else if (activity.musicId == -8) {
            activity.musicId = -1;
        }
        // The first entry carries musicId, e.g. 5 gives "-1^^5~~".
        str = str3 + activity.musicId + "~~";
        for (FieldDetail templateField : activity.fieldDetails) {
            // Each field adds "id^^value~~", e.g. 12 and "Sunday" give "12^^Sunday~~".
            str += templateField.getTemplateFieldID() + "^^" + templateField.getFilldata() + "~~";
        }
        activity.submitData(str);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> resp) {
        activity.progressLayout.setVisibility(View.GONE);
        if (resp.isSuccessful()) {
            try {
                String respBody = resp.body().toString();
                String str = "-2";
                String str2 = "^^";
                String str3 = "-1";
                String str4 = str3 + "^^";
                // Here the fallback depends on musicCode not being "0" rather than on
                // previousMusicId.
                if (activity.musicId == -1 && !activity.musicCode.equals("0")) {
                    activity.musicId = activity.previousMusicId;
                } else if (activity.musicId == -8) {
                    activity.musicId = -1;
                }
                String str5 = str4 + str + "~~";
                for (FieldDetail field : activity.fieldDetails) {
                    str5 = str5 + field.getTemplateFieldID() + str2 + field.getFilldata() + "~~";
                }
                // After the fields come an extra "~~", then "-2^^<response body>~~" and
                // "-3^^<musicUrl>~~".
                str5 = str5 + "~~" + str + str2 + respBody + "~~" + "-3" + str2 + activity.musicUrl + "~~";
                activity.submitData(str5);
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
