/*
 * Option listener for an InfoDialog shown after a submit response in EditWeddingDatamanualNew.
 * Options 1 and 2 first test whether the response message contains "submitted successfully",
 * ignoring case, and finish the activity when it does not. On success, option 1 opens a WhatsApp
 * chat with the support number and the user id, and option 2 returns to the main screen on the
 * download row. Option 3 only closes the dialog; the dialog is dismissed for 1, 2 and 3, and other
 * values do nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.models.Dashbordata.DashBoardData;

import app.garvotec.AppState;
import app.dialogs.InfoDialog;

import retrofit2.Response;

import java.net.URLEncoder;
import java.util.Locale;

public class ResultDialogHandler implements InfoDialog.OptionListener {
    public final EditWeddingDatamanualNew activity;
    public final Response response;
    public final InfoDialog dialog;

    public ResultDialogHandler(EditWeddingDatamanualNew activity, Response response, InfoDialog dialog) {
        this.activity = activity;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public void createListName(int i) {
        if (i == 1) {
            // response.body() must be a DashBoardData with a non-null message, or this throws
            // outside any try.
            if (((DashBoardData) this.response.body()).getRetMsg().toLowerCase(Locale.ROOT).contains("submitted successfully")) {
                // The video is paused before leaving the screen so it does not keep playing behind
                // the chat.
                if (this.activity.videoView.isPlaying()) {
                    this.activity.videoView.pause();
                }
                try {
                    PackageManager packageManager = this.activity.getPackageManager();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The message is URL-encoded as UTF-8 so spaces and punctuation survive in the
                    // query string. The phone number and user id come from AppState.dashBoardData.
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + AppState.dashBoardData.getDashBoardData().getSupportPhoneNo() + "&text=" + URLEncoder.encode("Vinviter-Android : My Userid is " + AppState.dashBoardData.getDashBoardData().getUserID() + ". Please send me video when generated...", "UTF-8")));
                    // resolveActivity returns null when no app handles the VIEW intent, and the
                    // user then gets a toast instead of an ActivityNotFoundException.
                    if (intent.resolveActivity(packageManager) != null) {
                        // Request code 999 identifies this launch in the activity's result
                        // callback.
                        this.activity.startActivityForResult(intent, 999);
                    } else {
                        Toast.makeText(this.activity.getApplicationContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(this.activity, "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                }
            } else {
                this.activity.finish();
            }
            // The dialog is dismissed on both branches, including the one where the activity is
            // already finishing.
            this.dialog.dismiss();
        } else if (i != 2) {
            if (i == 3) {
                this.dialog.dismiss();
            }
        } else {
            if (((DashBoardData) this.response.body()).getRetMsg().toLowerCase(Locale.ROOT).contains("submitted successfully")) {
                if (this.activity.videoView.isPlaying()) {
                    this.activity.videoView.pause();
                }

                Intent intent = new Intent(this.activity, Hamsavahini_MainActivity_HH.class);
                intent.putExtra("selectedrow", "download");
                // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK. Together with FLAG_ACTIVITY_NEW_TASK
                // (268435456), it clears the existing task so the main screen becomes its root.
                intent.addFlags(32768);
                // The global media type and e-card data are reset before the main screen starts.
                AppState.mediaType = "video";
                intent.addFlags(268435456);
                AppState.ecardData = null;
                this.activity.startActivity(intent);
                this.activity.finish();
            } else {
                this.activity.finish();
            }
            this.dialog.dismiss();
        }
    }
}
