package app.garvotec;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.search.SearchBar;

import java.io.File;

import w8.l0_2;
import w8.o0_2;
import w8.r_2;

public final class CallbackBridge implements GarvotecDialog.SaveBitmapTask.OnSaveListener, w8.e_2.b_2, AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    public final Object owner;

    public CallbackBridge(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onFileSaved(File file) {
        GarvotecDialog garvotecDialog = (GarvotecDialog) this.owner;
        garvotecDialog.resultListener.output(garvotecDialog.style, file.getAbsolutePath());
    }

    @Override
    public void d(o0_2.b_2 listener) {
        l0_2 playbackInfo = ((r_2.b_2) this.owner).a;
        listener.onTracksChanged(playbackInfo.g, (pa.j_2) playbackInfo.h.c);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean z) {
        int i = SearchBar.z;
        ((SearchBar) this.owner).setFocusableInTouchMode(z);
    }
}
