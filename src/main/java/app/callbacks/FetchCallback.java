/*
 * Callback for the download library's Func interface whose kind picks how the argument is read:
 * kind 0 treats it as an Error and any other kind as a Request, so a wrong argument type throws
 * ClassCastException.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

public final class FetchCallback implements Func {
    /**
     * Shared instances, so callers need not build one per use; their kind selects the branch in
     * call.
     */
    public static final FetchCallback ON_ERROR = new FetchCallback(0);
    public static final FetchCallback ON_REQUEST = new FetchCallback(1);

    public final int kind;

    public FetchCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void call(Object arg) {
        switch (this.kind) {
            case 0:
                com.tonyodev.fetch2.Error error = (com.tonyodev.fetch2.Error) arg;
                int none = Hamsavahini_TiktokViewActivity_HH.NONE;
                return;
            default:
                Request request = (Request) arg;
        }
    }
}
