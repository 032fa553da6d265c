/*
 * Fetch listener that swaps a downloaded music file into the edit screen's MediaPlayer. Progress
 * events drive the activity's progress bar. On completion the bar is hidden; if the file is
 * present, the listener detaches from the fetcher, the file is loaded, prepared and seeked to the
 * video's current position, and the video player is muted. Errors show a toast and also detach.
 * The other Fetch events have empty bodies.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.DownloadBlock;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.garvotec.AppState;

/**
 * This class is responsible for handling the callbacks related to the downloading of files in the
 * {@link com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew} activity.
 */
public class EditDownloadListener implements FetchListener {
    /**
     * Screen whose progress bar, fetcher, MediaPlayer, video view and music label this listener
     * updates.
     */
    public final EditWeddingDatamanualNew activity;

    /**
     * Constructor for the EditDownloadListener class.
     *
     * @param activity The EditWeddingDatamanualNew activity instance.
     */
    public EditDownloadListener(EditWeddingDatamanualNew activity) {
        this.activity = activity;
    }

    /**
     *
     * This method is called when a download starts.
     *
     * @param download The Download object representing the started download.
     */
    @Override
    public void onStarted(Download download, List<? extends DownloadBlock> list, int i) {

    }
    @Override
    public void onQueued(Download download, boolean b) {

    }

    @Override
    public void onWaitingNetwork(Download download) {

    }

    @Override
    public void onCompleted(Download download) {
        // Hide the progress bar when the download is completed
        activity.progressBar.setVisibility(View.GONE);
        Log.d("DebugTag", "" + download.getStatus().getValue());

        // download.getFile() is the local path Fetch wrote to; a missing file is handled like a
        // failure, with a toast.
        File file = new File(download.getFile());
        if (file.exists()) {
            // Detaching here stops further Fetch events reaching the activity's fetchListener once
            // a usable file has arrived.
            activity.fetcher.removeListener(activity.fetchListener);
            GSYVideoManager mediaPlayerHelper = GSYVideoManager.instance();
            try {
                // The video position is read before the player is reset, so the new track can be
                // seeked to the same point below.
                int pos = activity.videoView.getCurrentPositionWhenPlaying();
                Log.d("DebugTag", "" + pos);
                try {
                    // reset() puts the MediaPlayer back to idle so setDataSource is allowed; the
                    // shared path, music id and label change only after setDataSource succeeds.
                    activity.mediaPlayer.reset();
                    activity.mediaPlayer.setDataSource(file.getAbsolutePath());
                    AppState.selectedMusicPath = file.getAbsolutePath();
                    activity.musicId = -8;
                    activity.musicNameView.setText(AppState.templateDetails.getTemplateData().getMusicName());
                    // Muting the video player leaves the MediaPlayer track as the audio that is
                    // heard.
                    mediaPlayerHelper.setNeedMute(true);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Something wrong with this file Please try later", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    activity.mediaPlayer.prepare();
                    Log.d("DebugTag", "" + activity.videoView.getCurrentPositionWhenPlaying());
                    activity.mediaPlayer.seekTo(pos);
                    // The track starts only if the GSY player is currently playing; otherwise it
                    // stays prepared at the captured position.
                    if (mediaPlayerHelper.getPlayer().isPlaying())
                        activity.mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Show an error message if the downloaded file does not exist
            Toast.makeText(activity, "Something wrong with this file Please try later", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
        // Show an error message and remove the listener
        Toast.makeText(activity, "Something wrong with this file Please try later", Toast.LENGTH_LONG).show();
        // After an error the listener is off the fetcher, so it gets no more events until it is
        // registered again.
        activity.fetcher.removeListener(activity.fetchListener);
    }

    @Override
    public void onProgress(Download download, long l, long l1) {
        // Update the progress bar with the current download progress
        int progress = download.getProgress();
        // Fetch reports progress as a percentage, which goes straight into the bar.
        activity.progressBar.setProgress(progress);
    }



    @Override
    public void onPaused(Download download) {

    }

    @Override
    public void onResumed(Download download) {

    }

    @Override
    public void onCancelled(Download download) {

    }

    @Override
    public void onRemoved(Download download) {

    }

    @Override
    public void onDeleted(Download download) {

    }

    @Override
    public void onAdded(Download download) {

    }


    @Override
    public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int i) {

    }


}
