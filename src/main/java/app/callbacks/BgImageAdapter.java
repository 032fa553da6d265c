/*
 * Background picker adapter. Selecting an item downloads the chosen landscape background and hands
 * it to BgDownloadCallback, which writes into the files-dir TestEnvelopevideo/images folder and
 * reloads the preview on the video screen reached through the listener.
 */
package app.callbacks;

import android.content.Context;

import app.garvotec.FileDownloader;
import app.invite.ui.BackgroundAdapter;
import com.FenroVel.EViteMaker.models.ecardmodels.DashBoardData;

import java.io.File;

/**
 * This is a custom adapter class that extends the BackgroundAdapter class with additional customization.
 */
public class BgImageAdapter extends BackgroundAdapter {

    public final EnvelopeLoadListener listener;

    public BgImageAdapter(EnvelopeLoadListener listener, Context context, DashBoardData dashBoardData, boolean isConnected) {
        super(context, dashBoardData, isConnected);
        this.listener = listener;
    }

    @Override
    public void selectItem(int index, boolean isClicked) {
        File envelopeFolder = new File(listener.video.getApplicationContext().getFilesDir(), "TestEnvelopevideo/images");
        // The images folder is created here if missing, because BgDownloadCallback copies the
        // downloaded image into it.
        if (!envelopeFolder.exists()) {
            envelopeFolder.mkdir();
        }
        // The path is read from the video screen's dashboard data by list position, not from the
        // data given to the constructor.
        String bgPath = listener.video.dashBoardData.getLandScapeList().getBGData().get(index).getBGPath();
        FileDownloader.downloadFile(
                listener.video.getApplicationContext(),
                bgPath,
                "TestEnvelopevideo",
                "img_EnvelopeBg.png",
                new BgDownloadCallback(BgImageAdapter.this, envelopeFolder)
        );
    }
}
