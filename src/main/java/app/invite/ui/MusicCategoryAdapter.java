/*
 * Shows each music category as a poster image that Glide loads from the category's path; a tap on
 * a row goes to CategoryClickListener3, which moves selectedPosition and swaps the track list in
 * the music selection activity.
 */
package app.invite.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.MusicData.MusicRoot;
import com.bumptech.glide.Glide;

import java.util.List;

public abstract class MusicCategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<MusicRoot> categories;
    /**
     * Starts at 0, so the first category counts as selected before any tap; binding itself draws
     * no highlight from it.
     */
    public int selectedPosition;


    public MusicCategoryAdapter(Context mcontext, List<MusicRoot> musicCategories) {
        this.context = mcontext;
        this.categories = musicCategories;
        this.selectedPosition = 0;
    }
    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder itemViewHolder = (CategoryViewHolder) holder;
        try {

            Glide
                    .with(context)
                    .load(categories.get(position).getMCategoryPath())
                    .into(itemViewHolder.posterView);


            // The listener captures the position at bind time; a new one replaces the old on every
            // rebind.
            itemViewHolder.itemView.setOnClickListener(new CategoryClickListener3(this, position));


        } catch (Exception e) {
            // Failures, such as a position outside categories, are only printed and leave the
            // poster from the holder's earlier use.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View input = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_list_item, viewGroup, false);
        return new CategoryViewHolder(input);
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView posterView;


        public CategoryViewHolder(View view) {
            super(view);

            posterView = (ImageView) view.findViewById(R.id.img_category_poster);
            CardView cardView =  view.findViewById(R.id.category_item);

        }

    }
}
