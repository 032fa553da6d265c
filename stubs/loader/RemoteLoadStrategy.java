// Stand-in for the HMS strategy that loads a module installed by HMS Core (not served): HMS Core
// is not on this machine, so there is no remote module context.
package loader;

import android.content.Context;

public class RemoteLoadStrategy implements ModuleLoadStrategy {
    public Context getRemoteContext(Context context, String moduleName) {
        return null;
    }
}
