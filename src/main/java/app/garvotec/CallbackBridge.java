package app.garvotec;

import java.io.File;

public final class CallbackBridge implements GarvotecDialog.SaveBitmapTask.OnSaveListener {
    public final Object owner;

    public CallbackBridge(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onFileSaved(File file) {
        GarvotecDialog garvotecDialog = (GarvotecDialog) this.owner;
        garvotecDialog.resultListener.output(garvotecDialog.style, file.getAbsolutePath());
    }
}
