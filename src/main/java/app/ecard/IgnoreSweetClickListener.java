/*
 * SweetAlertDialog button handler with an empty onClick; its adapter argument is discarded.
 */
package app.ecard;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class IgnoreSweetClickListener implements SweetAlertDialog.OnSweetClickListener {

    public IgnoreSweetClickListener(CreationsFragment.CreationListAdapter host) {
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
    }
}
