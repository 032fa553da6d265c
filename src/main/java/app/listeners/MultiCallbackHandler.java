package app.listeners;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.Toast;

import com.FenroVel.EViteMaker.imagecroper.CropActivity;
import com.FenroVel.EViteMaker.imagecroper.ManualBGRemoverActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.o1_2;
import com.shafi.basic_image_picker.activity.ImageUtilActivity;
import com.shafi.basic_image_picker.model.ImageUtilConfig;

import df.g0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;

import s8.z_2;

import w8.o0_2;
import w8.r_2;

/**
 * Implements many single-method callbacks. Each method casts owner to the type its callback
 * expects, so an instance only works for the callbacks that match the object it was built with.
 */
public final class MultiCallbackHandler implements app.garvotec.GarvotecDialog.SaveBitmapTask.OnSaveListener, OnSuccessListener, androidx.activity.result.b_2, nj.h_2, app.garvotec.ResultCallback, z_2.b_2, w8.e_2.b_2, fb.a_2, we.a_2.a_3, OnCompleteListener, SuccessContinuation {

    public final Object owner;

    public MultiCallbackHandler(Object owner){
        this.owner = owner;
    }

    @Override
    public void onResult(int index, String value) {
        // owner must be a String array with at least one slot. The value always goes to slot 0,
        // and index is ignored.
        String[] copy = (String[]) this.owner;
        copy[0] = value;
    }

    @Override
    public final Object apply(Object database) {
        z_2 owner = (z_2) this.owner;
        SQLiteDatabase db = (SQLiteDatabase) database;

        Objects.requireNonNull(owner);

        // The dropped-event rows are deleted first, then the upload time from owner.b.a() is
        // stored. Both statements run on the same database.
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + owner.b.a()).execute();
        return null;
    }

    @Override
    public final void onFileSaved(File file) {
        CropActivity cropActivity = (CropActivity) this.owner;
        Objects.requireNonNull(cropActivity);
        cropActivity.startActivityForResult((new Intent(cropActivity.getApplicationContext(), ManualBGRemoverActivity.class)).putExtra("bg_image_path", file.getAbsolutePath()), 12);
    }

    @Override
    public final void d(o0_2.b_2 listener) {
        r_2.b_2 owner = (r_2.b_2)this.owner;
        listener.onMediaItemTransition(owner.s, owner.r);
    }


    @Override
    public void f(we.b_2 future) {
        le.a_2 owner =  (le.a_2)this.owner;
        // Locking owner makes the assignment and the b(owner.d) call one step for other code that
        // locks the same object. A null result registers nothing.
        synchronized(owner){
            owner.b = (xc.b_2) future.get();
            xc.b_2 analytics = owner.b;
            if(analytics != null){
                analytics.b(owner.d);
            }
            return;
        }
    }

    @Override
    public final void onActivityResult(Object result) {

        Uri uri = (Uri) result;

        String receivedFileName;
        Cursor cursor;
        long fileSize;
        FileOutputStream fileOutputStream;
        File file;

        ImageUtilActivity imageUtilActivity = (ImageUtilActivity)owner;
        imageUtilActivity.getClass();

        if (uri != null) {
            cursor = imageUtilActivity.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                int nameIndex = cursor.getColumnIndex("_display_name");
                int sizeIndex = cursor.getColumnIndex("_size");
                cursor.moveToFirst();
                String originalName = cursor.getString(nameIndex);
                receivedFileName = xn.o_2.P0(originalName, '.', null, 2);
                fileSize = cursor.getLong(sizeIndex);
                cursor.close();

                ImageUtilConfig config = imageUtilActivity.a;
                if (config == null) {
                    qn.f_2.Y("config");
                    throw null;
                }
                // With no limit configured, any size passes. Example: a limit of 25 gives
                // 26,214,400 bytes, so a 30 MB file is rejected.
                boolean sizeExceeded = false;
                if (config.getVideoSizeLimit() != null) {
                    ImageUtilConfig limitConfig = imageUtilActivity.a;
                    if (limitConfig == null) {
                        qn.f_2.Y("config");
                        throw null;
                    }
                    Integer videoSizeLimit = limitConfig.getVideoSizeLimit();
                    // the limit is given in megabytes
                    sizeExceeded = fileSize > videoSizeLimit.intValue() * 1024 * 1024;
                }

                if (sizeExceeded) {
                    ImageUtilConfig messageConfig = imageUtilActivity.a;
                    if (messageConfig == null) {
                        qn.f_2.Y("config");
                        throw null;
                    }
                    Toast.makeText(imageUtilActivity, "Video size should not exceed " + messageConfig.getVideoSizeLimit() + " MB", Toast.LENGTH_LONG).show();
                    imageUtilActivity.u.a(androidx.activity.result.h_2.a(f.c_2.d_2.a), null);
                    // The empty name marks a size rejection, so the check below skips any copying
                    // after the toast.
                    receivedFileName = "";
                } else {
                    // The random UUID prefix gives each pick a new cache file name. The result of
                    // P0 becomes the part after the dot.
                    receivedFileName = UUID.randomUUID() + "." + receivedFileName;
                }
            } else {
                // A null name means the query returned no cursor, and it is handled below as an
                // error.
                receivedFileName = null;
            }

            // There are three outcomes: an empty name stops here, a null name reports an error,
            // and any other name copies the content into the cache.
            boolean emptyName = receivedFileName != null && receivedFileName.length() == 0;

            if (!emptyName) {
                if (receivedFileName == null) {
                    ImageUtilActivity.u(imageUtilActivity, true, null, 2);
                } else {
                    imageUtilActivity.q = uri;
                    imageUtilActivity.o = receivedFileName;
                    try {
                        file = new File(imageUtilActivity.getCacheDir(), imageUtilActivity.o);
                        // An existing file or a failed createNewFile is reported as an error and
                        // nothing is overwritten.
                        if (file.exists()) {
                            ImageUtilActivity.u(imageUtilActivity, true, null, 2);
                            return;
                        }

                        if (!file.createNewFile()) {
                            ImageUtilActivity.u(imageUtilActivity, true, null, 2);
                            return;
                        }

                        fileOutputStream = new FileOutputStream(file);
                        Throwable outputError = null;
                        try {
                            ContentResolver contentResolver = imageUtilActivity.getContentResolver();
                            InputStream inputStream = contentResolver.openInputStream(imageUtilActivity.q);
                            if (inputStream != null) {
                                Throwable inputError = null;
                                try {
                                    // The input stream is closed in its own finally before the
                                    // output stream, and the copy error is handed to each close.
                                    hh.a_2.j(inputStream, fileOutputStream, 0, 2);
                                } catch (Throwable copyError) {
                                    inputError = copyError;
                                    throw copyError;
                                } finally {
                                    o1_2.d(inputStream, inputError);
                                }
                            }
                        } catch (Throwable streamError) {
                            outputError = streamError;
                            throw streamError;
                        } finally {
                            o1_2.d(fileOutputStream, outputError);
                        }

                        // The path is stored only after both streams are closed, so w() sees the
                        // complete file.
                        imageUtilActivity.p = file.getAbsolutePath();
                        imageUtilActivity.w();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ImageUtilActivity.u(imageUtilActivity, true, null, 2);
                    }
                }
            }
        } else {
            // A null Uri means nothing was chosen. It passes false to u, unlike the error paths,
            // which pass true.
            ImageUtilActivity.u(imageUtilActivity, false, null, 2);
        }
    }

    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) owner).cancel(false);
    }

    @Override
    public void onSuccess(Object o) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.owner;
        g0_2 subscriber = (g0_2) o;
        // Syncing needs g.b() to be true and a non-null h.a(). The flag is read under the
        // subscriber's lock, and a sync with delay 0 is scheduled only when none is pending.
        if(firebaseMessaging.g.b() && (subscriber.h.a() == null ? false : true)){
            boolean syncScheduled;
            synchronized (subscriber) {
                syncScheduled = subscriber.g;
            }
            if (!syncScheduled) {
                subscriber.g(0L);
            }
        }
    }

    @Override
    public Task then(Object o) {
        tf.b_2 owner = (tf.b_2) this.owner;
        Task firstTask = owner.c.b();
        Task secondTask = owner.d.b();
        // whenAllComplete waits for both tasks whether they succeed or fail. The continuation then
        // runs on owner.b and receives both tasks.
        return Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(owner.b, new tf.a_2(owner, firstTask, secondTask));
    }

}
