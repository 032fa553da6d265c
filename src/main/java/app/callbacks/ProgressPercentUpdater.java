/*
 * Does the same mapping as ProgressPercentListener: FFmpeg's encoded time as a share of
 * maxProgress, halved and offset by holder.cropSize[0], posted to the ring and the hint text on
 * the UI thread, and capped at a displayed 98% once it goes past 100.
 */
package app.callbacks;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

public class ProgressPercentUpdater implements StatisticsCallback {
    public final VideoExportTask holder;
    public final int maxProgress;

    @Override
    public void apply(Statistics progressEvent) {

        // Example: a time of 6000 against a maxProgress of 20000 gives 30.
        float percent = Float.parseFloat(String.valueOf(progressEvent.getTime())) / maxProgress * 100.0F;
        // Second half of the overall progress, offset by the value already reached
        int progress = (int) (percent / 2.0F + holder.cropSize[0]);

        // Continuing the example, 30 / 2 + cropSize[0] of 50 gives 65, which is shown as is. Only
        // values of 101 or more switch to the fixed 98%.
        if (progress > 100) {
            holder.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    holder.activity.progressRing.setProgress(98.0F);
                    holder.activity.hintText.setText("98%");
                }
            });
        } else {
            holder.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    holder.activity.progressRing.setProgress(progress);
                    holder.activity.hintText.setText(progress + "%");
                }
            });

        }

    }

    /**
     * i is the maxProgress divisor; a value of 0 makes every result fall into the 98% case or into
     * 0.
     */
    public ProgressPercentUpdater(VideoExportTask videoExportTask, int i) {
        this.holder = videoExportTask;
        this.maxProgress = i;
    }
}
