// Stand-in for Huawei HMS DynamicModule (not served): no HMS dynamic module is installed on this
// machine, so no module has a local version and loading one fails with a LoadingException.
package com.huawei.hms.feature.dynamic;

import android.content.Context;
import android.os.Bundle;

public class DynamicModule {
    public static final int PREFER_REMOTE = 0;

    public final Context moduleContext;

    public DynamicModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    public static void enable3rdPhone(String moduleName, boolean enable) {
    }

    public static void enableLowEMUI(String moduleName, boolean enable) {
    }

    public static int getLocalVersion(Context context, String moduleName) {
        return 0;
    }

    public static DynamicModule load(Context context, int strategy, String moduleName) throws LoadingException {
        Bundle bundle = new Bundle();
        bundle.putString("module_name", moduleName);
        throw new LoadingException("No dynamic module " + moduleName + " is installed", bundle);
    }

    public Context getModuleContext() {
        return moduleContext;
    }

    public static class LoadingException extends Exception {
        public final Bundle bundle;

        public LoadingException(String message, Bundle bundle) {
            super(message);
            this.bundle = bundle;
        }

        public Bundle getBundle() {
            return bundle;
        }
    }
}
