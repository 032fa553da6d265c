package astronomy;

import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GlideImageLoadListener;

/** Kind 2: a face photo of the caricature field did not load (GlideImageLoadListener); a toast says so. */
public final class EventClickListener implements Runnable {
    public final Object target;
    public final int kind;

    public EventClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                GlideImageLoadListener listener = (GlideImageLoadListener) target;
                Toast.makeText(listener.holder.owner.getApplicationContext(), "image failed to load.", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
