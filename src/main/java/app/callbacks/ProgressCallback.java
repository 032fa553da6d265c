/*
 * Kotlin callback that scales an Integer count so that maxProgress maps to 50, stores the result
 * in a shared one-element array and posts a ProgressUpdater2 to the UI thread.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;
import kotlin.jvm.functions.Function1;

public class ProgressCallback implements Function1<Object, Object> {

  public final FullscreenActivity activity;
  public final int[] progress;
  public final float maxProgress;

  public ProgressCallback(FullscreenActivity activity, int[] progress, float maxProgress) {
    this.activity = activity;
    this.progress = progress;
    this.maxProgress = maxProgress;
  }

  @Override
  public Object invoke(Object arg) {
    // The int product is divided as a float and then truncated: 30 of 60 gives 1500 / 60.0 = 25.
    this.progress[0] = (int) (((Integer) arg) * 50 / this.maxProgress);
    this.activity.runOnUiThread(new ProgressUpdater2(this));
    return null;
  }
}
