// Stand-in for AGConnect's per-package instance (Huawei AppGallery Connect is not served): the
// registry entry app.registry.InstanceRegistry builds for a package name; it keeps the context and
// the name.
package instance;

import android.content.Context;

import app.registry.InstanceRegistry;

public class PackageInstance extends InstanceRegistry {
    public final Context context;
    public final String packageName;

    public PackageInstance(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }
}
