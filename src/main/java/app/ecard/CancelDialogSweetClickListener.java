/*
 * Closes a SweetAlertDialog by cancelling it when its button is pressed; the adapter handed to the
 * constructor is not stored.
 */
package app.ecard;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class CancelDialogSweetClickListener implements SweetAlertDialog.OnSweetClickListener {

    public CancelDialogSweetClickListener(CreationsFragment.CreationListAdapter host) {
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.cancel();
    }
}
