// Stand-in for the HMS ML Kit remote image-segmentation creator interface (not served). Its proxy
// has no remote module to talk to here, so it creates no delegate.
package remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteSegmenter extends IInterface {
    IInterface createDelegate() throws RemoteException;

    final class SegmenterFactory {
        public static class Proxy implements RemoteSegmenter {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public IInterface createDelegate() {
                return null;
            }
        }
    }
}
