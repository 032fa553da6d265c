package app.callbacks;

import android.app.ProgressDialog;

/**
 * One runnable serves three jobs, chosen by kind. first and second are cast to match the kind, so
 * wrong types throw at run time.
 */
public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                RewardEarnedListener2 listener = (RewardEarnedListener2) first;
                ProgressDialog dialog = (ProgressDialog) second;
                // Same guard as DismissDialogTask: only a showing dialog of a live activity is
                // dismissed.
                if (dialog != null && dialog.isShowing() && !listener.host.activity.isFinishing() && !listener.host.activity.isDestroyed()) {
                    dialog.dismiss();
                }
                break;
            }
            case 1:
                ((sa.k_2.a_2) first).b((sa.k_2) second);
                break;
            // Every kind other than 0 and 1 lands here.
            default: {
                of.g_2 target = (of.g_2) first;
                com.google.firebase.perf.v1.b_2 result = target.b(
                        (qf.e_2) second
                );
                // A null result is not added.
                if (result != null) {
                    target.b.add(result);
                }
                break;
            }
        }
    }

    public TaskRunnable2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

}
