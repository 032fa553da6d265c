package app.invite.ui;

import v5.b_2;

/**
 * Ignores the reported i and sends this listener's fixed index. Double clicks do nothing.
 */
public class ItemSelectListener implements b_2 {
    public final PreviewAdapter owner;
    public final int index;

    public ItemSelectListener(PreviewAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onItemSelected(int i) {
        owner.clickview("1", "" + index, owner.layoutType + "");

    }

    @Override
    public void doubleClick(int i) {
    }
}
