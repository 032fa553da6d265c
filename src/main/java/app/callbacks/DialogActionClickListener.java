package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Language;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.MainActivity;

/**
 * type picks the action: 0 dismisses a Dialog, 1 continues from the category pick. target must
 * match.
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

        }
    }
}
