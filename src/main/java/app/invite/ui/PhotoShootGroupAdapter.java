/*
 * Vertical list of photoshoot groups. Each row shows the group's title and thumbnail, a horizontal
 * list of that group's items, and an action button. Binding copies the group's items into a new
 * SubCategoryAdapter3 for the inner list and attaches a PhotoShootCategoryClickListener to the
 * button, both keyed by the row position. Subclasses decide what an item click and a range change
 * do. The context must be an Activity, because row heights are sized from its display metrics.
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
import com.FenroVel.EViteMaker.models.Photoshoot.GroupCatData;
import com.FenroVel.EViteMaker.models.Photoshoot.PhotoShootCatDatum;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public abstract class PhotoShootGroupAdapter extends RecyclerView.Adapter {
    /**
     * Read by the click listeners by row position as well as by binding; a null list shows zero
     * rows.
     */
    public ArrayList<GroupCatData> photoShoots;
    public Context context;

    public PhotoShootGroupAdapter(Context context, ArrayList<GroupCatData> photoShoots, int thumbnailSize) {
        this.photoShoots = photoShoots;
        this.context = context;
    }

    /**
     * Holds the views of one group row, looked up once by ID when the row view is created and
     * reused on every rebind.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public Button actionButton;
        public ImageView thumbnail;
        public RecyclerView list;

        public GroupViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            list = itemView.findViewById(R.id.list);
            actionButton = itemView.findViewById(R.id.action);
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        return photoShoots != null ? photoShoots.size() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

        // The scroll listener is added only when the parent uses a linear layout and at least one
        // group exists at attach time; it passes state changes on to the default handler.
        if (lm instanceof LinearLayoutManager && getItemCount() > 0) {
            final LinearLayoutManager llm = (LinearLayoutManager) lm;

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GroupViewHolder h = (GroupViewHolder) holder;
        // Any failure is logged and leaves the row partly bound. For example, a null item list
        // makes the copy below throw, and the row may still show the previous group's views.
        try {
            String title = photoShoots.get(position).getGroupName();
            List<PhotoShootCatDatum> items = photoShoots.get(position).getPhotoShootCatData();
            // The items are copied into a new list, so the inner adapter does not hold the group's
            // own list object.
            ArrayList<PhotoShootCatDatum> list = new ArrayList<PhotoShootCatDatum>(items);

            h.title.setText(title);

            // A fresh inner adapter is made on every bind, so a recycled row does not keep the
            // previous group's items.
            SubCategoryAdapter3 adapter = new SubCategoryAdapter3(this, context, list, position, -1,position);
            Glide
                    .with(context)
                    .load(photoShoots.get(position).getThumbImg())
                    .into(h.thumbnail);
            h.list.setAdapter(adapter);
            // A new listener is set on each bind, replacing the one from the row's previous
            // position.
            h.actionButton.setOnClickListener(new PhotoShootCategoryClickListener(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout parameters from the XML are not resolved
        // against the RecyclerView.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.hamsavahini_lay_photoshootgroup_template, null);
        GroupViewHolder viewHolder = new GroupViewHolder(listItem);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int wdt = (displayMetrics.widthPixels / 3);
        // The inner list height is the screen height divided by 2.5 and truncated; a
        // 2000-pixel-high screen gives 800.
        int hgt = (int) (displayMetrics.heightPixels / 2.5);
        viewHolder.list.getLayoutParams().height = hgt;
        viewHolder.list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Fixed size tells the inner list that content changes do not alter its own size, which
        // fits the explicit height set above.
        viewHolder.list.setHasFixedSize(true);
        viewHolder.list.setNestedScrollingEnabled(false);

        return viewHolder;
    }

    /**
     * Receives the selected item, its group row and a category ID as strings; the meaning of each
     * is left to the subclass.
     */
    public abstract void onItemClicked(String selected, String selectedrow, String catId);

    public abstract void onRangeChanged(int inputPosition, int oldItemCount);
}
