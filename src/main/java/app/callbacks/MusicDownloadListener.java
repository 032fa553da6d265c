/*
 * Listens to a Fetch download of one music file for the music selection screen. On completion, if
 * the file exists on disk, it points localAdapter at the list the screen now shows: selected songs
 * when applied, filtered songs while searching, otherwise the current category's music. It then
 * records filePath as local, refreshes the row at position and detaches activity.downloadListener.
 * An error toasts and does the same refresh and detach without recording the path. All other Fetch
 * callbacks do nothing.
 */
package app.callbacks;

import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MusicSelectionActivity_HH;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.DownloadBlock;

import java.io.File;
import java.util.List;

public class MusicDownloadListener implements FetchListener {
    public final Hamsavahini_MusicSelectionActivity_HH activity;
    /**
     * The adapter row to refresh. It must index the same list that is handed to the adapter just
     * before.
     */
    public final int position;
    /**
     * The path added to localFileNames. It is not compared with download.getFile() here.
     */
    public final String filePath;

    public MusicDownloadListener(Hamsavahini_MusicSelectionActivity_HH activity, int position, String filePath) {
        this.activity = activity;
        this.position = position;
        this.filePath = filePath;
    }

    @Override
    public void onCompleted(Download download) {
        // The existence check decides the outcome. If the file is missing, only a toast is shown,
        // and the listener stays registered and the row is not refreshed.
        if (new File(download.getFile()).exists()) {
            // isApplied is checked before isSearching, so when both are true the selected songs
            // list is used.
            if (activity.isApplied) {
                activity.localAdapter.setMusicList(activity.selectedSongs);
                activity.localFileNames.add(filePath);
                activity.localAdapter.notifyItemChanged(position);
                // Removes the listener held in activity.downloadListener, so that field must refer
                // to the listener registered for this download.
                activity.downloader.removeListener(activity.downloadListener);
            } else if (activity.isSearching) {
                activity.localAdapter.setMusicList(activity.filteredSongs);
                activity.localFileNames.add(filePath);
                activity.localAdapter.notifyItemChanged(position);
                activity.downloader.removeListener(activity.downloadListener);
            } else {
                // selectedIndex must be in range for getMusicRoot(), or the get throws.
                activity.localAdapter.setMusicList(activity.musicData.getMusicRoot().get(activity.selectedIndex).getMusicClass());
                activity.localFileNames.add(filePath);
                activity.localAdapter.notifyItemChanged(position);
                activity.downloader.removeListener(activity.downloadListener);
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Something wrong with this file Please try later", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
        // The toast comes first. filePath is not recorded, so the refreshed row does not gain the
        // downloaded state.
        Toast.makeText(activity.getApplicationContext(), "Something wrong with this file Please try later", Toast.LENGTH_LONG).show();
        if (activity.isApplied) {
            activity.localAdapter.setMusicList(activity.selectedSongs);
            activity.localAdapter.notifyItemChanged(position);
            activity.downloader.removeListener(activity.downloadListener);
        } else if (activity.isSearching) {
            activity.localAdapter.setMusicList(activity.filteredSongs);
            activity.localAdapter.notifyItemChanged(position);
            activity.downloader.removeListener(activity.downloadListener);
        } else {
            activity.localAdapter.setMusicList(activity.musicData.getMusicRoot().get(activity.selectedIndex).getMusicClass());
            activity.localAdapter.notifyItemChanged(position);
            activity.downloader.removeListener(activity.downloadListener);
        }
    }

    @Override
    public void onAdded(Download download) {

    }

    @Override
    public void onQueued(Download download, boolean b) {

    }

    @Override
    public void onWaitingNetwork(Download download) {

    }

    @Override
    public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int i) {

    }

    @Override
    public void onStarted(Download download, List<? extends DownloadBlock> list, int i) {

    }

    @Override
    public void onProgress(Download download, long l, long l1) {
        int progress = download.getProgress();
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
}
