/*
 * Runnable that performs one of four deferred UI actions chosen by kind, casting target to the
 * type that action needs, so a target of another type throws ClassCastException. Kind 0 toasts an
 * image-load failure, kind 1 hands the target to a static AppIntroBase method, kind 2 moves a
 * qa.OverflowBar's children between its visible and overflow rows to fit the container width, and
 * any other kind calls apply(true) on an fm.Toggle.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.github.appintro.AppIntroBase;

import java.util.ArrayList;
import java.util.List;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EditWeddingDatamanualNew.ImageLoader.LoadCallback callback = (EditWeddingDatamanualNew.ImageLoader.LoadCallback) this.target;
                Toast.makeText(callback.loader.activity.getApplicationContext(), "Image failed to load.", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                AppIntroBase.s((AppIntroBase) this.target);
                break;
            case 2:
                qa.OverflowBar widget = (qa.OverflowBar) this.target;
                // A missing row ends the whole run, not just this case.
                if (widget.visibleRow == null || widget.overflowRow == null) return;

                // This is the width left after the container's horizontal padding; the more
                // button's width counts toward the used width along with every visible child.
                int availableWidth = widget.container.getWidth() - widget.container.getPaddingLeft() - widget.container.getPaddingRight();
                int currentWidth = qa.OverflowBar.widthOf(widget.moreButton);
                for (int i = 0; i < widget.visibleRow.getChildCount(); i++) {
                    currentWidth += widget.visibleRow.getChildAt(i).getWidth();
                }

                if (currentWidth > availableWidth) {
                    // Move children from the start of the visible row into the overflow row until the rest fits
                    List<View> childrenToShift = new ArrayList<>();
                    int widthToShift = 0;
                    // The bound stops one short of the last child, so at least one child stays
                    // visible. Example: with 300 available, a 40 button and children of 100, 100
                    // and 100, the total is 340; after the first child the rest is 240, which
                    // fits, so only that child moves.
                    for (int i = 0; i < widget.visibleRow.getChildCount() - 1; i++) {
                        View child = widget.visibleRow.getChildAt(i);
                        widthToShift += child.getWidth();
                        childrenToShift.add(child);
                        if (currentWidth - widthToShift <= availableWidth) {
                            break;
                        }
                    }

                    if (!childrenToShift.isEmpty()) {
                        widget.visibleRow.removeViews(0, childrenToShift.size());
                        for (View child : childrenToShift) {
                            // Inserting at count minus 2 keeps the overflow row's last two
                            // children at its end and puts the moved children, in their order,
                            // just before them.
                            widget.overflowRow.addView(child, widget.overflowRow.getChildCount() - 2);
                        }
                    }
                } else {
                    // Bring children back from the overflow row while they still fit
                    List<View> childrenToReturn = new ArrayList<>();
                    int widthToReturn = 0;
                    // The scan runs backward from the last movable overflow child, skipping the
                    // two trailing ones, and stops at the first child that no longer fits, so only
                    // a contiguous run ending just before them comes back.
                    for (int i = widget.overflowRow.getChildCount() - 2 - 1; i >= 0; i--) {
                        View child = widget.overflowRow.getChildAt(i);
                        widthToReturn += child.getWidth();
                        if ((currentWidth + widthToReturn) > availableWidth) {
                            break;
                        }
                        childrenToReturn.add(child);
                    }

                    if (!childrenToReturn.isEmpty()) {
                        // The start index is the lowest collected child: with overflow [a=100,
                        // b=50, X, Y], a used width of 240 and 300 available, only b fits, so
                        // removal starts at 4-3-1+1=1 for one view.
                        widget.overflowRow.removeViews(widget.overflowRow.getChildCount() - 2 - 1 - childrenToReturn.size() + 1, childrenToReturn.size());
                        for (View child : childrenToReturn) {
                            // The list holds children last-first, so adding each at index 0
                            // restores their original order at the front of the visible row.
                            widget.visibleRow.addView(child, 0);
                        }
                    }
                }
                break;
            default:
                fm.Toggle toggle = (fm.Toggle) ((fm.Holder) this.target).target;
                toggle.apply(true);
                break;
        }
    }
}
