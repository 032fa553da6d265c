/*
 * Cancels the SweetAlertDialog whose button was pressed; the CreationListAdapter argument is
 * accepted but never kept.
 */
package app.ecard;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class CancelSweetClickListener implements SweetAlertDialog.OnSweetClickListener {

    public CancelSweetClickListener(CreationsFragment.CreationListAdapter host) {
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.cancel();
    }
}
