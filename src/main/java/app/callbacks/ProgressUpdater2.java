/*
 * Copies the shared progress value, the first element of the callback's array, onto its activity's
 * progress ring and hint text, so 42 shows as "42%".
 */
package app.callbacks;

public class ProgressUpdater2 implements Runnable {

    public final ProgressCallback progressHolder;

    public ProgressUpdater2(ProgressCallback progressHolder) {
        this.progressHolder = progressHolder;
    }

    @Override
    public void run() {
        ProgressCallback progressHolder = this.progressHolder;

        progressHolder.activity.progressRing.setProgress(progressHolder.progress[0]);

        progressHolder.activity.hintText.setText((new StringBuilder("").append(this.progressHolder.progress[0]).append("%").toString()));
    }
}
