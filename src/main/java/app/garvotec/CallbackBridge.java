/*
 * Routes two unrelated callbacks to one stored owner object. A finished bitmap save goes to a
 * GarvotecDialog's result listener, and a touch-exploration change toggles a SearchBar's
 * focusability.
 */
package app.garvotec;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.search.SearchBar;

import java.io.File;

public final class CallbackBridge implements GarvotecDialog.SaveBitmapTask.OnSaveListener, AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    public final Object owner;

    public CallbackBridge(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onFileSaved(File file) {
        // The owner must be a GarvotecDialog here, or the cast throws ClassCastException.
        GarvotecDialog garvotecDialog = (GarvotecDialog) this.owner;
        garvotecDialog.resultListener.output(garvotecDialog.style, file.getAbsolutePath());
    }

    @Override
    public void onTouchExplorationStateChanged(boolean z) {
        ((SearchBar) this.owner).setFocusableInTouchMode(z);
    }
}
