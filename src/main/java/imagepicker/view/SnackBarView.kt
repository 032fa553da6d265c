/*
 * A bottom bar with a caption and an action button that starts hidden below its resting place. On
 * showWithAction it slides up and fades in.
 */
package imagepicker.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import com.shafi.basic_image_picker.R
import listeners.ActionClickListener

class SnackBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    init {
        RelativeLayout.inflate(context, R.layout.ef_imagepikcer_snackbar, this)
        val padding = context.resources.getDimensionPixelSize(R.dimen.ef_spacing_double)
        setPadding(padding, 0, padding, 0)

        // The offset and transparency are skipped in edit mode, so the layout editor preview stays
        // visible.
        if (!isInEditMode) {
            // The view is shifted down by the snackbar height and made transparent until
            // showWithAction animates it back.
            translationY = context.resources.getDimensionPixelSize(R.dimen.ef_height_snackbar).toFloat()
            alpha = 0f
        }
    }

    /**
     * Lookups run on each call; a missing view yields null, and callers then skip it silently.
     */
    private fun getTxtCaption(): TextView? = findViewById(R.id.ef_snackbar_txt_bottom_caption)

    private fun getBtnAction(): Button? = findViewById(R.id.ef_snackbar_btn_action)

    fun showWithAction(text: Int, listener: View.OnClickListener?) {
        setText(text)

        val action = R.string.ef_ok

        getBtnAction()?.let {
            it.setText(action)
            // The caller's listener, which may be null, is handed to ActionClickListener together
            // with this view.
            it.setOnClickListener(ActionClickListener(this, listener))
        }

        // The view's animator starts on its own without an explicit start call, animating
        // translation to 0 and alpha to 1 over 200 ms.
        val animation = ViewCompat.animate(this)
        animation.translationY(0f)
        animation.setDuration(200L)
        // The interpolator is set directly on the animated view's animator
        animation.setInterpolator(interpolator)
        animation.alpha(1f)
    }

    fun setText(@StringRes text: Int) {
        getTxtCaption()?.setText(text)
    }

    companion object {
        @JvmField
        val interpolator: Interpolator = FastOutLinearInInterpolator()
    }
}
