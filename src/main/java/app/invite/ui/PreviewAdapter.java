/*
 * Shows each Preview as a grid card with a Glide thumbnail and an image slider built from its
 * comma-separated thumb list. Each card also shows download, like, variant and picture-use counts,
 * plus a duration, a price tag and badges. onCreateViewHolder sizes each card from the screen.
 * onBindViewHolder fills the card, shows or hides optional sections from the preview's values, and
 * attaches listeners that carry this adapter and the position or preview. The context must be an
 * Activity, since both methods cast it. A tap on the whole card goes to the subclass's clickview.
 */
package app.invite.ui;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import app.garvotec.AppState;

import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.ecardmodels.Preview;
import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;

import java.util.ArrayList;

import com.denzcoskun.imageslider.models.SlideModel;
import com.github.ybq.android.spinkit.style.DoubleBounce;

public abstract class PreviewAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Preview> previews;
    public int layoutType = 0;

    /**
     * The third argument becomes layoutType, which a whole-card tap passes to clickview as text.
     * The fourth argument is not stored.
     */
    public PreviewAdapter(Context context, ArrayList<Preview> previewList, int resource, int layout) {

        this.layoutType = resource;
        this.previews = previewList;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // A null list reports zero cards instead of throwing.
        return (null != previews ? previews.size() : 0);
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
        PreviewHolder holder = (PreviewHolder) holder1;
        // Any exception, such as a null thumb list, tag or sample link, is printed. The card then
        // keeps whatever an earlier bind left after the failing step.
        try {
            DisplayMetrics displayMetrics = AppState.displayMetrics;
            int wid = (int) ((displayMetrics.widthPixels - (24 * displayMetrics.scaledDensity)) / 2);

            WindowManager wm = (WindowManager) ((Activity) context).getWindowManager();
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int width = metrics.widthPixels / 2;
            // Each bind replaces the DoubleBounce that the holder constructor set.
            DoubleBounce loadingDrawable = new DoubleBounce();
            holder.loader.setIndeterminateDrawable(loadingDrawable);
            Preview preview = previews.get(position);
            // Concatenating with an empty string turns each count into text before it reaches
            // setText.
            holder.dwCount.setText("" + preview.getTotalDw());
            holder.likeCount.setText("" + preview.getTotalLike());
            // Taps on the main image go to DownloadClickListener with this position.
            holder.cardImage.setOnClickListener(new DownloadClickListener(this, position));
            Glide.with(context)
                    .load(preview.getPreview())
                    .into(holder.thumbnail);
            ArrayList<SlideModel> slideModels = new ArrayList<>();
            // Thumb URLs are split on commas and all whitespace is removed from each, so "a.jpg,
            // b.jpg" gives the slides "a.jpg" and "b.jpg". An empty list falls back to a single
            // slide of the main preview image.
            if (!preview.getThumbList().equals("")) {
                String[] images = preview.getThumbList().split(",");
                for (String img : images) {
                    slideModels.add(new SlideModel(img.replaceAll("\\s", ""), "", ScaleTypes.FIT));
                }
            } else {
                slideModels.add(new SlideModel(preview.getPreview(), "", ScaleTypes.FIT));
            }

            holder.slider.setImageList(slideModels);

            // Each optional section is set in both branches because a recycled card may still show
            // the state of an earlier preview.
            holder.topLayout.setVisibility(View.VISIBLE);
            if (preview.getPicUse() > 0) {
                holder.picUseLayout.setVisibility(View.VISIBLE);
            } else {
                holder.picUseLayout.setVisibility(View.GONE);
            }
            if (preview.getVariant() > 1) {
                holder.variantLayout.setVisibility(View.VISIBLE);
            } else {
                holder.variantLayout.setVisibility(View.GONE);
            }
            if (preview.getTotalLike() > 0) {
                holder.likeLayout.setVisibility(View.VISIBLE);
            } else {
                holder.likeLayout.setVisibility(View.GONE);
            }
            holder.hiddenBadge.setVisibility(View.GONE);

            // Only the exact, case-sensitive tag "New" shows the new badge.
            if (preview.getTagVal().equals("New")) {
                holder.newBadge.setVisibility(View.VISIBLE);
            } else {
                holder.newBadge.setVisibility(View.GONE);
            }
            int time = preview.getDuration();
            // The duration is read as seconds and shown as mm:ss with hours dropped. For 3725,
            // (3725 % 3600) / 60 = 2 and 3725 % 60 = 5, giving "02:05".
            holder.durationText.setText(String.format("%02d:%02d", (time % 3600) / 60, (time % 60)));
            // A price of 0 shows "Free" on a green border. Any other price gets the rupee sign in
            // front, so 49 shows as "₹ 49".
            if (preview.getPrice() == 0) {
                holder.priceText.setText("Free");
                holder.priceText.setBackground(context.getResources().getDrawable(R.drawable.green_border));
            } else {
                holder.priceText.setText("\u20B9 " + preview.getPrice().toString());
                holder.priceText.setBackground(context.getResources().getDrawable(R.drawable.promotion_border));
            }
            holder.variantCount.setText(preview.getVariant().toString());
            holder.picUseCount.setText(preview.getPicUse().toString());
            if (preview.getLikeStatus())
                holder.likeIcon.setImageResource(R.drawable.ic_baseline_favorite_24);
            else
                holder.likeIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            // Slider taps go to ItemSelectListener with the position, while the detail button gets
            // SampleImageClick with the preview itself.
            holder.slider.setItemClickListener(new ItemSelectListener(this, position));
            holder.detailButton.setOnClickListener(new SampleImageClick(this, preview));
            // The detail button is visible only when the preview has a non-empty sample link.
            if (preview.getSampleImageElink().equals("")) {
                holder.detailButton.setVisibility(View.GONE);
            } else {
                holder.detailButton.setVisibility(View.VISIBLE);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        final View sectionView;

        // Passing the parent with attachToRoot false gives the root its XML layout params, which
        // are then resized below.
        sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_ecard_bid_grid2, parent, false);

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);
        // Each card is 1/2.8 of the screen height and 1/2.2 of its width, so a 1080 x 2400 screen
        // gives a card of 490 x 857 px.
        int height = (int) (metrics.heightPixels / 2.8);
        int width = (int) (metrics.widthPixels / 2.2);


        sectionView.getLayoutParams().height = height;
        sectionView.getLayoutParams().width = width;

        // Asks for a new layout pass so the changed size takes effect.
        sectionView.requestLayout();

        return new PreviewHolder(sectionView);
    }

    /**
     * Every card view is looked up once per inflated card. Lookups through view and through
     * itemView reach the same root, because super stores view as itemView.
     */
    public class PreviewHolder extends RecyclerView.ViewHolder {
        public ProgressBar loader;
        public Hamsavahini_CustomeTextView_HH durationText;

        public Hamsavahini_CustomeTextView_HH priceText;
        public TextView newBadge;
        public ImageView thumbnail;
        public ImageSlider slider;
        public ImageView hiddenBadge;
        public ImageView detailButton;
        public ImageView likeIcon;
        public ImageView cardImage;
        public RelativeLayout topLayout;
        public RelativeLayout picUseLayout;
        public RelativeLayout variantLayout;
        public RelativeLayout likeLayout;
        public TextView picUseCount;
        public TextView variantCount;
        public TextView likeCount;
        public TextView dwCount;

        public PreviewHolder(View view) {
            super(view);

            newBadge = view.findViewById(R.id.newbadge);
            priceText = view.findViewById(R.id.price_text);
            durationText = view.findViewById(R.id.video_duration);
            cardImage = view.findViewById(R.id.card_image_main);
            detailButton = view.findViewById(R.id.camera1);
            hiddenBadge = view.findViewById(R.id.hiddenbadge);
            likeIcon = view.findViewById(R.id.ic_like);
            topLayout = view.findViewById(R.id.top_layout);
            picUseLayout = view.findViewById(R.id.pic_use_layout);
            variantLayout = view.findViewById(R.id.variant_layout);
            likeLayout = view.findViewById(R.id.like_layout);
            thumbnail = itemView.findViewById(R.id.thumb);
            loader = itemView.findViewById(R.id.progressBar1);
            picUseCount = itemView.findViewById(R.id.pic_use);
            variantCount = itemView.findViewById(R.id.varient);
            likeCount = itemView.findViewById(R.id.tv_likes);
            dwCount = itemView.findViewById(R.id.tv_dw);
            DoubleBounce loadingDrawable = new DoubleBounce();

            loader.setIndeterminateDrawable(loadingDrawable);
            slider = view.findViewById(R.id.image_slider);

            // The whole-card tap sends "1", the holder's current adapter position and layoutType
            // to clickview, all as strings. The position can be -1 while the item is being
            // removed.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickview("1", "" + getAdapterPosition(), "" + layoutType);
                }
            });


        }

    }


    public abstract void clickview(String url, String param1, String param2);

}
