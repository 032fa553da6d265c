/*
 * Observer contract with one callback taking a LifecycleOwner and a Lifecycle.Event.
 */
package androidx.lifecycle

interface LifecycleEventObserver : LifecycleObserver {
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}
