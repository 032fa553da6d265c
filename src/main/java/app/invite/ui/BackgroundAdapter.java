/*
 * Shows a grid of background thumbnails from the dashboard data and marks one row as selected.
 * When landscape is true, rows come from the BG list and load each item's BG path. Otherwise they
 * come from the Env list and load each item's thumbnail path, so the item count and binding must
 * read the same list. Each bound row gets a BackgroundSelectClick, which calls the subclass's
 * selectItem and moves selectedIndex; the two affected rows then rebind and toggle their selection
 * mark.
 */
package app.invite.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.ecardmodels.DashBoardData;
import com.bumptech.glide.Glide;

import android.view.LayoutInflater;

public abstract class BackgroundAdapter extends RecyclerView.Adapter {
    public Context context;
    public DashBoardData dashboard;
    /**
     * Starts at -2 so that no position matches it and no row shows the mark until the first click.
     */
    public int selectedIndex = -2;
    public boolean landscape = false;

    public BackgroundAdapter(Context context, DashBoardData dashboard, boolean landscape) {
        this.context = context;
        this.dashboard = dashboard;
        this.landscape = landscape;
    }

    @Override
    public int getItemCount() {
        if(landscape)
            return dashboard.getLandScapeList().getBGData().size();
        return dashboard.getLandScapeList().getEnvData().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundViewHolder bgHolder = (BackgroundViewHolder) holder;
        String url;
        // Must pick the same list as getItemCount, or position could run past the end of the list
        // being read.
        if(landscape)
            url = dashboard.getLandScapeList().getBGData().get(position).getBGPath();
        else
            url = dashboard.getLandScapeList().getEnvData().get(position).getEnvThumbPath();

        Glide.with(context).load(url)
                .into(bgHolder.thumbnail);
        holder.itemView.setOnClickListener(new BackgroundSelectClick(this, position));
        // Views are recycled, so the mark is set both ways on every bind; without the else branch
        // a reused view would keep a stale mark.
        if (selectedIndex == position) {
            bgHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            bgHolder.selectedMark.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_background_item, parent, false);
        return new BackgroundViewHolder(itemView);
    }

    public abstract void selectItem(int index, boolean landscape);


    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView selectedMark;
        public TextView label;
        public BackgroundViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.thumbnail);
            this.selectedMark = view.findViewById(R.id.selectedMark);
            this.label = view.findViewById(R.id.label);
            view.setVisibility(View.VISIBLE);
            // The label is hidden for every row, since this adapter never sets text on it.
            label.setVisibility(View.GONE);
        }
    }
}
