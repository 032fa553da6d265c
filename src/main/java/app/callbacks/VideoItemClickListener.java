package app.callbacks;

import android.view.View;

import app.garvotec.AppState;

/**
 * Plays the HD video at the clicked row in the owner's player.
 */
public class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter holder;
    public final int position;

    /**
     * position is fixed when the listener is made. If videoList changes later, it can point at
     * another item or past the end.
     */
    public VideoItemClickListener(VideoListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String pos = "" + position;
        int selectedPosition = Integer.parseInt(pos);

        // Retrieve the video URL based on the selected position
        String url = holder.owner.videoList.get(selectedPosition).getHDVideoPath();

        // The path goes through AppState.videoCacheProxy.getProxyUrl before it is handed to the player.
        String webUrl = AppState.videoCacheProxy.getProxyUrl(url);
        holder.owner.videoPlayer.setUpLazy(webUrl, true, null, null, "Fenrovel");
        holder.owner.videoPlayer.startPlayLogic();
    }
}
