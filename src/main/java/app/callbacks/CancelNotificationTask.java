/*
 * Runnable that cancels the notification with id 1 through the NotificationManager it was given.
 */
package app.callbacks;

import android.app.NotificationManager;

public class CancelNotificationTask implements Runnable {
    public final NotificationManager notificationManager;

    public CancelNotificationTask(WebViewDialogFragment.PdfBlobBridge pdfBlobBridge, NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Override
    public void run() {
        // Only a notification posted with id 1 and no tag is removed.
        this.notificationManager.cancel(1);
    }
}
