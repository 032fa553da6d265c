/*
 * Shows photoshoot categories as a grid and lets the user pick up to ten of them into the shared
 * AppState.photoShootCategories collection. Each bind reads that collection to draw the selected
 * state. A tap on the slider toggles membership, rebinds the row and reports its position through
 * downloadclick. Because the selection lives in AppState rather than in the adapter, other screens
 * that read or change it see the same items, and this grid shows their changes only once it is
 * rebound. Cells are sized from the screen width, as half-width columns.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.models.Photoshootcat.PhotoShootCatDatum;
import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;

import java.util.ArrayList;

import com.denzcoskun.imageslider.models.SlideModel;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;

import com.github.ybq.android.spinkit.style.DoubleBounce;

public abstract class Hamsavahini_RecycleCategoeryDataphotoshootAdapter_HH extends RecyclerView.Adapter<Hamsavahini_RecycleCategoeryDataphotoshootAdapter_HH.SingleItemRowHolder> {

    private ArrayList<PhotoShootCatDatum> itemsList;
    private Context mContext;

    public String catId="";
    public boolean test = false;

    public int music=-1;

    /**
     * Keeps a reference to the given list; setItemsList swaps it, and the caller then has to
     * notify the adapter.
     */
    public Hamsavahini_RecycleCategoeryDataphotoshootAdapter_HH(Context context, ArrayList<PhotoShootCatDatum> itemsList, String catId, int music) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.catId=catId;
        this.music=music;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty grid.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public void setItemsList(ArrayList<PhotoShootCatDatum> arrayList) {
        this.itemsList = arrayList;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {

        // Any exception while binding is printed and swallowed, which leaves the row partly
        // filled.
        try {
            PhotoShootCatDatum singleItem = itemsList.get(i);
            DisplayMetrics displayMetrics = AppState.displayMetrics;
            // The column width is half of the screen width minus 24 scaled pixels, for example
            // (1080 - 3 * 24) / 2 = 504 px.
            int ll = (int) (displayMetrics.widthPixels - (displayMetrics.scaledDensity * 24));

            ll = ll / 2;

            // All four lines take the selected look from the same membership test, which depends
            // on how PhotoShootCatDatum defines equality. A selected item gets a visible filled
            // dot, a selected row and a light grey slider background; any other item gets a hidden
            // dot and a black background. Each property is set on every bind because recycled rows
            // keep their previous state.
            holder.dotIcon.setVisibility(AppState.photoShootCategories.contains(singleItem) ? View.VISIBLE : View.GONE);
            holder.itemView.setSelected(AppState.photoShootCategories.contains(singleItem));
            holder.imageSlider.setBackgroundColor(AppState.photoShootCategories.contains(singleItem) ? Color.LTGRAY : Color.BLACK);
            holder.dotIcon.setImageResource(AppState.photoShootCategories.contains(singleItem) ? R.drawable.dot_icon : R.drawable.unselect_dot_icon);

            // The height keeps a 408:720 ratio, so a width of 504 gives 504 * 720 / 408 = 889.
            int lll = (ll * 720) / 408;

            holder.videoView.getLayoutParams().width = ll;
            holder.videoView.getLayoutParams().height = lll;
            DoubleBounce loadingDrawable2 = new DoubleBounce();
            holder.progressBar.setIndeterminateDrawable(loadingDrawable2);

            Uri uri = Uri.parse(AppState.videoCacheProxy.getProxyUrl(singleItem.getPreview()));
            // Loads the preview directly from its URL; onViewRecycled cancels the load when the
            // row is reused.
            Glide.with(mContext).load(singleItem.getPreview()).into(holder.videoView);

            ArrayList<SlideModel> slideModels = new ArrayList<>();// create slide model class in required format

                // There is only one slide, the preview, so any tap on the slider counts as a tap
                // on this item.
                slideModels.add(new SlideModel(singleItem.getPreview(), "", ScaleTypes.CENTER_INSIDE));

            holder.imageSlider.setImageList(slideModels);
            holder.imageSlider.setItemClickListener(new ItemClickListener() {
                @Override
                public void doubleClick(int i) {
                }
                @Override
                public void onItemSelected(int slidePosition) {
                    // Toggle: a selected item is removed, and an unselected one is added only
                    // while fewer than 10 are held. With 10 already held, a tap shows a toast and
                    // leaves the selection unchanged.
                    if (AppState.photoShootCategories.contains(singleItem)) {
                        AppState.photoShootCategories.remove(singleItem);
                    } else {
                        if(AppState.photoShootCategories.size()<10){
                            AppState.photoShootCategories.add(singleItem);
                        }else{
                            Toast.makeText(mContext, "You can't select More than 10 Pics", Toast.LENGTH_LONG).show();
                        }
                    }

                    // Rebinding the row redraws the dot and colours from the new membership.
                    // downloadclick then runs whether or not the selection changed, including when
                    // the limit was hit, and gets the position captured at bind time.
                    notifyItemChanged(i);
                    downloadclick(i);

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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemphotoeditor_photoshoot, null);
        DisplayMetrics displayMetrics = AppState.displayMetrics;
        int width = (int) (displayMetrics.widthPixels - (displayMetrics.scaledDensity * 24));
        width = width / 2;
        // The row height is 1.8 times the column width: 504 * 1.8 = 907 px in the example above.
        width = (int) (width * 1.8);
        v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, width));
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }

    @Override
    public void onViewRecycled(SingleItemRowHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any pending preview load so a reused row does not show the previous image.
        Glide.with(holder.itemView.getContext()).clear(holder.videoView);
    }

    public abstract void load();

    /**
     * Looks up the child views once per cell; dotIcon is the view that marks the selection.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        public TextView textVideotitle,txtnumberofimage, txtnumberofversion, txtLike, txtDownload;
        public TextView price,Newtag;
        public RelativeLayout musiccontrol,varient,imgforalign;
        public Hamsavahini_CustomeTextView_HH secondtime;
        public ImageView videoView, btnGo, Likelivestatus , protagone, dotIcon;
        public ProgressBar progressBar;
        public ImageSlider imageSlider;

        public SingleItemRowHolder(View view) {
            super(view);
            this.Likelivestatus = (ImageView) view.findViewById(R.id.Likelivestatus);
            this.secondtime = (Hamsavahini_CustomeTextView_HH) view.findViewById(R.id.secondtime);
            this.Newtag = (TextView) view.findViewById(R.id.Newtag);
            this.price = (TextView) view.findViewById(R.id.price);
            this.txtnumberofimage = (TextView) view.findViewById(R.id.txtnumberofimage);
            this.txtnumberofversion = (TextView) view.findViewById(R.id.txtnumberofversion);
            this.textVideotitle = (TextView) view.findViewById(R.id.textVideotitle);
            this.btnGo = (ImageView) view.findViewById(R.id.btnGo);
            this.protagone = (ImageView) view.findViewById(R.id.protagone);
            this.videoView = (ImageView) view.findViewById(R.id.videoView);
            this.musiccontrol = (RelativeLayout) view.findViewById(R.id.musiccontrol);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            this.txtLike = (TextView) view.findViewById(R.id.txtLike);
            this.txtDownload = (TextView) view.findViewById(R.id.txtDownload);
            this.imgforalign = (RelativeLayout) view.findViewById(R.id.imgforalign);
            this.dotIcon = (ImageView) view.findViewById(R.id.dot_icon);
            this.varient = (RelativeLayout) view.findViewById(R.id.varient);
            this.imageSlider = (ImageSlider) view.findViewById(R.id.image_slider);
            DoubleBounce loadingDrawable = new DoubleBounce();
            progressBar.setIndeterminateDrawable(loadingDrawable);
        }
    }


    /**
     * Receives the row position after every slider tap, once the selection has been toggled or the
     * add refused.
     */
    public abstract void downloadclick(int i);

}
