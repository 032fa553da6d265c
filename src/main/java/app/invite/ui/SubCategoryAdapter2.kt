/*
 * Lists the subcategories of one category, each with a title and a thumbnail loaded by Glide.
 * MainCategoryAdapter uses it as the nested list inside its expanded row. Every row's container
 * gets a NavigationClickListener built from this adapter, the subcategory and the constant 1.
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
import app.callbacks.NavigationClickListener
import com.FenroVel.EViteMaker.R
import com.FenroVel.EViteMaker.models.Dashbordata.SubCategory
import com.bumptech.glide.Glide

class SubCategoryAdapter2(
    @JvmField val context: Context,
    val subCategories: List<SubCategory>,
    @JvmField val catId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_for_sub_category, parent, false)
        return SubCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val subCategory = subCategories[position]
        val subCategoryHolder = holder as SubCategoryViewHolder
        subCategoryHolder.subTitle.text = subCategory.subCatName
        // Loading into the ImageView replaces any earlier request on a recycled holder, so old
        // thumbnails are not shown in the wrong row.
        Glide.with(context).load(subCategory.thumbPath).into(subCategoryHolder.ghostImage)
        // Each bind replaces the listener on the recycled container, so a tap reports the
        // subcategory now shown in that row.
        subCategoryHolder.subItemContainer.setOnClickListener(NavigationClickListener(this, subCategory, 1))
    }

    override fun getItemCount(): Int = subCategories.size

    class SubCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subTitle: TextView = itemView.findViewById(R.id.sub_title)
        val ghostImage: ImageView = itemView.findViewById(R.id.int_ghost_img)
        val subItemContainer: RelativeLayout = itemView.findViewById(R.id.subitemraw)
    }
}
