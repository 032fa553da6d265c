// Stand-in for the action-button click of esafirm ImagePicker's snackbar (the library is not
// served): hides the bar as it starts (slid down by the snackbar height, transparent), then passes the
// click on to the caller's listener.
package listeners;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.shafi.basic_image_picker.R;

import imagepicker.view.SnackBarView;

public final class ActionClickListener implements View.OnClickListener {
    public final SnackBarView snackBarView;
    public final View.OnClickListener listener;

    public ActionClickListener(SnackBarView snackBarView, View.OnClickListener listener) {
        this.snackBarView = snackBarView;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        float height = snackBarView.getResources().getDimensionPixelSize(R.dimen.ef_height_snackbar);
        ViewCompat.animate(snackBarView).translationY(height).setDuration(200L).alpha(0f)
                .withEndAction(() -> {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                });
    }
}
