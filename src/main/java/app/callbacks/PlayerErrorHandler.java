package app.callbacks;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;

/**
 * The main screen's exit confirmation: its target is the main activity. (The ExoPlayer and event
 * store library code R8 merged into this class is left out.)
 */
public final class PlayerErrorHandler implements SweetAlertDialog.OnSweetClickListener {
    public final Object target;

    public PlayerErrorHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        Hamsavahini_MainActivity_HH activity = (Hamsavahini_MainActivity_HH) this.target;
        int i = Hamsavahini_MainActivity_HH.DEFAULT_INDEX;
        sweetAlertDialog.dismissWithAnimation();
        // Dismisses the alert, then finishes this activity and those below it with the same
        // affinity.
        activity.finishAffinity();
    }
}
