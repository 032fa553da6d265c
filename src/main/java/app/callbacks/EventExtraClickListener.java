/*
 * Click handler for the first extra event row. It asks the activity to toggle slot 1, passing the
 * row, its plus icon and the extra selection set. It then shows the combined count of extra
 * selections and adapter-selected events in the total label.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Event;
import app.invite.ui.EventAdapter;

import java.util.Set;

public final class EventExtraClickListener implements View.OnClickListener {
    public final EventAdapter adapter;
    public final RelativeLayout rlExtra1;
    public final ImageView plus1;
    public final Set extraSelections;
    public final TextView lblEventTotalNumber;
    public final Activity_Event activity;

    public EventExtraClickListener(Activity_Event activity_Event, RelativeLayout relativeLayout, ImageView imageView, Set set, TextView textView, EventAdapter eventAdapter) {
        this.activity = activity_Event;
        this.rlExtra1 = relativeLayout;
        this.plus1 = imageView;
        this.extraSelections = set;
        this.lblEventTotalNumber = textView;
        this.adapter = eventAdapter;
    }

    @Override
    public final void onClick(View view) {
        Activity_Event activity_Event = this.activity;
        RelativeLayout relativeLayout = this.rlExtra1;
        ImageView imageView = this.plus1;
        Set set = this.extraSelections;
        TextView textView = this.lblEventTotalNumber;
        EventAdapter eventAdapter = this.adapter;
        int i = Activity_Event.DEFAULT_SELECTION;
        // These Kotlin checks throw if any captured reference is null, before the toggle runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity_Event, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relativeLayout, "$rlExtra1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "$plus1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(set, "$extraSelections");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$lblEventTotalNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventAdapter, "$adapter");
        // The slot number 1 tells toggleSelection which extra row this is; the sibling listener
        // passes 2.
        activity_Event.toggleSelection(relativeLayout, imageView, 1, set);
        // The count is read after the toggle, so it reflects any change the activity made to the
        // set; for example, two extras plus three selected events show 5.
        textView.setText(String.valueOf(set.size() + eventAdapter.selectedEvents.size()));
    }
}
