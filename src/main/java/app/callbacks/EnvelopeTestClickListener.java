/*
 * Click handler on the fullscreen video screen that shows the controls and fills templateList with
 * a background adapter for the landscape envelope entries. Picking an item downloads that entry's
 * zip into the TestEnvelopevideo folder under app files and unzips it into its images subfolder.
 * It then asks the activity to play the animation from the TestEnvelopevideo folder. The loading
 * bar is shown before the download and hidden when the callback returns, whether or not it
 * succeeded.
 */
package app.callbacks;

import android.view.View;

import app.garvotec.FileDownloader;
import app.garvotec.ZipUtils;
import app.invite.ui.BackgroundAdapter;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;
import com.FenroVel.EViteMaker.models.ecardmodels.EnvDatum;

import java.io.File;
import java.io.IOException;

public class EnvelopeTestClickListener implements View.OnClickListener {
    public final FullscreenActivityVideo videoActivity;

    public EnvelopeTestClickListener(FullscreenActivityVideo videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override

    public void onClick(View view) {
        videoActivity.controlsLayout.setVisibility(View.VISIBLE);
        videoActivity.dashBoardData.getLandScapeList().getEnvData();
        BackgroundAdapter adapter = new BackgroundAdapter(videoActivity.getApplicationContext(), videoActivity.dashBoardData, false) {
            // i indexes the envelope list of the landscape data, so it must be in range for that
            // list.
            @Override
            public void selectItem(int i, boolean b) {
                String zipURL = ((EnvDatum) videoActivity.dashBoardData.getLandScapeList().getEnvData().get(i)).getEnvZipPath();
                File envelopePathFile = new File(videoActivity.getApplicationContext().getFilesDir(), "TestEnvelopevideo");
                // mkdir makes just this one folder directly under the app files directory.
                if (!envelopePathFile.exists()) {
                    envelopePathFile.mkdir();
                }
                File videoPathFile = new File(envelopePathFile, "TestEnvelopevideo");
                File imagePathDirectory = new File("TestEnvelopevideo", "images");
                String imageFilePath = imagePathDirectory.getAbsolutePath();
                videoActivity.loadingBar.setVisibility(View.VISIBLE);

                FileDownloader.downloadFile(videoActivity.getApplicationContext(), zipURL, "TestEnvelopevideo", "images.zip", new FileDownloader.DownloadCallback() {
                    @Override
                    public void onResult(boolean success, String filePath) {
                        // View changes go through runOnUiThread so they run on the UI thread
                        // whichever thread calls onResult.
                        videoActivity.runOnUiThread(() -> {
                            videoActivity.loadingBar.setVisibility(View.GONE);
                        });
                        if (success) {
                            File imageFileDirectory = new File(videoActivity.getApplicationContext().getFilesDir(), "TestEnvelopevideo/images");
                            // mkdir creates only the last level, so it relies on TestEnvelopevideo
                            // having been made before the download.
                            if (!imageFileDirectory.exists()) {
                                imageFileDirectory.mkdir();
                            }
                            try {
                                // If unzipping fails, the error is printed and the animation is
                                // not started.
                                ZipUtils.unzip(filePath, imageFileDirectory.getAbsolutePath());
                                videoActivity.runOnUiThread(() -> {
                                    // loadAnimation is given the parent of images, which is the
                                    // TestEnvelopevideo folder.
                                    videoActivity.loadAnimation(Boolean.TRUE, imageFileDirectory.getParentFile(), false);
                                });
                                File zipFile = new File(filePath);
                                // deleteOnExit only marks the file; it is removed when the process
                                // exits, not now.
                                zipFile.deleteOnExit();
                                File unzippedFile = new File(imageFilePath);
                                unzippedFile.deleteOnExit();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

            }
        };
        videoActivity.templateList.setAdapter(adapter);
    }
}
