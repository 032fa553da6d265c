/*
 * A background list whose item selection downloads the chosen landscape background image into app
 * storage. It hands the result to an ImageDownloadCallback, which later copies the image and loads
 * the envelope template. The activity is reached through the listener that created the adapter.
 */
package app.callbacks;

import android.content.Context;

import com.FenroVel.EViteMaker.models.ecardmodels.BGDatum;
import com.FenroVel.EViteMaker.models.ecardmodels.DashBoardData;

import java.io.File;

import app.garvotec.FileDownloader;
import app.invite.ui.BackgroundAdapter;

public class EnvelopeBgAdapter extends BackgroundAdapter {
    public final EnvelopeSelectClickListener listener;

    public EnvelopeBgAdapter(EnvelopeSelectClickListener listener, Context context, DashBoardData dashBoard, boolean isPortrait) {
        super(context, dashBoard, isPortrait);
        this.listener = listener;
    }

    @Override
    public void selectItem(int position, boolean isPortrait) {
        // Folder that receives the copied image; mkdir creates only this last level, not any
        // missing parents.
        File outputBg = new File(listener.activity.getApplicationContext().getFilesDir(), "testdataenvelope/images");
        if (!outputBg.exists()) {
            outputBg.mkdir();
        }
        // position indexes the landscape background list, so it must match the list the adapter
        // shows.
        String imageUrl = ((BGDatum) listener.activity.dashBoard.getLandScapeList().getBGData().get(position)).getBGPath();
        FileDownloader.downloadFile(listener.activity.getApplicationContext(), imageUrl, "testdataenvelope", "img_EnvelopeBg.png", new ImageDownloadCallback(this, outputBg));
    }
}
