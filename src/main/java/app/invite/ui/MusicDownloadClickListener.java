package app.invite.ui;

import android.view.View;
import android.webkit.URLUtil;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MusicSelectionActivity_HH;
import com.FenroVel.EViteMaker.models.MusicData.MusicClas;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

import java.util.Objects;

/**
 * Downloads the tapped track into the app music directory and registers a listener that tracks it
 * by file name.
 */
public class MusicDownloadClickListener implements  View.OnClickListener{
    public final MusicAdapter adapter;
    public final MusicAdapter.MusicViewHolder holder;
    public final int position;
    public MusicDownloadClickListener(MusicAdapter adapter, MusicAdapter.MusicViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        int selectedPosition = adapter.selectedPosition;
        // The spinner replaces the play button while the download runs.
        holder.playButton.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
        MusicClas musicData = adapter.musics.get(position);
        // The adapter must be the screen's SongListAdapter type so that the hosting activity can be
        // reached.
        Hamsavahini_MusicSelectionActivity_HH activity = ((Hamsavahini_MusicSelectionActivity_HH.MusicListLoader.LoadCallback.SongListAdapter) adapter).innerOwner.outerOwner.activity;
        String downloadUrl = musicData.getMusicFilePath();
        String savePath = AppState.musicDirectory;
        downloadMusicFile(activity, downloadUrl, savePath);
        // Must come after downloadMusicFile, which may create activity.downloader; a listener added
        // earlier could sit on no instance or a closed one. The name is guessed the same way as the saved
        // file, e.g. ".../song.mp3" gives "song.mp3".
        activity.downloadListener = new app.callbacks.MusicDownloadListener(activity, position, URLUtil.guessFileName(downloadUrl, null, null));
        activity.downloader.addListener(activity.downloadListener);
    }
    public void downloadMusicFile(Hamsavahini_MusicSelectionActivity_HH activity, String musicUrl, String saveDir) {
        // Fails fast with a NullPointerException before any download state is touched.
        Objects.requireNonNull(activity);
        String fileName = URLUtil.guessFileName(musicUrl, null, null);
        // This configuration runs at most three downloads at once. A new instance is stored in
        // activity.downloader only when none is open yet.
        final FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(activity)
                .setDownloadConcurrentLimit(3)
                .build();

        if (activity.downloader == null || activity.downloader.isClosed()) {
            activity.downloader = Fetch.Impl.getInstance(fetchConfiguration);
        }
        String musicFileUrl = musicUrl;
        // The target path is the music directory joined with the guessed file name.
        String filePath = saveDir + fileName;
        Request musicRequest = new Request(musicFileUrl, filePath);
        musicRequest.setPriority(Priority.HIGH);
        // Allowed on any network type, not only unmetered ones.
        musicRequest.setNetworkType(NetworkType.ALL);

        // Enqueue success is ignored here; a failed enqueue restores the play button. Progress and
        // completion reach the listener that onClick adds.
        Func<Request> enqueuedCallback = request -> {
        };

        Func<Error> errorCallback = error -> {
            holder.progressBar.setVisibility(View.GONE);
            holder.playButton.setVisibility(View.VISIBLE);
        };

        activity.downloader.enqueue(musicRequest, enqueuedCallback, errorCallback);
    }
}
