/*
 * Lists subcategories as tabs, each with a name and a thumbnail loaded by Picasso. The tab whose
 * id equals selectedId is drawn white with black text, and every other tab black with white text.
 * setPetsList swaps in a new list and a new selected id, and every row tap goes to a
 * SubCategoryClickListener built from this adapter and the row position.
 */
package app.invite.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.Dashbordata.SubCategory;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter {
	public List<SubCategory> subCategories;
	public SubCategoryClickListener listener;
	/**
	 * Compared with each row's SubCatID. It starts at 0, so no tab is highlighted unless some
	 * subcategory has id 0.
	 */
	public int selectedId;

	public SubCategoryAdapter(Context context, List<SubCategory> subCategories, SubCategoryClickListener listener) {
		this.subCategories = subCategories;
		this.selectedId = 0;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		// The list must not be null, because size() is called on it directly.
		return subCategories.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		SubCategoryViewHolder viewHolder = (SubCategoryViewHolder) holder;
		try {
			// The row view is tagged with its SubCategory object.
			viewHolder.itemView.setTag(subCategories.get(position));
			viewHolder.title.setText(subCategories.get(position).getSubCatName());
			if (this.selectedId == subCategories.get(position).getSubCatID().intValue()) {
				viewHolder.card.setCardBackgroundColor(Color.WHITE);
				viewHolder.title.setTextColor(Color.BLACK);
			} else {
				viewHolder.card.setCardBackgroundColor(Color.BLACK);
				viewHolder.title.setTextColor(Color.WHITE);
			}

			String item = subCategories.get(position).getThumbPath();
			String url = item.replaceAll(" ", "%20").replace("https", "http");
			RequestCreator request = Picasso.get().load(url);
			request.noFade();
			request.into(viewHolder.thumbnail, null);
			// The fully qualified name selects the top-level SubCategoryClickListener class, not
			// the nested interface with the same name.
			viewHolder.itemView.setOnClickListener(new app.invite.ui.SubCategoryClickListener(this, position));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.subcategory_row_item, parent, false);
		return new SubCategoryViewHolder(root);
	}

	/**
	 * The list is replaced before parsing, so a non-numeric s throws NumberFormatException after
	 * the list has already changed. No notify call is made here, so rows redraw only when a
	 * refresh is triggered elsewhere.
	 */
	public void setPetsList(List<SubCategory> subCategories, String s) {
		this.subCategories = subCategories;
		this.selectedId = Integer.parseInt(s);
	}

	public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
		public TextView title;
		public CardView card;
		public ImageView thumbnail;

		public SubCategoryViewHolder(View itemView) {
			super(itemView);
			this.title = (TextView) itemView.findViewById(R.id.tab_title);
			this.card = (CardView) itemView.findViewById(R.id.cv_tab_title);
			this.thumbnail = (ImageView) itemView.findViewById(R.id.iv_thumbnael);
		}
	}

	/**
	 * Declares no methods; the instance passed to the constructor is only stored.
	 */
	public interface SubCategoryClickListener {
	}
}
