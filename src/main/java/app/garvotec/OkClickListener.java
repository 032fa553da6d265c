/*
 * Handles the OK button of a GarvotecDialog: for kind 0 it makes previewFour the selected preview
 * and shows the status text.
 */
package app.garvotec;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * kind 0 expects a GarvotecDialog target; a mismatch throws ClassCastException on click.
 */
public final class OkClickListener implements View.OnClickListener
{
    public final Object target ;
    public final int kind ;

    public OkClickListener( DialogFragment target, int kind )
    {
        this.kind = kind ;
        this.target = target ;
    }

    @Override
    public final void onClick( View v )
    {
        // Any kind other than 0 does nothing on click.
        switch( this.kind )
        {
            case 0:
                GarvotecDialog dialog = (GarvotecDialog) this.target ;
                // preview is assigned before selectPreview receives it.
                dialog.preview = dialog.previewFour ;
                dialog.selectPreview(dialog.preview);
                dialog.statusText.setVisibility(View.VISIBLE);
                return ;
        }
    }
}
