/*
 * Shows events in grid cells with multiple selection. A cell is drawn selected when its EventItem
 * is in selectedEvents, and unselected otherwise. Each bind attaches an EventSelectListener built
 * from this adapter, the event and its position, and taps are handled there.
 */
package app.invite.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.FenroVel.EViteMaker.R
import com.FenroVel.EViteMaker.models.EventItem

class EventAdapter(
    val context: Context,
    @JvmField val events: List<EventItem>,
    @JvmField val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The events currently selected. It starts empty, so no cell is selected at first. contains
     * uses equals, so a cell's state follows EventItem equality rather than its position in
     * events.
     */
    @JvmField val selectedEvents = ArrayList<EventItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.event_grid_item_layout, parent, false)
        return EventViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event = events[position]
        val eventHolder = holder as EventViewHolder

        eventHolder.eventName.text = event.eventName
        eventHolder.ringImage.setImageResource(event.imageResId)

        // Both branches set the square background and the checkbox, so a recycled cell never keeps
        // another event's selected look.
        if (selectedEvents.contains(event)) {
            eventHolder.itemContainer.setBackgroundResource(R.drawable.round_colored_square)
            eventHolder.checkbox.setBackgroundResource(R.drawable.checkbox_selected_bg)
        } else {
            eventHolder.itemContainer.setBackgroundResource(R.drawable.round_uncolored_square)
            eventHolder.checkbox.setBackgroundResource(R.drawable.checkbox_non_selected_bg)
        }

        // The listener is replaced on every bind, so it always carries the event and position now
        // shown in this cell.
        holder.itemView.setOnClickListener(EventSelectListener(this, event, position))
    }

    override fun getItemCount(): Int {
        return events.size
    }

    class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ringImage: ImageView = itemView.findViewById(R.id.RingImage)
        val eventName: TextView = itemView.findViewById(R.id.EventName)
        val checkbox: ImageView = itemView.findViewById(R.id.Checkbox)
        val itemContainer: RelativeLayout = itemView.findViewById(R.id.rlFullitem)
    }
}
