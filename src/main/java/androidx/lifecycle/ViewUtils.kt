/*
 * Component factory that pairs the ComponentBinder and the ContextDependency fetched from the
 * container, plus static helpers for views and styling. colorToRgba and formatSelector build
 * CSS-style text, findActivity unwraps context wrappers, and the extension records a
 * ViewModelStoreOwner as a view tag.
 */
package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import androidx.lifecycle.viewmodel.R
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import dependencies.ContextDependency
import bindings.ComponentBinder
import bindings.ComponentPair
import java.util.Locale

open class ViewUtils : ComponentFactory<Any> {

    override fun create(container: ComponentContainer): Any {
        return ComponentPair(container.get(ComponentBinder::class.java), container.get(ContextDependency::class.java))
    }

    companion object {
        @JvmField
        val INSTANCE = ViewUtils()

        @JvmStatic
        fun unsupportedLocalPropertyReference(): Nothing {
            throw UnsupportedOperationException("Not supported for local property reference.")
        }

        /**
         * Converts `color` to a `rgba()` string.
         */
        @JvmStatic
        fun colorToRgba(color: Int): String {
            // Locale.US keeps the decimal point a dot, and alpha becomes a 0 to 1 fraction with
            // three decimals, so 0x80FF0000 gives "rgba(255,0,0,0.502)".
            return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0
            )
        }

        @JvmStatic
        fun formatSelector(selector: String): String {
            // "foo" gives ".foo,.foo *", matching elements with the class and all of their
            // descendants.
            return "." + selector + ",." +
                selector +
                " *"
        }

        @JvmStatic
        fun findActivity(context: Context?): Activity? {
            var context: Context? = context
            // Follows baseContext until an Activity appears; a null context, or a chain ending in
            // a non-wrapper, gives null.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            return null
        }

        @JvmStatic
        fun View.setViewTreeViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner?) {
            // Stored as a tag under view_tree_view_model_store_owner, so null clears it.
            setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner)
        }
    }
}
