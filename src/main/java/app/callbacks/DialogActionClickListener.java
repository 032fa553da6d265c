package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Language;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.MainActivity;
import com.FenroVel.EViteMaker.imagecroper.ManualBGRemoverActivity;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import trackselection.DefaultTrackSelector;

import java.util.List;
import java.util.Objects;

/**
 * type picks the action: 0 dismisses a Dialog, 1 continues from the category pick, 2 undoes a
 * step, anything else resets audio tracks to auto. target must match.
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
                // selectedPosition -1 means no category is chosen; a toast is shown and nothing
                // starts.
                if (activity.adapter.selectedPosition == -1) {
                    Toast.makeText(activity.getApplicationContext(), "Please select Category", Toast.LENGTH_LONG).show();
                    return;
                }

                Intent intent = new Intent(activity, Activity_Language.class);
                intent.putExtra("selection", activity.categoryItems.get(activity.adapter.selectedPosition).getEventName());
                activity.startActivity(intent);
            }
            break;

            case 2: {
                ManualBGRemoverActivity activity = (ManualBGRemoverActivity) target;
                // Undo acts only in mode 0.
                if (activity.currentMode == 0) {
                    activity.isModified = false;
                    int size = activity.undoList.size();
                    if (size != 0) {
                        // Undo is disabled when the only remaining entry is about to move.
                        if (size == 1) {
                            activity.undoButton.setEnabled(false);
                        }

                        // Four undo lists are popped at the same index and pushed onto the
                        // matching redo lists, so all must stay the same length; only undoList's
                        // size is checked.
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

                        activity.updateCanvas(false);
                    }
                }
            }
            break;
            default: {
                var activity = (StyledPlayerControlView.AudioTrackSelectionAdapter) target;
                DefaultTrackSelector trackSelector = activity.controlView.trackSelector;
                // With no track selector the overrides are skipped, but the label and window below
                // still change.
                if (trackSelector != null) {
                    // Clears overrides for every renderer the adapter covers, leaving the audio
                    // choice to the selector.
                    DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.getParameters().buildUpon();

                    for (int i = 0; i < activity.rendererIndices.size(); ++i) {
                        parametersBuilder.clearSelectionOverrides(activity.rendererIndices.get(i));
                    }

                    trackSelector = activity.controlView.trackSelector;
                    Objects.requireNonNull(trackSelector);
                    trackSelector.setParameters(parametersBuilder);
                }
                // The subtext at index 1 is set to the auto string in every case.
                activity.controlView.settingsAdapter.subTexts[1] = activity.controlView.getResources().getString(R.string.exo_track_selection_auto);

                activity.controlView.settingsWindow.dismiss();
            }
            break;
        }
    }
}
