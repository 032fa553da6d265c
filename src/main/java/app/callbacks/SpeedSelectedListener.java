/*
 * Handles a speed choice from the picker dialog and rebuilds the preview workspace for it. The
 * label becomes a speed code on the video screen, and the TestEnvelopevideo folder is wiped. The
 * user's template pages are then copied in as numbered images. A layout JSON named from the ratio,
 * page count, speed and transition is downloaded as data.json, and SpeedFileCallback then reloads
 * the preview or reports failure.
 */
package app.callbacks;

import app.garvotec.AppState;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;

import app.garvotec.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class SpeedSelectedListener implements DialogInterface.OnClickListener {
    public final SpeedPickerListener picker;
    /**
     * Labels shown in the dialog; the dialog's which index selects from this same array.
     */
    public final String[] speeds;

    public SpeedSelectedListener(SpeedPickerListener picker, String[] speeds) {
        this.picker = picker;
        this.speeds = speeds;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(picker.video.getApplicationContext(), "Selected: " + speeds[which], Toast.LENGTH_SHORT).show();

        // Close the dialog
        dialog.dismiss();

        String speed = speeds[which];
        // Map the selected label to its speed code

        switch (speed) {
            // Each label maps to its position as a string code, so 0.25x becomes 0 and 2.5x
            // becomes 5; a label outside these six leaves speed unchanged.
            default: break;
            case "0.25x":
                picker.video.speed = "0";
                break;
            case "0.5x":
                picker.video.speed = "1";
                break;
            case "1":
                picker.video.speed = "2";
                break;
            case "1.5x":
                picker.video.speed = "3";
                break;
            case "2x":
                picker.video.speed = "4";
                break;
            case "2.5x":
                picker.video.speed = "5";
                break;
        }
        picker.video.loadingBar.setVisibility(View.VISIBLE);
        picker.video.dashBoardData.getLandScapeList().getEnvData().get(0).getEnvZipPath();
        picker.video.myCreation.getHDVideoPath();
        StringBuilder tempjson = new StringBuilder(AppState.host("https://env.cardapp.example/EnvJson/Layout_"));
        File envelopeFile = new File(picker.video.getApplicationContext().getFilesDir(), "TestEnvelopevideo");
        // Deleting the whole folder first clears pages from an earlier, longer run, such as an old
        // img_4.png when only three pages are copied now.
        if (envelopeFile.exists())
            picker.video.deleteRecursive(envelopeFile);
        List<String> selectedImagePaths1 = new ArrayList<>();
        List<Tatparaya_TemplateInfo_TT> tempinfoarr = Tatparaya_DatabaseHandler_TT.getDbHandler(picker.video.getApplicationContext()).getTemplateListcreatidvice("USER", picker.video.myCreation.getUserVideoReqID(), true);
        // A null or empty result leaves zero pages, so the URL uses Page_0 and nothing is copied.
        if (tempinfoarr != null && tempinfoarr.size() > 0) {
            for (Tatparaya_TemplateInfo_TT info : tempinfoarr) {
                // Payment status 1 uses each page's TEMP_PATH; any other status uses its
                // THUMB_URI.
                if (picker.video.myCreation.getPaymentStatusID() == 1)
                    selectedImagePaths1.add(info.getTEMP_PATH());
                else selectedImagePaths1.add(info.getTHUMB_URI());
            }
        }
        String[] templateStringArray = selectedImagePaths1.toArray(new String[0]);

        picker.video.pageCount = "" + templateStringArray.length;
        // For example, ratio R, three pages, speed code 4 and transition T give a name ending
        // Layout_R_Page_3_Speed_4_Transition_T.json after the AppState.host base.
        String animJsonUrl = tempjson.append(picker.video.layoutRatio + "_Page_")
                .append(templateStringArray.length + "_Speed_")
                .append(picker.video.speed + "_Transition_")
                .append(picker.video.transitionName + ".json").toString();
        CountDownLatch latch = new CountDownLatch(templateStringArray.length);
        File finalFilesDir = picker.video.getFilesDir();
        File imageDir = new File(finalFilesDir, "TestEnvelopevideo/images");
        // mkdirs recreates TestEnvelopevideo as well as images, since the folder was deleted
        // above.
        imageDir.mkdirs();
        for (int i = 0; i < templateStringArray.length; i++) {
            String path = templateStringArray[i];
            // Pages are numbered from 0 as img_0.png, img_1.png and so on. If a page copy
            // throws, the preview is not built.
            String fileName = "img_" + i + ".png";
            try {
                FileDownloader.copyFileFallback(new File(path), new File(imageDir.getAbsolutePath() + "/" + fileName));
            } catch (IOException e) {
                // Dialog clicks arrive on the UI thread, so the view and toast are updated
                // directly here.
                picker.video.loadingBar.setVisibility(View.GONE);
                Toast.makeText(picker.video.getApplicationContext(), "Could not prepare the pages", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The JSON is requested only after every page copy has succeeded; imageDir goes to
        // SpeedFileCallback so its preview reload can use the parent folder.
        FileDownloader.downloadFile(picker.video.getApplicationContext(), animJsonUrl, "TestEnvelopevideo", "data.json", new SpeedFileCallback(SpeedSelectedListener.this, imageDir));

        dialog.dismiss();
    }
}
