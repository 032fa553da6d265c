/*
 * Lists e-card top categories as text-only tiles, using the same item layout as the dashboard
 * category list. Each bound row shows the category name, hides its image, keeps the category as
 * its view tag, and gets a TopCategoryClick. That click records the tapped position in
 * selectedIndex and opens the category's screen. selectedIndex starts at 0, but binding does not
 * read it, so selection changes only cause rows to rebind.
 */
package app.invite.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.ecardmodels.TopCategory;

import java.util.List;

import android.view.LayoutInflater;

public class EcardCategoryAdapter extends RecyclerView.Adapter {
    public List<TopCategory> categories;
    public Context context;
    public int selectedIndex;

    public EcardCategoryAdapter(Context context, List<TopCategory> categories) {
        this.context = context;
        this.categories = categories;
        this.selectedIndex = 0;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EcardCategoryViewHolder catHolder = (EcardCategoryViewHolder) holder;
        // Exceptions during binding are printed and dropped, so one bad entry does not stop the
        // rest of the list from drawing.
        try
        {
            catHolder.itemView.setTag(categories.get(position));

            catHolder.title.setText(categories.get(position).getCategoryName());
            catHolder.thumbnail.setVisibility(View.GONE);
            catHolder.itemView.setOnClickListener(new TopCategoryClick(this,position));

        }
        catch ( Exception  e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_category_item, parent, false);
        return new EcardCategoryViewHolder(itemView);
    }


    /**
     * Looks the views up once per inflated item, so binding only has to set data.
     */
    public class EcardCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;

        public EcardCategoryViewHolder(View view) {
            super(view);
            this.title = view.findViewById( R.id.catName);
            CardView cardView = view.findViewById(R.id.itemCard);
            this.thumbnail = view.findViewById(R.id.catImage);
        }
    }
}
