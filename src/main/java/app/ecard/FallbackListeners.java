/*
 * A stateless class that implements six unrelated callback interfaces, each method standing alone
 * with no shared data. It returns a one-element extractor array, scores codecs by name prefix,
 * ignores one error callback, turns a database-open error into an exception, copies an animated
 * value into a view's vertical translation, and logs failures under the "Firestore" tag.
 */
package app.ecard;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.regex.Pattern;

import app.anim.ViewAnimationHelper;
import app.callbacks.TemplateFieldUtils;
import app.media.extractor.Extractor;
import app.media.extractor.ExtractorFactory;
import app.media.extractor.format.FormatExtractor;
import app.transport.Encoding;
import app.transport.Transformer;
import app.transport.persistence.EventStore;

public final class FallbackListeners implements OnFailureListener, Transformer,
        EventStore.Function, ExtractorFactory, MediaCodecUtil.f_2,
        ViewAnimationHelper.ValueApplier {

    /**
     * The class has no fields, so these six instances behave identically; they differ only in the
     * name callers reference.
     */
    public static final FallbackListeners errorMapper = new FallbackListeners();
    public static final FallbackListeners defaultSelector = new FallbackListeners();
    public static final FallbackListeners noOpCallback = new FallbackListeners();
    public static final FallbackListeners translationUpdater = new FallbackListeners();
    public static final FallbackListeners codecSorter = new FallbackListeners();
    public static final FallbackListeners timeoutHandler = new FallbackListeners();

    @Override
    public Extractor[] createExtractors() {
        // A new array and extractor are built on each call, so callers never share an extractor.
        return new Extractor[]{new FormatExtractor()};
    }

    // Prefers the software "OMX.google" codecs
    @Override
    public int c(Object obj) {
        // Any other argument type fails here with ClassCastException.
        com.google.android.exoplayer2.mediacodec.a_2 codecInfo = (com.google.android.exoplayer2.mediacodec.a_2) obj;
        Pattern pattern = MediaCodecUtil.a;
        // The score is only 1 or 0, so all codecs without the prefix rank equally.
        return codecInfo.a.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public void onError(Exception exc) {

    }

    @Override
    public Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        Encoding encoding = EventStore.encoding;
        // The given throwable becomes the cause, and apply never returns a value; every call ends
        // in this exception.
        throw new SynchronizationException("Timed out while trying to open db.", throwable);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator, View view) {
        // The cast unboxes the animated value, so the animator must produce Float values; an
        // Integer would throw ClassCastException.
        view.setTranslationY((float) valueAnimator.getAnimatedValue());
    }

    @Override
    public void onFailure(Exception e) {
        TemplateFieldUtils.logException(e, android.support.v4.media.b_2.b("Error: "), "Firestore");
    }
}
