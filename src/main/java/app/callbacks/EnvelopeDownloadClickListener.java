/*
 * On click, shows the overlay and fills the activity's transition list with a background adapter.
 * Selecting an item downloads the chosen envelope zip, unpacks it into app storage and loads it as
 * a template. The spinner is shown on selection and hidden once the download reports back,
 * whatever the outcome. Each view change and the template load inside the download callback are
 * posted with runOnUiThread.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;
import com.FenroVel.EViteMaker.models.ecardmodels.EnvDatum;

import java.io.File;
import java.io.IOException;

import app.garvotec.FileDownloader;
import app.garvotec.ZipUtils;
import app.invite.ui.BackgroundAdapter;

public class EnvelopeDownloadClickListener implements View.OnClickListener {
    public final FullscreenActivity activity;

    public EnvelopeDownloadClickListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.overlayPanel.setVisibility(View.VISIBLE);
        activity.dashBoard.getLandScapeList().getEnvData();

        BackgroundAdapter adapter = new BackgroundAdapter(activity.getApplicationContext(), activity.dashBoard, false) {
            @Override
            public void selectItem(int position, boolean isPortrait) {
                // position indexes the landscape envelope list to choose which zip to fetch.
                String zipUrl = ((EnvDatum) activity.dashBoard.getLandScapeList().getEnvData().get(position)).getEnvZipPath();
                File baseDir = new File(activity.getApplicationContext().getFilesDir(), "testdataenvelope");
                if (!baseDir.exists()) {
                    baseDir.mkdir();
                }

                File rootFolder = new File(baseDir, "testdataenvelope");
                String imagesDirName = new File("testdataenvelope", "images").getAbsolutePath();

                activity.loadingSpinner.setVisibility(View.VISIBLE);

                // The zip is saved as images.zip under the named folder; on success, message
                // carries the saved file's path, which unzip and deleteOnExit both use.
                FileDownloader.downloadFile(activity.getApplicationContext(), zipUrl, "testdataenvelope", "images.zip", new FileDownloader.DownloadCallback() {
                    @Override
                    public void onResult(boolean success, String message) {
                        // The spinner is hidden on both outcomes, before success is checked.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.loadingSpinner.setVisibility(View.GONE);
                            }
                        });

                        if (success) {
                            // Unpack target; its parent folder is the one passed to loadTemplate.
                            File envelopeFolder = new File(activity.getApplicationContext().getFilesDir(), "testdataenvelope/images");
                            if (!envelopeFolder.exists()) {
                                envelopeFolder.mkdir();
                            }

                            try {
                                // An IOException from unpacking skips the template load and both
                                // deletions, leaving only a stack trace.
                                ZipUtils.unzip(message, envelopeFolder.getAbsolutePath());

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.loadTemplate(true, envelopeFolder.getParentFile(), false);
                                    }
                                });

                                // deleteOnExit marks the zip for removal when the JVM exits
                                // normally, not right away.
                                new File(message).deleteOnExit();
                                new File(imagesDirName).deleteOnExit();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        };

        activity.transitionList.setAdapter(adapter);
    }
}
