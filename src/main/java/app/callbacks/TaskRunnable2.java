package app.callbacks;

import android.app.ProgressDialog;

/**
 * Kind 0 dismisses the editor's rewarded-ad progress dialog. first and second are cast to match
 * the kind, so wrong types throw at run time.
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
        }
    }

    public TaskRunnable2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

}
