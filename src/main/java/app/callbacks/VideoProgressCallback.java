/*
 * Turns a progress count into a percentage of scale, stores it in the video activity's
 * countHolder, and posts a ProgressUpdater to the UI thread.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;

public class VideoProgressCallback implements kotlin.jvm.functions.Function1<Object, Object> {
    public final FullscreenActivityVideo video;
    public final float scale;
    public VideoProgressCallback(FullscreenActivityVideo video, float scale){
        this.video = video;
        this.scale = scale;
    }

    @Override
    public Object invoke(final Object param1) {
        Integer i = (Integer) param1;
        // For example 30 with scale 60 gives 3000 / 60.0, stored as 50.
        video.countHolder[0] = (int) ((i * 100) / scale);
        video.runOnUiThread(new ProgressUpdater(this));

        return null;
    }
}
