/*
 * Holds two shared Fetch callbacks that differ only by kind. Kind 0 treats its argument as a
 * download error and any other kind treats it as a request. Each cast throws ClassCastException if
 * the argument has another type; otherwise the call returns without changing any state.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

/**
 * Fetch callbacks for errors and requests that ignore their argument.
 */
public final class FetchEventFunc implements Func {
    public static final FetchEventFunc ERROR_CALLBACK = new FetchEventFunc(0);
    public static final FetchEventFunc REQUEST_CALLBACK = new FetchEventFunc(1);
    public final int kind;

    public FetchEventFunc(int kind) {
        this.kind = kind;
    }

    @Override
    public final void call(Object obj) {
        switch (kind) {
            case 0:
                com.tonyodev.fetch2.Error error = (com.tonyodev.fetch2.Error) obj;
                int defaultSelection = EditWeddingDatamanualNew.DEFAULT_SELECTION;
                break;
            default:
                Request request = (Request) obj;
                String text = PdfDialogFragment.shareUrl;
                break;
        }
    }
}
