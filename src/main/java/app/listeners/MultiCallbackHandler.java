/*
 * Implements four unrelated callbacks in one class and casts owner to a different type in each: a
 * String array for onResult, an EventStore for apply, a CropActivity for onFileSaved and a
 * ScheduledFuture for onComplete. An owner that does not match the callback being invoked throws
 * ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.FenroVel.EViteMaker.imagecroper.CropActivity;
import com.FenroVel.EViteMaker.imagecroper.ManualBGRemoverActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import eventstore.EventStore;

public final class MultiCallbackHandler implements app.garvotec.GarvotecDialog.SaveBitmapTask.OnSaveListener, app.garvotec.ResultCallback, EventStore.Function, OnCompleteListener {

    public final Object owner;

    public MultiCallbackHandler(Object owner){
        this.owner = owner;
    }

    @Override
    public void onResult(int index, String value) {
        String[] copy = (String[]) this.owner;
        // The value always goes to slot 0 whatever the index, so the array needs at least one
        // element.
        copy[0] = value;
    }

    @Override
    public final Object apply(Object database) {
        EventStore owner = (EventStore) this.owner;
        SQLiteDatabase db = (SQLiteDatabase) database;

        Objects.requireNonNull(owner);

        // The dropped-event rows are deleted first, then the upload time from the store's wall
        // clock is stored. Both statements run on the same database.
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + owner.wallClock.getTime()).execute();
        return null;
    }

    @Override
    public final void onFileSaved(File file) {
        CropActivity cropActivity = (CropActivity) this.owner;
        Objects.requireNonNull(cropActivity);
        // Request code 12 is the same one ClickDispatcher uses when no bitmap was saved.
        cropActivity.startActivityForResult((new Intent(cropActivity.getApplicationContext(), ManualBGRemoverActivity.class)).putExtra("bg_image_path", file.getAbsolutePath()), 12);
    }

    /**
     * cancel(false) lets a running future finish without interruption, and it runs whatever the
     * task's outcome.
     */
    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) owner).cancel(false);
    }

}
