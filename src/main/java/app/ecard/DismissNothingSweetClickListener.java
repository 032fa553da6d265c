/*
 * Button handler for a SweetAlertDialog that does nothing on click and keeps no reference to its
 * adapter.
 */
package app.ecard;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class DismissNothingSweetClickListener implements SweetAlertDialog.OnSweetClickListener {

    public DismissNothingSweetClickListener(CreationsFragment.CreationListAdapter host) {
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {

    }
}
