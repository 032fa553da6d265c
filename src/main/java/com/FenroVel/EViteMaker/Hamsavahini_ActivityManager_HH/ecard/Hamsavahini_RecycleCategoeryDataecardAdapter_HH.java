/*
 * Binds e-card entries to grid cells that show a preview image, a thumbnail slider, counters, tags
 * and a duration, and leaves what happens on taps and paging to a subclass. onCreateViewHolder
 * fixes each cell's height from the screen width. onBindViewHolder sizes the preview to the same
 * half-width column, fills the views from the CategoryImgDatum at that position and wires the
 * click callbacks. Three abstract hooks carry events out: downloadclick gets the position from the
 * go button, clickview gets slider taps, and load is asked for more data when the last row of a
 * long list is bound. Screen size comes from the shared AppState display metrics, which must be
 * set before the first layout.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.models.ecardmodels.CategoryImgDatum;
import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;

import java.util.ArrayList;

import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.github.ybq.android.spinkit.style.DoubleBounce;

public abstract class Hamsavahini_RecycleCategoeryDataecardAdapter_HH extends RecyclerView.Adapter<Hamsavahini_RecycleCategoeryDataecardAdapter_HH.SingleItemRowHolder> {

    private ArrayList<CategoryImgDatum> itemsList;
    private Context mContext;

    /**
     * Decides what a slider tap sends as the third argument of clickview: "search" and "varient"
     * make it send the row position instead of this value.
     */
    public String catId="";
    public boolean test = false;

    public int music=-1;

    /**
     * Keeps a reference to the given list, so changes made to it elsewhere show up here once the
     * adapter is notified.
     */
    public Hamsavahini_RecycleCategoeryDataecardAdapter_HH(Context context, ArrayList<CategoryImgDatum> itemsList, String catId, int music) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.catId=catId;
        this.music=music;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no rows instead of failing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    /**
     * Only swaps the reference; the caller has to notify the adapter for the grid to redraw.
     */
    public void setItemsList(ArrayList<CategoryImgDatum> arrayList) {
        this.itemsList = arrayList;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {
        // Any exception during binding, for example a null tag value, is printed and swallowed,
        // and the row keeps whatever was set before the failing step.
        try {

                DisplayMetrics displayMetrics = AppState.displayMetrics;
                // Two columns share the screen width minus 24 scaled pixels: with 1080 px at
                // scaledDensity 3 that is 1080 - 72 = 1008, halved to 504 px wide.
                int ll = (int) (displayMetrics.widthPixels - (displayMetrics.scaledDensity * 24));
                ll = ll / 2;
                // The height keeps a 408:720 width-to-height ratio: 504 * 720 / 408 = 889 after
                // integer division.
                int lll = (ll * 720) / 408;
                holder.videoView.getLayoutParams().width = ll;
                holder.videoView.getLayoutParams().height = lll;
                CategoryImgDatum singleItem = itemsList.get(i);
                DoubleBounce loadingDrawable2 = new DoubleBounce();
                holder.progressBar.setIndeterminateDrawable(loadingDrawable2);



                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

                Uri uri = Uri.parse(AppState.videoCacheProxy.getProxyUrl(singleItem.getPreview()));
                // Loads straight from the preview URL; onViewRecycled cancels this load when the
                // row is reused.
                Glide.with(mContext).load(singleItem.getPreview()).into(holder.videoView);

            holder.protagone.setVisibility(View.GONE);

            // Only the exact text "New" shows the tag, and any other value, including different
            // case, hides it. Visibility is set in both branches because recycled rows keep their
            // previous state.
            if(singleItem.getTagVal().equals("New")){
                holder.Newtag.setVisibility(View.VISIBLE);
            }else{
                holder.Newtag.setVisibility(View.GONE);
            }

            if (singleItem.getLikeStatus()) {
                holder.Likelivestatus.setImageResource(R.drawable.like);
            } else {
                holder.Likelivestatus.setImageResource(R.drawable.btn_like);
            }
            // The label and its background are filled here, but the price view is hidden right
            // after, so neither shows.
            if (singleItem.getPrice().equals(0)) {
                holder.price.setText("Free");
                holder.price.setBackground(mContext.getResources().getDrawable(R.drawable.free));
            } else {
                holder.price.setText("\u20B9 " + singleItem.getPrice().toString());
                holder.price.setBackground(mContext.getResources().getDrawable(R.drawable.price));
            }

            holder.price.setVisibility(View.GONE);

            holder.txtnumberofversion.setText(singleItem.getVariant().toString());
            holder.txtnumberofimage.setText(singleItem.getPicUse().toString());
            // Concatenating with "" turns the counts into text; an int passed directly to setText
            // would be read as a string resource id.
            holder.txtDownload.setText("" + singleItem.getTotalDw());
            holder.txtLike.setText("" + singleItem.getTotalLike());


            // The align marker shows when the entry uses at least one picture, and the variant
            // marker only when there are two or more variants.
            if (singleItem.getPicUse() > 0) {
                holder.imgforalign.setVisibility(View.VISIBLE);
            } else {
                holder.imgforalign.setVisibility(View.GONE);
            }

            if (singleItem.getVariant() > 1) {
                holder.varient.setVisibility(View.VISIBLE);
            } else {
                holder.varient.setVisibility(View.GONE);
            }

            // Reports the position captured at bind time, which matches the row only while the
            // list is not changed without notifying.
            holder.btnGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadclick(i);
                }
            });

            // Paging: with 10 or more items, binding the last row asks the subclass to load more,
            // and a list of 9 or fewer never does. Binding that same last row again calls load
            // again.
            if (itemsList.size() > 9) {
                if (i >= getItemCount() - 1) {
                    load();
                }
            }


            // Minutes are taken within the hour and hours are dropped: a duration of 3725 gives
            // 3725 % 3600 / 60 = 2 and 3725 % 60 = 5, shown as "02:05".
            holder.secondtime.setText(String.format("%02d:%02d",
                    singleItem.getDuration() % 3600 / 60, singleItem.getDuration() % 60));

            ArrayList<SlideModel> slideModels = new ArrayList<>();// create slide model class in required format
            // The thumbnail list is one comma-separated string, and all whitespace inside each
            // entry is stripped before it becomes a slide. Without a list, the preview URL is the
            // only slide.
            if(singleItem.getThumbList()!=null) {
                String[] split = singleItem.getThumbList().split(",");
                for (String url : split) {
                    slideModels.add(new SlideModel(url.replaceAll("\\s", ""), "", ScaleTypes.CENTER_INSIDE));
                }
            }else{
                slideModels.add(new SlideModel(singleItem.getPreview(), "", ScaleTypes.CENTER_INSIDE));
            }
            holder.imageSlider.setImageList(slideModels);
            holder.imageSlider.setItemClickListener(new ItemClickListener() {
                @Override
                public void doubleClick(int i) {
                }
                @Override
                public void onItemSelected(int slidePosition) {
                    // the adapter position is reported, not the slide position
                    if (!catId.equals("search") && !catId.equals("varient")) {
                        clickview("2", i + "", catId);
                    } else if (catId.equals("varient")) {
                        clickview("2", i + "", i + "");
                    } else {
                        clickview("2", i + "", i + "");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Called from binding when the last row of a list longer than 9 is shown; what it loads is up
     * to the subclass.
     */
    public abstract void load();

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's own size is dropped and replaced by the
        // params set below.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemphotoeditor_ecard, null);
        DisplayMetrics displayMetrics = AppState.displayMetrics;
        int width = (int) (displayMetrics.widthPixels - (displayMetrics.scaledDensity * 24));
        width = width / 2;
        // The cell height is 1.8 times the column width: 504 * 1.8 = 907 px with the figures
        // above.
        width = (int) (width * 1.8);
        v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, width));
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }

    @Override
    public void onViewRecycled(SingleItemRowHolder holder) {
        super.onViewRecycled(holder);
        // Cancels a pending load and frees the preview, so a reused row neither flashes the old
        // picture nor receives a late result.
        Glide.with(holder.itemView.getContext()).clear(holder.videoView);
    }

    /**
     * Looks up the child views once per inflated cell, so binding does not repeat findViewById.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        public TextView textVideotitle,txtnumberofimage, txtnumberofversion, txtLike, txtDownload;
        public TextView price,Newtag;
        public RelativeLayout musiccontrol,varient,imgforalign;
        public Hamsavahini_CustomeTextView_HH secondtime;
        public ImageView videoView, btnGo, Likelivestatus , protagone;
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
            this.btnGo = (ImageView) view.findViewById(R.id.btnGo);
            this.protagone = (ImageView) view.findViewById(R.id.protagone);
            this.videoView = (ImageView) view.findViewById(R.id.videoView);
            this.musiccontrol = (RelativeLayout) view.findViewById(R.id.musiccontrol);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            this.txtLike = (TextView) view.findViewById(R.id.txtLike);
            this.txtDownload = (TextView) view.findViewById(R.id.txtDownload);
            this.imgforalign = (RelativeLayout) view.findViewById(R.id.imgforalign);
            this.varient = (RelativeLayout) view.findViewById(R.id.varient);
            this.imageSlider = (ImageSlider) view.findViewById(R.id.image_slider);
            DoubleBounce loadingDrawable = new DoubleBounce();
            progressBar.setIndeterminateDrawable(loadingDrawable);
        }
    }

    /**
     * Receives slider taps; the slider listener in onBindViewHolder shows what each argument
     * carries.
     */
    public abstract void clickview(String select, String id,String catId);

    /**
     * Receives the row position when the go button is tapped.
     */
    public abstract void downloadclick(int i);

}
