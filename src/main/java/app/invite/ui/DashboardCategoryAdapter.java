/*
 * Lists dashboard top categories as text-only tiles. Each bound row shows its category name, hides
 * its image, stores the category object as the view tag, and gets a CategoryClickListener built
 * from this adapter and the row position. selectedIndex starts at 0 and is public so a click
 * handler can change it, but binding in this class does not read it.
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
import com.FenroVel.EViteMaker.models.Dashbordata.TopCategory;

import java.util.List;

import android.view.LayoutInflater;

public class DashboardCategoryAdapter extends RecyclerView.Adapter {
    public List<TopCategory> categories;
    public Context context;
    public int selectedIndex;

    public DashboardCategoryAdapter(Context context,  List<TopCategory> categories) {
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
        DashboardCategoryViewHolder catHolder = (DashboardCategoryViewHolder) holder;
        // Any exception while binding, such as a position beyond the list, is printed and
        // swallowed, and the row keeps whatever it showed before.
        try
        {
            // The tag lets other code read the category directly from the clicked view.
            catHolder.itemView.setTag(categories.get(position));
            catHolder.title.setText(categories.get(position).getCategoryName());
            // The thumbnail is hidden on every bind even though the holder looks it up.
            catHolder.thumbnail.setVisibility(View.GONE);
            catHolder.itemView.setOnClickListener(new CategoryClickListener(this,position));

        }
        catch ( Exception  e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_category_item, parent, false);
        return new DashboardCategoryViewHolder(itemView);
    }


    public class DashboardCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;

        public DashboardCategoryViewHolder(View view) {
            super(view);
            this.title = view.findViewById( R.id.catName);
            CardView cardView = view.findViewById(R.id.itemCard);
            this.thumbnail = view.findViewById(R.id.catImage);
        }
    }
}
