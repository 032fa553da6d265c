/*
 * Item-click listener for the composition adapter; the dialog argument is not stored.
 */
package app.dialogs;

import ui.reorder.CompositionAdapter;

public class CompositionItemClickListener implements CompositionAdapter.OnItemClickListener {

    public CompositionItemClickListener(CompositionDialog compositionDialog) {
    }
}
