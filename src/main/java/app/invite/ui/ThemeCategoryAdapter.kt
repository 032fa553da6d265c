/*
 * Shows categories in the same menu_category_item_layout rows as CategoryMenuAdapter, but marks
 * the selected row with the checkbox_selected_bg and checkbox_non_selected_bg drawables. It is
 * single-choice: only the row equal to selectedPosition, which starts at 0, gets the colored
 * background and the checked box. Taps go to a SelectedPositionClickListener given this adapter
 * and the row position.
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

class ThemeCategoryAdapter(
    val context: Context,
    @JvmField val categoryItems: List<CategoryItem>,
    @JvmField val listener: CategorySelectionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the highlighted row. It is public, so a listener or caller can change it, and the
     * list then has to be rebound for the change to show.
     */
    @JvmField var selectedPosition = 0  // Keeps track of the selected item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.menu_category_item_layout, parent, false)
        return ThemeCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = categoryItems[position]
        val viewHolder = holder as ThemeCategoryViewHolder
        viewHolder.titleText.text = item.eventName
        viewHolder.ringImage.setImageResource(item.imageResId)

        // Both branches reset the container and checkbox drawables, since a recycled holder keeps
        // whatever the previous row set.
        if (selectedPosition == position) {
            viewHolder.itemContainer.setBackgroundResource(R.drawable.round_colored_corner)
            viewHolder.checkbox.setBackgroundResource(R.drawable.checkbox_selected_bg)
        } else {
            viewHolder.itemContainer.setBackgroundResource(R.drawable.round_uncolored_corner)
            viewHolder.checkbox.setBackgroundResource(R.drawable.checkbox_non_selected_bg)
        }

        // A new listener is attached on every bind so that it holds the row's current position,
        // not the one from an earlier binding of this view.
        holder.itemView.setOnClickListener(SelectedPositionClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return categoryItems.size
    }

    // ViewHolder class for the RecyclerView
    class ThemeCategoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The view lookups run once per holder, and later binds reuse them.
         */
        val ringImage: ImageView = itemView.findViewById(R.id.RingImage)
        val checkbox: ImageView = itemView.findViewById(R.id.Checkbox)
        val titleText: TextView = itemView.findViewById(R.id.EventName)
        val itemContainer: RelativeLayout = itemView.findViewById(R.id.rlItem)
    }
}
