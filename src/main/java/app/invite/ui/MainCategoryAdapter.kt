/*
 * Lists top-level categories as expandable rows, each with a name, a thumbnail loaded by Glide and
 * an arrow. Only the row at selectedPosition shows its nested list, which gets a new
 * SubCategoryAdapter2 built from that category's subCategory list and its catid as an Int. Other
 * rows hide the nested list and show the collapsed arrow. Row taps go to a CategoryClickListener4
 * given the category, this adapter and the position.
 */
package app.invite.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.FenroVel.EViteMaker.R
import com.FenroVel.EViteMaker.models.Dashbordata.AllCategoryDatum
import com.bumptech.glide.Glide

class MainCategoryAdapter(
    @JvmField val context: Context,
    val categories: List<AllCategoryDatum>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Position of the expanded category; -1 means none is expanded
    @JvmField var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.list_item_for_main_category, parent, false)
        return MainCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = categories[position]
        val viewHolder = holder as MainCategoryViewHolder
        viewHolder.categoryName.text = category.categoryName

        // Glide loads into the ImageView, so a new load on a recycled row replaces the request the
        // view had before.
        Glide.with(context).load(category.thumbPath).into(viewHolder.thumbImage)

        // With the initial -1 no position matches, so every row starts collapsed.
        if (position == selectedPosition) {
            viewHolder.subRecyclerView.visibility = View.VISIBLE
            viewHolder.arrowImage.setImageResource(R.drawable.arrow_down) // Arrow for the expanded item
            // Set up the sub-category RecyclerView
            val subCategoryAdapter = SubCategoryAdapter2(
                context,
                category.subCategory,
                category.catid.toInt()
            )
            // A new adapter and layout manager are attached each time the expanded row is bound,
            // so a recycled nested list shows this category's subcategories, not the previous
            // row's.
            viewHolder.subRecyclerView.adapter = subCategoryAdapter
            viewHolder.subRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        } else {
            // Collapsed rows only hide the nested list. A reused view may still hold an older
            // adapter, but it is not shown.
            viewHolder.subRecyclerView.visibility = View.GONE
            viewHolder.arrowImage.setImageResource(R.drawable.arrow_next) // Arrow for collapsed items
        }

        viewHolder.itemContainer.setOnClickListener(CategoryClickListener4(category, this, position))
    }


    override fun getItemCount(): Int = categories.size

    /**
     * Finds the row's thumbnail, arrow, title, tap container and nested RecyclerView once per
     * holder.
     */
    class MainCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbImage: ImageView = itemView.findViewById(R.id.main_ghost_img)
        val arrowImage: ImageView = itemView.findViewById(R.id.add_more_sub_items)
        val categoryName: TextView = itemView.findViewById(R.id.title)
        val itemContainer: RelativeLayout = itemView.findViewById(R.id.mainitem)
        val subRecyclerView: RecyclerView = itemView.findViewById(R.id.RecyclerViewSubSideMenu)
    }
}
