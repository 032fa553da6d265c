/*
 * Applies a playback speed picked in the speed dialog and starts rebuilding the template for it.
 * It maps the label to a speed code, shows the spinner, builds the URL of a layout JSON from
 * ratio, page count, speed and transition, and downloads that JSON as data.json into
 * testdataenvelope. SpeedDownloadCallback then fetches the envelope zip, and DownloadDoneCallback
 * and HideProgressRunnable finish the chain on the activity.
 */
package app.callbacks;

import app.garvotec.AppState;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;
import com.FenroVel.EViteMaker.models.ecardmodels.EnvDatum;

import app.garvotec.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class SpeedChoiceListener implements DialogInterface.OnClickListener {
    public final SpeedDialogClickListener owner;
    public final String[] saz;
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Toast.makeText(this.owner.activity.getApplicationContext(), new StringBuilder("Selected: ").append(this.saz[which]).toString(), Toast.LENGTH_SHORT).show();
        dialogInterface.dismiss();
        String str = this.saz[which];
        // Labels map to codes 0 to 5 in order of speed, so "2x" stores "4"; a label with no case
        // leaves the previous speed in place.
        switch (str) {
            case "1.5x":
                this.owner.activity.speed = "3";
                break;
            case "1":
                this.owner.activity.speed = "2";
                break;
            case "2.5x":
                this.owner.activity.speed = "5";
                break;
            case "0.5x":
                this.owner.activity.speed = "1";
                break;
            case "2x":
                this.owner.activity.speed = "4";
                break;
            case "0.25x":
                this.owner.activity.speed = "0";
                break;
        }
        this.owner.activity.loadingSpinner.setVisibility(View.VISIBLE);
        // Only the first envelope entry of the landscape list supplies the zip path, so that list
        // must hold at least one entry.
        String envZipPath = ((EnvDatum) this.owner.activity.dashBoard.getLandScapeList().getEnvData().get(0)).getEnvZipPath();
        this.owner.activity.myCreation.getHDVideoPath();
        StringBuilder urlBuilder = new StringBuilder(AppState.host("https://env.cards.example/EnvJson/Layout_"));
        ArrayList arrayList = new ArrayList();
        ArrayList<Tatparaya_TemplateInfo_TT> templateListcreatidvice = Tatparaya_DatabaseHandler_TT.getDbHandler(this.owner.activity.getApplicationContext()).getTemplateListcreatidvice("USER", this.owner.activity.myCreation.getUserVideoReqID(), true);
        // A null or empty template list leaves the page count at 0.
        if (templateListcreatidvice != null && templateListcreatidvice.size() > 0) {
            for (Tatparaya_TemplateInfo_TT next : templateListcreatidvice) {
                // Payment status 1 takes each template's TEMP_PATH and any other status takes its
                // THUMB_URI; only the number of these entries reaches the URL.
                if (this.owner.activity.myCreation.getPaymentStatusID().intValue() == 1) {
                    arrayList.add(next.getTEMP_PATH());
                } else {
                    arrayList.add(next.getTHUMB_URI());
                }
            }
        }
        String[] tPaths = (String[]) arrayList.toArray(new String[0]);
        // Three templates at speed code 4 give a name such as
        // <ratio>_Page_3_Speed_4_Transition_<name>.json after the base host.
        String jsonUrl = urlBuilder.append(this.owner.activity.layoutRatio + "_Page_" + tPaths.length + "_Speed_" + this.owner.activity.speed + "_Transition_" + this.owner.activity.transitionName + ".json").toString();
        CountDownLatch countDownLatch = new CountDownLatch(tPaths.length);
        // This folder is handed on so that HideProgressRunnable can load the template from its
        // parent, testdataenvelope.
        File folder = new File(this.owner.activity.getFilesDir(), "testdataenvelope/images");

        FileDownloader.downloadFile(this.owner.activity.getApplicationContext(), jsonUrl, "testdataenvelope", "data.json", new SpeedDownloadCallback(this, envZipPath, "testdataenvelope", "images.zip", folder));
        dialogInterface.dismiss();
    }
    public SpeedChoiceListener(SpeedDialogClickListener speedDialogClickListener, String[] strArr) {
        this.owner = speedDialogClickListener;
        this.saz = strArr;
    }

}
