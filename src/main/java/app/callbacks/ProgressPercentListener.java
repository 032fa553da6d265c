/*
 * An FFmpeg statistics callback that turns encoded time into a percentage for VideoExportTask. The
 * share of maxProgress is halved and offset by holder.cropSize[0], and results above 100 are shown
 * as 98%. Updates go through runOnUiThread because they touch views.
 */
package app.callbacks;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

public class ProgressPercentListener implements StatisticsCallback {
    public final VideoExportTask holder;
    public final int maxProgress;

    @Override
    public void apply(Statistics progressEvent) {
        // Example: a time of 15000 against a maxProgress of 30000 gives 50. If maxProgress is 0,
        // float division gives Infinity, or NaN when the time is also 0.
        float percent = Float.parseFloat(String.valueOf(progressEvent.getTime())) / maxProgress * 100.0F;
        // Continuing the example, 50 / 2 + cropSize[0] of 50 gives 75. Infinity casts to
        // Integer.MAX_VALUE and shows 98%; NaN casts to 0.
        int progress = (int) (percent / 2.0F + holder.cropSize[0]);
        // For example, a cropSize[0] of 60 with a full 100 gives 110, which is displayed as 98%
        // rather than 100%.
        if (progress > 100) {
            holder.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    holder.activity.progressRing.setProgress(98.0F);
                    holder.activity.hintText.setText("98%");
                }
            });
        } else {
            // UI update on the main thread
            holder.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The int value is used for both the ring and the text, so the two always
                    // agree.
                    holder.activity.progressRing.setProgress(progress);
                    holder.activity.hintText.setText(progress + "%");
                }
            });
        }
    }

    public ProgressPercentListener(VideoExportTask holder, int maxProgress) {
        this.holder = holder;
        this.maxProgress = maxProgress;
    }
}
