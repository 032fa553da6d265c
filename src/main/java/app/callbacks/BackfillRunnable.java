/*
 * Runnable whose kind picks its action: kind 0 shows an "Image not found!" toast through a
 * PreviewLoadFallbackListener's activity, and any other kind runs one index backfill and then
 * schedules the next one, so backfill passes repeat for as long as the AsyncQueue keeps running
 * its tasks.
 */
package app.callbacks;

import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.PreviewLoadFallbackListener;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Logger;

public final class BackfillRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BackfillRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PreviewLoadFallbackListener listener = (PreviewLoadFallbackListener) this.target;
                Toast.makeText(listener.holder.activity.getApplicationContext(), "Image not found!", Toast.LENGTH_SHORT).show();
                break;
            default:
                IndexBackfiller.Scheduler backfiller = (IndexBackfiller.Scheduler) this.target;
                IndexBackfiller outer = backfiller.owner;
                // One persistence transaction runs the whole backfill, and its Integer result is
                // the document count logged below.
                int written = ((Integer) outer.persistence.runTransaction("Backfill Indexes", outer::backfill)).intValue();
                Logger.debug("IndexBackfiller", "Documents written: %s", new Object[]{written});
                long delay = IndexBackfiller.BACKFILL_DELAY_MS;
                // Kind 1 keeps the next run on the backfill branch, delayed by BACKFILL_DELAY_MS.
                backfiller.asyncQueue.enqueueAfterDelay(AsyncQueue.TimerId.INDEX_BACKFILL, delay, new BackfillRunnable(backfiller, 1));
        }
    }
}
