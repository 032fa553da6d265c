package ui.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * A [LifecycleOwner][androidx.lifecycle.LifecycleOwner] that has [SavedStateRegistry].
 */
interface SavedStateRegistryOwner : LifecycleOwner {

    /**
     * The [SavedStateRegistry] owned by this `SavedStateRegistryOwner`
     */
    val savedStateRegistry: SavedStateRegistry
}
