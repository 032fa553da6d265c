/*
 * Handles the confirm button of the submission dialog. After closing the dialog it takes one of
 * three paths. It offers a WhatsApp follow-up through an InfoDialog, or returns to the main
 * screen's download view when the server message reports success, or simply closes the editing
 * screen.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.garvotec.AppState;
import app.dialogs.InfoDialog;
import retrofit2.Response;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.models.Dashbordata.DashBoardData;

import java.util.Locale;

public final class SuccessDialogClickListener implements View.OnClickListener {

    public final EditWeddingDatamanualNew activity;
    public final Dialog dialog;
    public final Response response;

    public SuccessDialogClickListener(EditWeddingDatamanualNew activity, Dialog dialog, Response response) {
        this.activity = activity;
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public final void onClick(View v) {
        EditWeddingDatamanualNew activity = this.activity;
        Dialog dialog = this.dialog;
        Response response = this.response;
        int i = EditWeddingDatamanualNew.DEFAULT_SELECTION;

        dialog.dismiss();

        // The dashboard flag takes priority over the response text, so the success check below is
        // skipped whenever the flag is set.
        if (AppState.dashBoardData.getDashBoardData().isFreeVideoonWhatsApp()) {
            InfoDialog infoDialog = new InfoDialog(activity, "SUCCESS", ((DashBoardData) response.body()).getRetMsg(), "Send me video on Whatsapp", "Continue..", true);
            infoDialog.listener = new ResultDialogHandler(activity, response, infoDialog);
            infoDialog.show();
            // The width is set on the window after show, stretching the dialog across the screen
            // while its height follows its content.
            infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (((DashBoardData) response.body()).getRetMsg().toLowerCase(Locale.ROOT).contains("submitted successfully")) {

            if (activity.player.isPlaying()) {
                activity.player.pause();
            }

            Intent intent = new Intent(activity, Hamsavahini_MainActivity_HH.class);
            intent.putExtra("selectedrow", "download");
            // CLEAR_TASK works only together with NEW_TASK. The pair clears the back stack and
            // makes the main screen the new root.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AppState.mediaType = "video";
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppState.ecardData = null;
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.finish();
        }

        // The flag is cleared on all three paths, including the one that leaves the activity open
        // behind the InfoDialog.
        activity.isDialogShowing = false;
    }

}
