/*
 * Serves as a SweetAlertDialog button handler that cancels the dialog, and keeps no reference to
 * the adapter passed in.
 */
package app.ecard;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class ConfirmCancelSweetClickListener implements SweetAlertDialog.OnSweetClickListener {

    public ConfirmCancelSweetClickListener(CreationsFragment.CreationListAdapter host) {
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.cancel();
    }
}
