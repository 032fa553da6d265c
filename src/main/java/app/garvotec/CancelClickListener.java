package app.garvotec;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Kind 0 hands the garvotec dialog's picture to its listener and closes the dialog.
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
            case 0:
                GarvotecDialog dialog = (GarvotecDialog) this.target ;
                // The result goes to the listener before the dialog is dismissed; imagePath is
                // read from a static field.
                dialog.resultListener.output( dialog.style, GarvotecDialog.imagePath ) ;
                dialog.dismiss() ;
        }
    }
}
