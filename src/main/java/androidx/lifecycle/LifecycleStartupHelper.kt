/*
 * Holds an atomic initialized flag and an empty activity-callback subclass whose single override
 * injects ReportFragment into each activity passed to onActivityCreated.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

object LifecycleStartupHelper {
    @JvmField
    val initialized = AtomicBoolean(false)

    @Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
    class InitActivityCallbacks : EmptyActivityLifecycleCallbacks() {
        override fun onActivityCreated(activity: Activity, savedState: Bundle?) {
            ReportFragment.injectIfNeededIn(activity)
        }
    }
}
