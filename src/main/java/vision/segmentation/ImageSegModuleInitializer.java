/*
 * Loads the image-segmentation feature from a dynamic module and gets its delegate, switching to
 * the app's own context when a local copy of the module exists. getDynamicContext asks the remote
 * strategy for the module context, and switchContext decides whether to keep that context or use
 * the app context, then caches the choice. getDynamicDelegate loads the Creator class through the
 * cached context's class loader and builds a delegate; on any failure it forces the switch to the
 * local context. appContext must be set before any of this, or getAppContext throws, and
 * getLoadExceptionBundle loads through DynamicModule again to report why the remote module is
 * unavailable.
 */
package vision.segmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.feature.dynamic.DynamicModule;

import java.util.Locale;

import remote.RemoteSegmenter;
import logging.ModuleLogger;
import loader.LocalLoadStrategy;
import loader.ModuleLoadStrategy;
import loader.RemoteLoadStrategy;

public abstract class ImageSegModuleInitializer implements ModuleInitializer {
    public static final ModuleLoadStrategy localStrategy = new LocalLoadStrategy();
    public static final ModuleLoadStrategy remoteStrategy = new RemoteLoadStrategy();
    public Context appContext;
    /**
     * These are volatile so that a context or delegate cached by one thread is visible to other
     * threads.
     */
    public volatile Context dynamicContext;
    public volatile IInterface dynamicDelegate;

    public Context getAppContext() {
        if (appContext == null) {
            throw new IllegalStateException("initial must be called first");
        }
        return appContext;
    }

    public Context getDynamicContext() {
        if (dynamicContext != null) {
            return dynamicContext;
        }
        // switchContext stores its result in dynamicContext; if the remote context is null, the
        // cached value stays null and the next call tries again.
        switchContext(
                ((RemoteLoadStrategy) remoteStrategy).getRemoteContext(getAppContext(), "huawei_module_mlkit_imgseg"), false
        );
        return dynamicContext;
    }

    public IInterface getDynamicDelegate() {
        if (dynamicDelegate != null) {
            return dynamicDelegate;
        }
        Context dynamicContext = getDynamicContext();
        RemoteSegmenter remoteSegmenter = null;
        if (dynamicContext == null) {
            return null;
        }
        try {
            IBinder creator =
                    (IBinder) dynamicContext
                            .getClassLoader()
                            .loadClass("com.huawei.hms.mlkit.imgseg.Creator")
                            .newInstance();
            if (creator != null) {
                // Use the in-process interface when available, otherwise wrap the binder in a proxy
                IInterface localInterface = creator.queryLocalInterface(
                        "com.huawei.hms.ml.common.imgseg.IRemoteImageSegmentationCreator");
                remoteSegmenter = localInterface != null && localInterface instanceof RemoteSegmenter
                        ? (RemoteSegmenter) localInterface
                        : new RemoteSegmenter.SegmenterFactory.Proxy(creator);
            }
            dynamicDelegate = remoteSegmenter.createDelegate();
        } catch (Exception e) {
            ModuleLogger.log("AbstractInitializer", "getDynamicDelegate Exception e: " + e);
            // With isForce true, switchContext picks the app context whenever a local copy exists,
            // even if Creator came from a remote loader; dynamicDelegate stays null here, so the
            // next call retries through that context.
            switchContext(dynamicContext, true);
        }
        return dynamicDelegate;
    }

    @Override
    public synchronized Bundle getLoadExceptionBundle() {
        Bundle bundle = null;
        // The two strategy fields are separate instances, so only a missing cached context decides
        // whether the load is tried.
        if (dynamicContext == null && remoteStrategy != localStrategy) {
            // If a context can be found now, loading works and there is no error to report.
            if (getDynamicContext() != null) {
                return null;
            }
            try {
                DynamicModule.enable3rdPhone("huawei_module_mlkit_imgseg", true);
                DynamicModule.enableLowEMUI("huawei_module_mlkit_imgseg", true);
                // The load is run only to see whether it throws: the returned module context is
                // discarded, and a successful load leaves bundle null.
                DynamicModule.load(
                        getAppContext(), DynamicModule.PREFER_REMOTE, "huawei_module_mlkit_imgseg")
                        .getModuleContext();
            } catch (DynamicModule.LoadingException e) {
                ModuleLogger.log(
                        "AbstractInitializer", "getLoadExceptionBundle DynamicModule.LoadingException e: " + e);
                bundle = e.getBundle();
            }
        }
        return bundle;
    }

    public boolean isLocalExisted() {
        // A local version above 0 means a copy of the module is bundled with the app.
        return DynamicModule.getLocalVersion(getAppContext(), "huawei_module_mlkit_imgseg") > 0;
    }

    public final Context switchContext(Context ctx, boolean isForce) {
        String creatorClazz = "com.huawei.hms.mlkit.imgseg.Creator";

        boolean isCreatorClassRemote = false;
        // Only a non-null context that differs from the app context is checked; any other context
        // is cached unchanged.
        if (ctx != null && ctx != getAppContext()) {
            try {
                ClassLoader clazzLoader =
                        ctx.getClassLoader().loadClass(creatorClazz).getClassLoader();
                if (clazzLoader != null) {
                    // Creator counts as remote when the class name of the loader that defined it
                    // contains the module library's package; a null loader or a missing class
                    // leaves this false.
                    isCreatorClassRemote =
                            clazzLoader.getClass().getName().contains("com.huawei.hms");
                }
            } catch (ClassNotFoundException e) {
                ModuleLogger.log("AbstractInitializer", "isCreatorClassRemote ClassNotFoundException e: " + e);
            }
            boolean isLocalExisted = isLocalExisted();
            ModuleLogger.log(
                    "AbstractInitializer",
                    String.format(
                            Locale.ENGLISH,
                            "%s -> isForce = %b, isCreatorClassRemote = %b, isLocalExisted = %b",
                            "huawei_module_mlkit_imgseg",
                            isForce,
                            isCreatorClassRemote,
                            isLocalExisted));
            // Example: isForce false with a remote Creator keeps the remote context; a non-remote
            // Creator or isForce true, together with a local copy, switches to the app context;
            // with no local copy, the given context is always kept.
            if ((isForce || !isCreatorClassRemote) && isLocalExisted) {
                ctx = getAppContext();
                ModuleLogger.log(
                        "AbstractInitializer",
                        String.format(
                                Locale.ENGLISH,
                                "%s -> Force to switch the context of the dynamic module to the context of full sdk",
                                "huawei_module_mlkit_imgseg"));
            }
        } else {
            ModuleLogger.log(
                    "AbstractInitializer",
                    String.format(
                            Locale.ENGLISH,
                            "%s -> No need to switch because the context of the dynamic module is null or the context of full sdk",
                            "huawei_module_mlkit_imgseg"));
        }
        ModuleLogger.log(
                "AbstractInitializer",
                String.format(
                        Locale.ENGLISH,
                        "%s -> The context of the dynamic module belongs to %s",
                        "huawei_module_mlkit_imgseg",
                        ctx == null ? "NULL" : ctx == getAppContext() ? "LOCAL" : "REMOTE"));
        // The chosen context is cached even when it is null, and getDynamicContext and
        // getLoadExceptionBundle read this cached value.
        dynamicContext = ctx;
        return ctx;
    }
}
