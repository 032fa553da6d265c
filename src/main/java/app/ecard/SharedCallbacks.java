/*
 * Gathers four unrelated callbacks in one class: a codec score, an animator step that copies the
 * animated value to a view's alpha, a success handler that marks the user as synced, and a mapping
 * function. The four static instances are identical objects with no fields, so each behaves the
 * same whichever interface it is used through.
 */
package app.ecard;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.regex.Pattern;

import app.garvotec.AppState;

public final class SharedCallbacks implements OnSuccessListener, MediaCodecUtil.f_2, pb.i_2.a_2, h8.d_2 {
    public static final SharedCallbacks CODEC_SORTER = new SharedCallbacks();
    public static final SharedCallbacks ANIMATOR_UPDATER = new SharedCallbacks();
    public static final SharedCallbacks SYNC_LISTENER = new SharedCallbacks();
    public static final SharedCallbacks BODY_MAPPER = new SharedCallbacks();

    // Scores software decoders highest and the raw MTK audio decoder lowest below API 26.
    @Override
    public int c(final Object object) {
        final com.google.android.exoplayer2.mediacodec.a_2 codecInfo = (com.google.android.exoplayer2.mediacodec.a_2) object;
        final Pattern pattern = MediaCodecUtil.a;
        final String name = codecInfo.a;
        // "c2.android.mp3.decoder" scores 1. "OMX.MTK.AUDIO.DECODER.RAW" scores -1 only when
        // ua.a0_2.a is below 26, and any other name scores 0.
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                ? ua.a0_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }

    @Override
    public void d(final ValueAnimator valueAnimator, final View view) {
        // The animator must produce Float values, and any other type makes this cast throw
        // ClassCastException.
        view.setAlpha((Float) valueAnimator.getAnimatedValue());
    }

    @Override
    public void onSuccess(final Object o) {
        Log.d("Firestore", "User created successfully");
        // Sets only the isUserSynced preference to true, and the success result itself is not
        // read.
        AppState.prefs.putBoolean("isUserSynced", true);
    }

    @Override
    public Object apply(final Object o) {
        return ((com.google.firebase.perf.v1.g_2) o).n();
    }
}
