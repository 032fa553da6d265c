/*
 * Handles the reply to a music upload, building a message for the activity's sendData on failure
 * and on a successful response. The message is a run of records ended by "~~", each an id and a
 * value split by "^^". It starts with -1 and a music value, followed by every template field's id
 * and fill data, walked group by group through the activity's field map. On failure the music
 * value is the adjusted musicId. On success it is -2, and records for the response body (-2) and
 * the music URL (-3) follow. Failure and error paths also lift the window's touch block.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.models.TemplateData.FieldDetail;

import java.util.List;
import java.util.Map;

import app.garvotec.AppState;

public class MusicUploadCallback implements retrofit2.Callback<String> {
    public final EditWeddingDatamanualNew activity;

    public MusicUploadCallback(EditWeddingDatamanualNew activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // Clearing FLAG_NOT_TOUCHABLE lets the window take touches again after the upload ends.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        StringBuilder msg = new StringBuilder("-1");
        AppState.templateDetails.getTemplateData().getSelectedMusicID().intValue();
        msg.append("^^");
        // musicId rule: -1 with a non-zero previousMusicId is restored to previousMusicId, -8 becomes -1,
        // and any other value stays as it is.
        if (activity.musicId == -1 && activity.previousMusicId != 0) {
            // For example, musicId -1 with previousMusicId 12 sends 12, musicId -8 sends -1, and
            // musicId 5 sends 5.
            activity.musicId = activity.previousMusicId;
        } else {
            if (activity.musicId == -8) {
                activity.musicId = -1;
            }
        }
        msg.append(activity.musicId);
        msg.append("~~");
        // A field record looks like 7^^Ann~~, and groups appear in the map's iteration order.
        for (Map.Entry<Integer, List<FieldDetail>> entry : activity.fieldsByGroup.entrySet()) {
            int groupId = entry.getKey();
            List<FieldDetail> fieldList = entry.getValue();
            Log.d("GroupID", String.valueOf(groupId)); // Log group ID

            for (FieldDetail field : fieldList) {
                msg.append(field.getTemplateFieldID()).append("^^").append(field.getFilldata()).append("~~");
            }
        }
        // The message goes out before the progress layout is hidden.
        activity.sendData(msg.toString());
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        activity.progressLayout.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            try {
                String jsonResponse = response.body().toString();
                StringBuilder msg = new StringBuilder("-1");

                msg.append("^^");
                // Here the restore depends on musicCode not being "0" rather than on previousMusicId. The
                // adjusted state is not written into the message.
                if (activity.musicId == -1 && !activity.musicCode.equals("0")) {
                    activity.musicId = activity.previousMusicId;
                } else {
                    if (activity.musicId == -8) {
                        activity.musicId = -1;
                    }
                }
                // The success message carries -2 in the music value position, whatever musicId now
                // holds.
                msg.append("-2");
                msg.append("~~");
                for (Map.Entry<Integer, List<FieldDetail>> entry : activity.fieldsByGroup.entrySet()) {
                    int groupId = entry.getKey();
                    List<FieldDetail> fieldList = entry.getValue();
                    Log.d("GroupID", String.valueOf(groupId)); // Log group ID

                    for (FieldDetail field : fieldList) {
                        msg.append(field.getTemplateFieldID()).append("^^").append(field.getFilldata()).append("~~");
                    }
                }
                // The leading "~~" adds an empty record, giving a tail such as
                // 7^^Ann~~~~-2^^body~~-3^^url~~.
                msg.append("~~").append("-2").append("^^").append(jsonResponse).append("~~");
                msg.append("-3").append("^^").append(activity.musicUrl).append("~~");
                String sendData = msg.toString();
                activity.sendData(sendData);
            } catch (Exception e) {
                e.printStackTrace();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // A duration of 1 is Toast.LENGTH_LONG. Any exception while building or sending
                // the message ends here.
                es.dmoral.toasty.Toasty.error(activity, "Error in Music Upload Please reupload or contact us in whatsapp", 1).show();
            }
        } else {
            // For a non-successful response a message is shown and touches are let through again.
            // The progress layout was already hidden above.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            es.dmoral.toasty.Toasty.error(activity, "Error in Music Upload Please reupload or contact us in whatsapp", 1).show();
        }
    }
}
