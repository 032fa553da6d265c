/*
 * Slider click listener that reports the row index it was built with and ignores the slide index
 * i. For example, index 4 with layoutType 2 calls owner.clickview("1", "4", "2"); double clicks do
 * nothing.
 */
package app.invite.ui;

import com.denzcoskun.imageslider.interfaces.ItemClickListener;

public class ItemSelectListener implements ItemClickListener {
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
