/*
 * Binds each AllCategoryDatum to a row with its name, a Glide-loaded thumbnail, a horizontal
 * RecyclerView of its previews and a more button. onCreateViewHolder sizes each row's preview
 * strip from the screen height and gives it a horizontal LinearLayoutManager. onBindViewHolder
 * then fills the row and gives the strip a new CategoryPreviewAdapter over a copy of that
 * category's previews. When tapped, the more button's CategoryClickListener2 reads this adapter's
 * categories list by position. The context must be an Activity, because onCreateViewHolder casts
 * it.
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
import com.FenroVel.EViteMaker.models.Dashbordata.AllCategoryDatum;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for category rows, each with a title, a thumbnail, a horizontal preview strip and a
 * "more" button. This class never calls openTemplate or openPreview itself.
 */
public abstract class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<AllCategoryDatum> categories;

    public CategoryAdapter(Context context, ArrayList<AllCategoryDatum> categoryList, int columns) {

        // The list is kept by reference, so later changes by the caller show up on the next bind
        // or click.
        this.categories = categoryList;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return (null != categories ? categories.size() : 0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        CategoryHolder holder = (CategoryHolder) holder1;
        // Any exception while binding, such as a null preview list, is printed and leaves the row
        // showing whatever a recycled holder last held.
        try {

            String name = categories.get(position).getCategoryName();
            List inputList = categories.get(position).getPreviews();
            // Because of the copy, the child adapter does not share the category's own list. A
            // null list makes this constructor throw into the catch.
            ArrayList templates = new ArrayList<>(inputList);
            holder.titleText.setText(name);
            // A new child adapter is made on every bind. The position goes to both its first int
            // argument and its stored sourcePosition, and -1 is passed as the layout type.
            CategoryPreviewAdapter preview = new CategoryPreviewAdapter(this, context, templates, position, -1, position);
            Glide.with(context)
                    .load(categories.get(position).getThumbPath())
                    .into(holder.thumbnail);
            holder.previewList.setAdapter(preview);
            // The listener keeps this position, not the holder, and looks the category up again
            // when clicked.
            holder.moreButton.setOnClickListener(new CategoryClickListener2(this, position));


        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    public abstract void openTemplate(int cat, int sub);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        // With a null parent, the root's layout attributes from the XML are not applied.
        View sectionView = mInflater.inflate(R.layout.category_row_item, null);
        CategoryHolder holder = new CategoryHolder(sectionView);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);
        int width = metrics.widthPixels / 3;
        // The strip is 40% of the screen height, so a 2000 px screen gives 2000 / 2.5 = 800 px.
        int height = (int) (metrics.heightPixels / 2.5);
        holder.previewList.getLayoutParams().height = height;
        holder.previewList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holder.previewList.setHasFixedSize(true);
        // The strip does not forward nested scrolling to an outer scrolling parent.
        holder.previewList.setNestedScrollingEnabled(false);
        return holder;
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public RecyclerView previewList;
        public ImageView thumbnail;
        public Button moreButton;

        public CategoryHolder(View view) {
            super(view);

            titleText = view.findViewById(R.id.category_title);
            previewList = view.findViewById(R.id.preview_list);
            thumbnail = view.findViewById(R.id.cat_thumb);
            moreButton = view.findViewById(R.id.dw);

        }

    }


    public abstract void openPreview(String videopath, String subCat, String cat);

}
