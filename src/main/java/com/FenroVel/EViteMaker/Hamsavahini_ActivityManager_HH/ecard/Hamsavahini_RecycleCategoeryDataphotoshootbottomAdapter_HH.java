/*
 * Shows the photos currently picked for a photoshoot as a horizontal strip of fixed-width
 * thumbnails, each with a delete button. Binding loads the item's preview. The delete button
 * removes that row's entry from the shared AppState.photoShootCategories, tells the subclass
 * through downloadclick and rebinds the whole strip. The delete path uses the same row position
 * for the adapter's list and the shared collection, so the two must stay in the same order.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.Photoshootcat.PhotoShootCatDatum;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import com.denzcoskun.imageslider.models.SlideModel;

import com.github.ybq.android.spinkit.style.DoubleBounce;

public abstract class Hamsavahini_RecycleCategoeryDataphotoshootbottomAdapter_HH extends RecyclerView.Adapter<Hamsavahini_RecycleCategoeryDataphotoshootbottomAdapter_HH.SingleItemRowHolder> {

    private ArrayList<PhotoShootCatDatum> itemsList;
    private Context mContext;

    public String catId="";
    public boolean test = false;
    private Set<Integer> selectedItems = new HashSet<>();

    public int music=-1;

    public Hamsavahini_RecycleCategoeryDataphotoshootbottomAdapter_HH(Context context, ArrayList<PhotoShootCatDatum> itemsList, String catId, int music) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.catId=catId;
        this.music=music;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty strip.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public void setItemsList(ArrayList<PhotoShootCatDatum> arrayList) {
        this.itemsList = arrayList;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {
        // Errors during binding are printed and swallowed, which leaves the thumbnail partly set
        // up.
        try {
            PhotoShootCatDatum singleItem = itemsList.get(i);
            DoubleBounce loadingDrawable2 = new DoubleBounce();
            holder.progressBar.setIndeterminateDrawable(loadingDrawable2);

            AppState.videoCacheProxy.getProxyUrl(singleItem.getPreview());
            ArrayList<SlideModel> slideModels = new ArrayList<>();

            // centerCrop scales the preview to fill the whole view and trims whatever overflows.
            Glide.with(mContext).load(singleItem.getPreview()).centerCrop().into(holder.videoView);


            holder.delete_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes an int position, which for a List removes by index. That position was
                    // captured at bind time, and the removal shifts every later entry.
                    AppState.photoShootCategories.remove(i);
                    // The subclass gets the old position after the entry is already gone.
                    downloadclick(i);
                    // Rebinds every row so each delete listener picks up its new, shifted
                    // position.
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's own size is replaced by the params set
        // below.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemphotoeditor_photoshootselect, null);
        DisplayMetrics displayMetrics = AppState.displayMetrics;
        int width = (int) (displayMetrics.widthPixels - (displayMetrics.scaledDensity * 24));
        width = width / 2;
        // Each thumbnail is a fixed 200 px wide at any screen density and fills the strip's
        // height.
        v.setLayoutParams(new LinearLayout.LayoutParams(200,LinearLayout.LayoutParams.MATCH_PARENT));
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }

    @Override
    public void onViewRecycled(SingleItemRowHolder holder) {
        super.onViewRecycled(holder);
        // Cancels the pending load so a reused thumbnail does not show the old photo.
        Glide.with(holder.itemView.getContext()).clear(holder.videoView);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        public ImageView videoView;
        public ShapeableImageView delete_icon;
        public ProgressBar progressBar;

        public SingleItemRowHolder(View view) {
            super(view);
            this.videoView = (ImageView) view.findViewById(R.id.videoView);
            this.delete_icon = view.findViewById(R.id.delete_icon);

            this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            DoubleBounce loadingDrawable = new DoubleBounce();
            progressBar.setIndeterminateDrawable(loadingDrawable);
        }
    }


    /**
     * Called after a delete with the removed row's position.
     */
    public abstract void downloadclick(int i);

    public abstract void load();

}
