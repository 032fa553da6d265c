package app.callbacks;

import android.app.ProgressDialog;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.logging.LogWriter;
import app.metrics.ReadingCollector;
import app.player.PlaybackEngine;
import app.player.PlaybackEngineImpl;
import app.player.PlaybackMessage;
import app.player.PlaybackWorker;
import app.timing.Timestamp;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView;
import com.google.common.collect.e3_2;
import com.google.firebase.perf.v1.d_2;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FaceDetectSuccessListener;

import java.util.Date;
import java.util.Objects;

/**
 * Runnable dispatching on kind. 0 dismisses a face detection progress dialog, 1 delivers a
 * playback message, 2 swaps the spherical view's surface, 3 records a time and runs a task, and
 * any other kind stores a reading.
 */
public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredTaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                FaceDetectSuccessListener faceDetectSuccessListener = (FaceDetectSuccessListener) first;
                ProgressDialog progressDialog = (ProgressDialog) second;
                Objects.requireNonNull(faceDetectSuccessListener);
                // The dialog is dismissed only while it is showing and the activity is neither
                // finishing nor destroyed.
                if (progressDialog != null && progressDialog.isShowing() && !faceDetectSuccessListener.owner.activity.isFinishing() && !faceDetectSuccessListener.owner.activity.isDestroyed()) {
                    progressDialog.dismiss();
                    return;
                }
                return;
            case 1:
                PlaybackWorker worker = (PlaybackWorker) first;
                PlaybackMessage message = (PlaybackMessage) second;
                Objects.requireNonNull(worker);
                try {
                    worker.deliverMessage(message);
                    return;
                } catch (ExoPlaybackException e) {
                    // run() cannot throw the checked playback exception. It is logged, then
                    // rethrown wrapped in a RuntimeException.
                    e3_2.i("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 2:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) second;
                // The old texture and surface are kept so they can be released after the
                // replacement is in place.
                SurfaceTexture previousTexture = sphericalGLSurfaceView.q;
                Surface previousSurface = sphericalGLSurfaceView.r;
                sphericalGLSurfaceView.q = surfaceTexture;
                Surface newSurface = new Surface(surfaceTexture);
                sphericalGLSurfaceView.r = newSurface;
                PlaybackEngine.SurfaceTarget surfaceTarget = sphericalGLSurfaceView.s;
                // The new surface is handed over before the old ones are released. A view with no
                // target just stores the new surface.
                if (surfaceTarget != null) {
                    ((PlaybackEngineImpl) surfaceTarget).setSurface(newSurface);
                }
                if (previousTexture != null) {
                    previousTexture.release();
                }
                if (previousSurface != null) {
                    previousSurface.release();
                    return;
                }
                return;
            case 3:
                com.google.firebase.firestore.util.a_2 scheduler = (com.google.firebase.firestore.util.a_2) first;
                Runnable runnable = (Runnable) second;
                Objects.requireNonNull(scheduler);
                // The time is stored before the task runs, so it marks the start rather than the
                // end.
                scheduler.g = new Date().getTime();
                runnable.run();
                return;
            default:
                ReadingCollector collector = (ReadingCollector) first;
                Timestamp timestamp = (Timestamp) second;
                LogWriter logger = ReadingCollector.logger;
                d_2 reading = collector.collectReading(timestamp);
                // A null reading is dropped, not stored.
                if (reading != null) {
                    collector.readings.add(reading);
                    return;
                }
                return;
        }
    }
}
