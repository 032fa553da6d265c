/*
 * Shows a single-choice list of categories, each row with an image, a name and an optional
 * description. The row at selectedPosition gets the colored background, the checked box and its
 * full description, while every other row shows the description on one line cut off with an
 * ellipsis. A tap stores that row's position and rebinds the whole list, so the highlight moves to
 * the tapped row. Selection starts at 0, so the first row is highlighted before any tap.
 */
package app.invite.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.FenroVel.EViteMaker.R
import com.FenroVel.EViteMaker.models.CategoryItem

class CategoryItemAdapter(
    val context: Context,
    @JvmField val categoryItems: List<CategoryItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index into categoryItems of the highlighted row. It is public, so other code can read or set
     * it, but a value set from outside shows only after the list is rebound.
     */
    @JvmField var selectedPosition = 0  // Keeps track of the selected item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.category_item_layout, parent, false)
        return CategoryItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = categoryItems[position]
        // The cast holds because onCreateViewHolder only creates CategoryItemViewHolder.
        val viewHolder = holder as CategoryItemViewHolder
        
        // Hide the eventDescription if it's null or empty
        if (item.eventDescription?.isNotEmpty() == true) {
            viewHolder.eventDescription.visibility = View.VISIBLE
        } else {
            viewHolder.eventDescription.visibility = View.GONE
        }
        
        viewHolder.eventName.text = item.eventName
        // The text is set even when the view is hidden, and a null description leaves it empty.
        viewHolder.eventDescription.text = item.eventDescription
        viewHolder.ringImage.setImageResource(item.imageResId)

        // Holders are recycled, so both branches reset background, checkbox, line limit and
        // ellipsis. Without that, a reused view would keep the previous row's look.
        if (selectedPosition == position) {
            viewHolder.itemContainer.setBackgroundResource(R.drawable.round_colored_corner)
            viewHolder.checkbox.setBackgroundResource(R.drawable.check_button_selected)

            // The selected row shows the whole description, with no line limit and no ellipsis.
            viewHolder.eventDescription.setMaxLines(Integer.MAX_VALUE)
            viewHolder.eventDescription.setEllipsize(null);
        } else {
            viewHolder.itemContainer.setBackgroundResource(R.drawable.round_uncolored_corner)
            viewHolder.checkbox.setBackgroundResource(R.drawable.uncheck_button_selceted)

            viewHolder.eventDescription.setMaxLines(1)
            viewHolder.eventDescription.setEllipsize(TextUtils.TruncateAt.END);
        }

        // The listener keeps the index from bind time. For example, with 0 selected, tapping row 3
        // sets selectedPosition to 3, and notifyDataSetChanged then rebinds row 0 uncolored and
        // row 3 colored.
        holder.itemView.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return categoryItems.size
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * hierarchy each time.
     */
    class CategoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ringImage: ImageView = itemView.findViewById(R.id.RingImage)
        val checkbox: ImageView = itemView.findViewById(R.id.Checkbox)
        val eventName: TextView = itemView.findViewById(R.id.EventName)
        val eventDescription: TextView = itemView.findViewById(R.id.EventNameDiscription)
        val itemContainer: RelativeLayout = itemView.findViewById(R.id.rlItem)
    }
}
