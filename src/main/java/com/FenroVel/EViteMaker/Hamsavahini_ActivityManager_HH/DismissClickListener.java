/*
 * Cancels the SweetAlertDialog whose button was clicked, and ignores the TiktokVideoAdapter handed
 * to its constructor.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {
    public DismissClickListener(TiktokVideoAdapter tiktokVideoAdapter) {
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.cancel();
    }
}
