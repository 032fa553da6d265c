/*
 * Handles the cancel button for two dialog types, choosing the branch by kind.
 */
package app.garvotec;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

/**
 * Same kind convention as OkClickListener: 0 for GarvotecDialog, anything else for
 * TimePickerDialog.
 */
public final class CancelClickListener implements View.OnClickListener
{
    public final Object target ;
    public final int kind ;

    public CancelClickListener( DialogFragment target, int kind )
    {
        this.kind = kind ;
        this.target = target ;
    }

    @Override
    public final void onClick( View v )
    {
        switch( this.kind )
        {
            default:
                // Any kind other than 0 lands here and assumes a TimePickerDialog target; the
                // dialog is cancelled only when one exists.
                TimePickerDialog time = (TimePickerDialog) this.target ;

                time.tryVibrate() ;

                if( time.getDialog() != null )
                {
                    time.getDialog().cancel() ;
                }
                return ;

            case 0:
                GarvotecDialog dialog = (GarvotecDialog) this.target ;
                // The listener receives the dialog's style and the shared static image path before
                // dismissal, while the dialog is still attached.
                dialog.resultListener.output( dialog.style, GarvotecDialog.imagePath ) ;
                dialog.dismiss() ;
        }
    }
}
