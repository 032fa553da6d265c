/*
 * Start-drag listener for the composition adapter, holding its CompositionDialog; it declares no
 * methods itself.
 */
package app.dialogs;

import ui.reorder.CompositionAdapter;

public class CompositionDragListener implements CompositionAdapter.OnStartDragListener {

    public final CompositionDialog dialog;

    public CompositionDragListener(CompositionDialog compositionDialog) {
        this.dialog=compositionDialog;
    }


}
