// Stand-in for the per-view listener of Material's MultiViewUpdateListener, which Material keeps
// package-private, so code outside it can't implement the served one: applies an animator's
// current value to one view.
package animators;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimatorHelper {
    public interface UpdateListener {
        void applyTranslation(ValueAnimator valueAnimator, View view);
    }
}
