/*
 * Runnable that cancels the notification with id 1 through the NotificationManager given at
 * construction.
 */
package app.callbacks;

import android.app.NotificationManager;

public class CancelNotificationRunnable implements Runnable {
    public final NotificationManager notificationManager;

    public CancelNotificationRunnable(PdfDialogFragment.PdfJsBridge helper, NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Override
    public void run() {
        notificationManager.cancel(1);
    }
}
