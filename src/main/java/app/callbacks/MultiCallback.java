/*
 * Groups four small callbacks in one class, exposed as shared instances told apart by kind:
 * logging a Firestore failure, reading event-store transport contexts from SQLite, moving a view
 * sideways as an animation runs, and returning a Firebase registrar's components. Only onFailure
 * reads kind, and kind 0 and every other kind log the same message.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import animators.ViewAnimatorHelper;
import eventstore.ContextRowMapper;
import eventstore.EventStore;
import transport.Encoding;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.List;

public final class MultiCallback implements OnFailureListener, EventStore.Function, ViewAnimatorHelper.UpdateListener, ComponentRegistrarProcessor {

    /**
     * The other interface methods behave the same for every instance, whatever its kind.
     */
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    public static final MultiCallback LOG_ERROR_LISTENER = new MultiCallback(0);

    public static final MultiCallback ROW_MAPPER = new MultiCallback(1);

    public static final MultiCallback TRANSLATION_UPDATER = new MultiCallback(3);

    public static final MultiCallback COMPONENT_COLLECTOR = new MultiCallback(4);

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case SPLASH_FAILURE: {
                int privateMode = Hamsavahini_SplashActivity_HH.PRIVATE_MODE;
                android.util.Log.e("Firestore", "Error: " + e.getMessage());
                break;
            }

            default:
                android.util.Log.e("Firestore", "Error: " + e.getMessage());
                break;
        }
    }

    @Override
    public Object apply(Object arg0) {
        // The argument must be an open SQLiteDatabase.
        final SQLiteDatabase database = ((SQLiteDatabase) arg0);
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        // The join keeps only contexts with at least one row in events, and distinct drops the
        // repeats when a context has several events; each remaining row goes through the shared
        // row mapper.
        return (List) EventStore.withCursor(
                database.rawQuery(("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM "
                        + "transport_contexts AS t, events AS e WHERE e.context_id = t._id"), new String[0]),
                ContextRowMapper.INSTANCE);
    }

    @Override
    public void applyTranslation(ValueAnimator valueAnimator, View v) {
        // The animated value must be a Float, so the animator must produce floats; it becomes the
        // view's X translation in pixels.
        Float arg0 = (Float) valueAnimator.getAnimatedValue();
        v.setTranslationX(arg0);
    }

    @Override
    public java.util.List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    private static final int SPLASH_FAILURE = 0;
}
