/*
 * Shows categories as single-choice menu rows, each with an image and a title. The row at
 * selectedPosition is drawn with the colored background and the checked box. Each bind gives a new
 * ItemSelectListener2 this adapter and the row's position, and taps are handled in that class.
 * Selection starts at the first row.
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
import app.dialogs.CategorySelectionCallback
import com.FenroVel.EViteMaker.models.CategoryItem

class CategoryMenuAdapter(
    val context: Context,
    @JvmField val categoryItems: List<CategoryItem>,
    @JvmField val listener: CategorySelectionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the highlighted row. With 0, the first row is highlighted before any tap.
     */
    @JvmField var selectedPosition = 0  // Keeps track of the selected item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.menu_category_item_layout, parent, false)
        return CategoryMenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = categoryItems[position]
        val viewHolder = holder as CategoryMenuViewHolder
        viewHolder.titleText.text = item.eventName
        viewHolder.ringImage.setImageResource(item.imageResId)

        // Both branches set the container and checkbox drawables because a recycled holder still
        // carries the drawables of the row it showed before.
        if (selectedPosition == position) {
            viewHolder.itemContainer.setBackgroundResource(R.drawable.round_colored_corner)
            viewHolder.checkbox.setBackgroundResource(R.drawable.check_button_selected)
        } else {
            viewHolder.itemContainer.setBackgroundResource(R.drawable.round_uncolored_corner)
            viewHolder.checkbox.setBackgroundResource(R.drawable.uncheck_button_selceted)
        }

        // The new listener replaces the one on the recycled view, so each row's listener holds the
        // position it is currently bound to.
        holder.itemView.setOnClickListener(ItemSelectListener2(this, position))
    }

    override fun getItemCount(): Int {
        return categoryItems.size
    }

    class CategoryMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ringImage: ImageView = itemView.findViewById(R.id.RingImage)
        val checkbox: ImageView = itemView.findViewById(R.id.Checkbox)
        val titleText: TextView = itemView.findViewById(R.id.EventName)
        val itemContainer: RelativeLayout = itemView.findViewById(R.id.rlItem)
    }
}
