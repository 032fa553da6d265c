package app.callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TaskHelper$SuccessListener;
import com.skydoves.powermenu.AbstractPowerMenu;

import imagepicker.view.SnackBarView;

import java.util.Objects;

/**
 * One Runnable serves several unrelated tasks. type picks the branch and fixes how target and
 * argument are cast, so a mismatched pair fails with ClassCastException.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchRunnable2(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // The dialog is dismissed only if it is showing and the owning activity is still
            // alive. A null dialog does nothing.
            case 0:
                TaskHelper$SuccessListener successListener = (TaskHelper$SuccessListener) this.target;
                ProgressDialog progressDialog = (ProgressDialog) this.argument;
                Objects.requireNonNull(successListener);
                if (progressDialog != null) {
                    if (progressDialog.isShowing() && !successListener.this$0.owner.this$2.this$1.this$0.handler.this$0.isFinishing() && !successListener.this$0.owner.this$2.this$1.this$0.handler.this$0.isDestroyed()) {
                        progressDialog.dismiss();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                ad.r_2 providerSet = (ad.r_2) this.target;
                we.b_2 provider = (we.b_2) this.argument;
                // Under the set's lock, while b is null the provider itself is queued in a. After
                // that its value is added to b directly.
                synchronized (providerSet) {
                    if (providerSet.b == null) {
                        providerSet.a.add(provider);
                    } else {
                        providerSet.b.add(provider.get());
                    }
                }
                return;
            case 2:
                hf.u_2 prefsHolder = (hf.u_2) this.target;
                Context context = (Context) this.argument;
                // The preferences are loaded once. Later calls, or a null context, leave a
                // unchanged.
                if (prefsHolder.a == null && context != null) {
                    prefsHolder.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            case 3:
                AbstractPowerMenu powerMenu = (AbstractPowerMenu) this.target;
                View anchor = (View) this.argument;
                // A negative y offset of the anchor's measured height places the popup over the
                // anchor, e.g. a 48 px anchor gives -48.
                powerMenu.o.showAsDropDown(anchor, 0, -anchor.getMeasuredHeight());
                return;
            // Every other type value lands here and forwards the click and view to the listener.
            default:
                View.OnClickListener onClickListener = (View.OnClickListener) this.target;
                View view = (View) this.argument;
                Interpolator interpolator = SnackBarView.a;
                qn.f_2.l(onClickListener, "$onClickListener");
                onClickListener.onClick(view);
                return;
        }
    }
}
