/*
 * Shows an "Image not found!" toast for a PreviewLoadListener target, using the application
 * context of its holder's activity; any kind other than 0 does nothing.
 */
package app.callbacks;

import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.PreviewLoadListener;

/** Kind 0: a caricature style's preview did not load (PreviewLoadListener); a toast says so. */
public final class PreviewFailureRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PreviewFailureRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                PreviewLoadListener listener = (PreviewLoadListener) target;
                Toast.makeText(listener.holder.activity.getApplicationContext(), "Image not found!", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
