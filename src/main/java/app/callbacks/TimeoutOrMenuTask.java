package app.callbacks;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GarvotecUploadHandler;

import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.CircularEffect;

import app.effects.CircularEffectLayoutListener;

import retrofit2.Call;

/**
 * Kind 0 handles an upload timeout. Any other kind shows a PowerMenu and attaches its circular
 * effect.
 */
public final class TimeoutOrMenuTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TimeoutOrMenuTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                GarvotecUploadHandler handler = (GarvotecUploadHandler) this.first;
                Call call = (Call) this.second;
                ProgressDialog dialog = (ProgressDialog) this.third;
                // Because everything is gated on this check, a timeout that fires after the call
                // was cancelled does nothing.
                if (!call.isCanceled()) {
                    call.cancel();
                    // Dismissal goes through the UI thread, with the same activity guard as
                    // DialogDismissTask.
                    handler.activity.runOnUiThread(new DialogDismissTask(handler, dialog, 0));
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(handler.activity.getApplicationContext(), "Server taking too long. Please try again.", 1)
                            .show();
                }
                return;
            }
            default: {
                AbstractPowerMenu menu = (AbstractPowerMenu) this.first;
                View anchor = (View) this.second;
                Runnable action = (Runnable) this.third;
                if (menu.v) {
                    // Gravity 17 is Gravity.CENTER, with zero offsets from the anchor.
                    menu.d.showAtLocation(anchor, 17, 0, 0);
                }
                CircularEffect effect = menu.z;
                // With a null effect no layout listener is added. BODY and INNER each attach to a
                // different view.
                if (effect != null) {
                    if (effect.equals(CircularEffect.BODY)) {
                        menu.o.getContentView().addOnLayoutChangeListener(new CircularEffectLayoutListener(menu));
                    } else if (menu.z.equals(CircularEffect.INNER)) {
                        menu.u.b.addOnLayoutChangeListener(new CircularEffectLayoutListener(menu));
                    }
                }
                // The action runs last, whether or not the menu was shown.
                action.run();
                return;
            }
        }
    }
}
