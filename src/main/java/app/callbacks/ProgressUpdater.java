/*
 * Copies the percentage held in the video screen's countHolder[0] onto its progress circle and
 * label; for example, 42 shows as "42%". It touches views, so it belongs on the UI thread.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;

public class ProgressUpdater implements Runnable {
    public final VideoProgressCallback holder;

    public ProgressUpdater(VideoProgressCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        FullscreenActivityVideo video = holder.video;
        video.progressCircle.setProgress(video.countHolder[0]);
        video.progressText.setText("" + video.countHolder[0] + "%");
    }
}
