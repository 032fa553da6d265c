/*
 * Click handler for the second extra event row. It has the activity toggle slot 2 with this row,
 * its plus icon and the extra selection set. It then refreshes the total label with the extra
 * selections plus the events selected in the adapter.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Event;
import app.invite.ui.EventAdapter;

import java.util.Set;

public final class EventExtraClickListener2 implements View.OnClickListener {
    public final EventAdapter adapter;
    public final RelativeLayout rlExtra2;
    public final ImageView plus2;
    public final Set extraSelections;
    public final TextView lblEventTotalNumber;
    public final Activity_Event activity;

    public EventExtraClickListener2(Activity_Event activity_Event, RelativeLayout relativeLayout, ImageView imageView, Set set, TextView textView, EventAdapter eventAdapter) {
        this.activity = activity_Event;
        this.rlExtra2 = relativeLayout;
        this.plus2 = imageView;
        this.extraSelections = set;
        this.lblEventTotalNumber = textView;
        this.adapter = eventAdapter;
    }

    @Override
    public final void onClick(View view) {
        Activity_Event activity_Event = this.activity;
        RelativeLayout relativeLayout = this.rlExtra2;
        ImageView imageView = this.plus2;
        Set set = this.extraSelections;
        TextView textView = this.lblEventTotalNumber;
        EventAdapter eventAdapter = this.adapter;
        int i = Activity_Event.DEFAULT_SELECTION;
        // Each Kotlin check throws if its captured reference is null, so a missing view or set
        // stops the click before anything changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity_Event, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relativeLayout, "$rlExtra2");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "$plus2");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(set, "$extraSelections");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$lblEventTotalNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventAdapter, "$adapter");
        // Slot 2 identifies this row to toggleSelection, as slot 1 does for
        // EventExtraClickListener.
        activity_Event.toggleSelection(relativeLayout, imageView, 2, set);
        // The set size is taken after the toggle; with one extra chosen and four adapter events
        // selected, the label reads 5.
        textView.setText(String.valueOf(set.size() + eventAdapter.selectedEvents.size()));
    }
}
