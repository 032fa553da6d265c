/*
 * Handles a tap on an event row by letting the activity toggle its selection state and then
 * refreshing the running total. The total shown is the adapter's selected events plus the entries
 * in the selections set, which is passed to toggleSelection just before the count.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.invite.ui.EventAdapter;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Event;

import java.util.Set;

public final class EventSelectClickListener implements View.OnClickListener {


    public final Activity_Event activity;
    public final RelativeLayout rootLayout;
    public final ImageView plusIcon;
    public final Set selections;
    public final TextView totalText;
    public final EventAdapter adapter;

    public EventSelectClickListener(Activity_Event activity,
                                    RelativeLayout rootLayout,
                                    ImageView plusIcon,
                                    Set selections,
                                    TextView totalText,
                                    EventAdapter adapter) {
        this.activity = activity;
        this.rootLayout = rootLayout;
        this.plusIcon = plusIcon;
        this.selections = selections;
        this.totalText = totalText;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        Activity_Event activity = this.activity;
        RelativeLayout rootLayout = this.rootLayout;
        ImageView plusIcon = this.plusIcon;
        Set selections = this.selections;
        TextView totalText = this.totalText;
        EventAdapter adapter = this.adapter;
        int defaultSelection = Activity_Event.DEFAULT_SELECTION;
        // This runs before the count is read so that the total includes whatever this toggle
        // changed.
        activity.toggleSelection(rootLayout, plusIcon, 3, selections);
        int myEventCount = adapter.selectedEvents.size();
        // For example, 2 adapter selections and 1 set entry display as "3".
        totalText.setText(String.valueOf(myEventCount + selections.size()));
    }
}
