package app.callbacks;

import m4.f_2;
import m4.g_2;

/**
 * Same calculation as ProgressPercentListener. A change to the formula or the 98% cap has to go
 * into both.
 */
public class ProgressPercentUpdater implements g_2 {
    public final VideoExportTask holder;
    public final int maxProgress;

    @Override
    public void a(f_2 progressEvent) {

        // Example: f = 30 and maxProgress = 60 give 50%. With cropSize[0] = 50 the bar reaches 75.
        float percent = Float.parseFloat(String.valueOf(progressEvent.f)) / maxProgress * 100.0F;
        // Second half of the overall progress, offset by the value already reached
        int progress = (int) (percent / 2.0F + holder.cropSize[0]);

        // Values past 100 are capped at 98% on display.
        if (progress > 100) {
            holder.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    holder.activity.progressView.setProgress(98.0F);
                    holder.activity.progressText.setText("98%");
                }
            });
        } else {
            holder.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    holder.activity.progressView.setProgress(progress);
                    holder.activity.progressText.setText(progress + "%");
                }
            });

        }

    }

    public ProgressPercentUpdater(VideoExportTask videoExportTask, int i) {
        this.holder = videoExportTask;
        this.maxProgress = i;
    }
}
