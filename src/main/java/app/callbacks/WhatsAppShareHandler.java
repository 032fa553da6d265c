/*
 * Option listener for InviteOptionsDialog in EditWeddingDatamanualNew. Option 1 passes the
 * activity's inviteData to proceed, and option 2 opens a WhatsApp chat with the support number
 * saying the user's re-edit trial is over. Option 3 only closes the dialog; each of the three
 * dismisses it, and other values do nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;

import app.garvotec.AppState;
import app.dialogs.InviteOptionsDialog;

import java.net.URLEncoder;

public class WhatsAppShareHandler implements InviteOptionsDialog.ListNameListener {
    public final EditWeddingDatamanualNew activity;
    public final InviteOptionsDialog dialog;

    public WhatsAppShareHandler(EditWeddingDatamanualNew activity, InviteOptionsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void createListName(int i) {
        if (i == 1) {
            try {
                // A failure here is reported with a toast, and the dialog is still dismissed.
                this.activity.proceed(this.activity.inviteData);
            } catch (Exception e) {
                Toast.makeText(this.activity.getApplicationContext(), "Unable to process the invite. Please try again.", Toast.LENGTH_LONG).show();
            }
            this.dialog.dismiss();
        } else if (i != 2) {
            if (i == 3) {
                this.dialog.dismiss();
            }

        } else {
            try {
                PackageManager packageManager = this.activity.getPackageManager();
                Intent intent = new Intent("android.intent.action.VIEW");
                // The text is URL-encoded as UTF-8. If AppState.dashBoardData is not loaded, the
                // NullPointerException lands in the catch below and ends in the install toast.
                intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + AppState.dashBoardData.getDashBoardData().getSupportPhoneNo() + "&text=" + URLEncoder.encode("Vinviter-Android : My Userid is " + AppState.dashBoardData.getDashBoardData().getUserID() + ". My Reedit Trial limit is over...", "UTF-8")));
                // When no app can handle the VIEW intent, the user is asked to install WhatsApp
                // and no exception is raised.
                if (intent.resolveActivity(packageManager) != null) {
                    // Request code 1001 keeps this result apart from the 999 used by
                    // ResultDialogHandler on the same activity.
                    this.activity.startActivityForResult(intent, 1001);
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // If the toast with the application context fails, it is retried with the activity
                // as context.
                try {
                    Toast.makeText(this.activity.getApplicationContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                } catch (Exception e1) {
                    Toast.makeText(this.activity, "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                }
            }
            // Dismissed after the attempt, whether or not the chat opened.
            this.dialog.dismiss();
        }
    }
}
