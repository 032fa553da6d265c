/*
 * Each of the three types works on its own screen. Type 1 hands the chosen category to the
 * language screen. Type 2 moves the newest manual background-removal step from the undo lists to
 * the redo lists and redraws.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Language;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.MainActivity;
import com.FenroVel.EViteMaker.imagecroper.ManualBGRemoverActivity;

import java.util.List;

/**
 * type picks the action: 0 dismisses a Dialog, 1 continues from the category pick, 2 undoes a
 * step. target must match.
 */
public final class DialogActionClickListener implements android.view.View.OnClickListener {
    public final int type;

    public final Object target;

    public DialogActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                Dialog activity = (Dialog) target;
                activity.dismiss();
            }
            break;

            case 1: {
                MainActivity activity = (MainActivity) target;
                // A selectedPosition of -1 means nothing is chosen. The toast and early return
                // keep get(-1) from being called on categoryItems.
                if (activity.adapter.selectedPosition == -1) {
                    Toast.makeText(activity.getApplicationContext(), "Please select Category", Toast.LENGTH_LONG).show();
                    return;
                }

                Intent intent = new Intent(activity, Activity_Language.class);
                // Only the chosen category's event name is passed on, under the extra key
                // "selection".
                intent.putExtra("selection", activity.categoryItems.get(activity.adapter.selectedPosition).getEventName());
                activity.startActivity(intent);
            }
            break;

            case 2: {
                ManualBGRemoverActivity activity = (ManualBGRemoverActivity) target;
                // Undo works only in mode 0; in any other mode a click does nothing. isModified is
                // reset before the list size is checked.
                if (activity.currentMode == 0) {
                    activity.isModified = false;
                    int size = activity.undoList.size();
                    if (size != 0) {
                        // With one entry left, this undo empties the stack, so the undo button is
                        // disabled before the move.
                        if (size == 1) {
                            activity.undoButton.setEnabled(false);
                        }

                        // The four undo lists are kept parallel. The same last index is removed
                        // from each and added to the matching redo list, so with size 3, index 2
                        // moves and each undo list drops to 2 entries.
                        int last = size - 1;
                        List redoOriginalBitmapList = activity.redoOriginalList;
                        redoOriginalBitmapList.add(activity.undoOriginalList.remove(last));
                        List redoBitmapList = activity.redoList;
                        redoBitmapList.add(activity.undoList.remove(last));
                        List copyUndoRedoBitmaps = activity.redoCopyList;
                        copyUndoRedoBitmaps.add(activity.undoCopyList.remove(last));
                        List originalUndoRedoBitmaps = activity.redoStateList;
                        originalUndoRedoBitmaps.add(activity.undoStateList.remove(last));
                        if (!activity.redoButton.isEnabled()) {
                            activity.redoButton.setEnabled(true);
                        }

                        // The canvas is redrawn only after all four lists have moved.
                        activity.updateCanvas(false);
                    }
                }
            }
            break;
        }
    }
}
