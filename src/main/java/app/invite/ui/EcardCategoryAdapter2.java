/*
 * Outer RecyclerView adapter for e-card categories, where each row shows a category name, a
 * thumbnail, a horizontal nested list of template previews and a View All button.
 * onCreateViewHolder sizes the nested list from the screen height and gives it a horizontal
 * LinearLayoutManager. onBindViewHolder fills the row, then installs a fresh EcardTemplateAdapter
 * and EcardCategoryClickListener, both handed this adapter and the row position.
 */
package app.invite.ui;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.ecardmodels.AllEcardCatDatum;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public abstract class EcardCategoryAdapter2 extends RecyclerView.Adapter {
    /**
     * May be null, and getItemCount then reports zero rows; the list is held as given, so changes
     * made by its owner appear after a notify call.
     */
    public ArrayList<AllEcardCatDatum> categories;
    public Context context;

    public EcardCategoryAdapter2(Context context, ArrayList<AllEcardCatDatum> categories, int index) {
        this.categories = categories;

        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (categories != null) {
            return categories.size();
        }
        return 0;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView list;
        public Button button;
        public ImageView thumbnail;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title);
            list = itemView.findViewById(R.id.item_list);
            button = itemView.findViewById(R.id.viewAll_bt);
            thumbnail = itemView.findViewById(R.id.thumbnail_iv);
        }
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            if (getItemCount() > 0) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                    }
                });

            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only place holders for this adapter are
        // created.
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        try {
            String title = categories.get(position).getCategoryName();
            List pList = categories.get(position).getPreviews();
            // The previews are copied so the inner adapter holds its own list. A null preview list
            // is shown as an empty row of previews.
            ArrayList next_list = pList != null ? new ArrayList(pList) : new ArrayList();

            categoryViewHolder.title.setText(title);
            Glide.with(context).load(categories.get(position).getThumbPath()).centerCrop().into(categoryViewHolder.thumbnail);

            //Set category data and to recycler view adapter
            EcardTemplateAdapter templateAdapter = new EcardTemplateAdapter(this, context, next_list, position, -1, position);
            categoryViewHolder.list.setAdapter(templateAdapter);

            // The View All listener captures this row's position, so if rows move without a rebind
            // it points at the old index.
            EcardCategoryClickListener ecardCategoryClickListener = new EcardCategoryClickListener(this,position);
            categoryViewHolder.button.setOnClickListener(ecardCategoryClickListener);
        } catch (Exception e) {
            e.printStackTrace();
            categoryViewHolder.title.setText("");
            categoryViewHolder.list.setAdapter(null);
            categoryViewHolder.button.setOnClickListener(null);
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With a null root, layout_* attributes on the XML root are not resolved against the
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_item, null);
        final CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int cardwidth = displayMetrics.widthPixels / 3;
        // Although named as a width, this value sets the nested list's height: heightPixels / 2.5,
        // so a 2000-pixel-tall display gives an 800-pixel list.
        int recylerwidth = (int) (displayMetrics.heightPixels / 2.5);

        categoryViewHolder.list.getLayoutParams().height = recylerwidth;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and the layout is not reversed, so
        // previews scroll sideways from the start.
        LinearLayoutManager manager = new LinearLayoutManager(context, 0, false);

        categoryViewHolder.list.setLayoutManager(manager);
        categoryViewHolder.list.setHasFixedSize(true);
        // Nested scrolling is off so the inner horizontal list does not pass its scrolling on to
        // an enclosing scrolling parent.
        categoryViewHolder.list.setNestedScrollingEnabled(false);
        return categoryViewHolder;
    }

}
