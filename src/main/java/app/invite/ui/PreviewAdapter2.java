/*
 * Binds template previews into fixed-size cards that play a preview video and show its title,
 * price, duration, counts, badges and sample buttons. Each card's size comes from the screen
 * height when its holder is created, and every bind resets each view on the holder so a recycled
 * card carries nothing over from its previous preview. Sample buttons get listener objects built
 * from this adapter and the bound Preview; a tap on the whole card goes to
 * CategoryPreviewAdapter's parent adapter. The context must be an Activity, because holder
 * creation casts it to read the display metrics.
 */
package app.invite.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import app.garvotec.AppState;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Util.RedStrikeTextView;
import com.FenroVel.EViteMaker.models.Dashbordata.Preview;

import java.util.ArrayList;

public abstract class PreviewAdapter2
extends RecyclerView.Adapter
{
    public ArrayList<Preview> previews0;
    /**
     * Used only as the column count string passed with a whole-card tap.
     */
    public int columns;
    public Context context;

    public PreviewAdapter2(
            Context ctx,
            ArrayList<Preview> previews,
            int columns,
            int userId
    )
    {
        this.columns = columns;
        this.previews0 = previews;
        this.context = ctx;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return this.previews0 != null ? this.previews0.size() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager;
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Leaves without adding a listener unless the layout manager is a LinearLayoutManager,
        // which includes GridLayoutManager, and the list already has items when the adapter is
        // attached.
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        if (this.getItemCount() <= 0) {
            return;
        }
        layoutManager = (LinearLayoutManager) lm;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        try
        {
            PreviewViewHolder previewViewHolder = (PreviewViewHolder) holder;
            // Replaces the DoubleBounce set in the holder's constructor. The bar stays visible
            // from here until the video listeners act on the holder.
            DoubleBounce loadingDrawable = new DoubleBounce();
            previewViewHolder.loadingBar.setIndeterminateDrawable(loadingDrawable);
            previewViewHolder.loadingBar.setVisibility(View.VISIBLE);

            Preview preview = previews0.get(position);
            // Counts are turned into strings first, since setText with a bare int would look it up
            // as a string resource id.
            previewViewHolder.downloadCountText.setText(preview.getTotalDw()+"");
            previewViewHolder.likeCountText.setText(preview.getTotalLike()+"");

            // The play button listener gets the bound position, so it is rebuilt on each bind.
            previewViewHolder.playButton.setOnClickListener(new ItemClickListener(this, position));
            double n = preview.getRatio();
            // The layout params object is changed in place and set back so the video view lays out
            // again.
            ViewGroup.LayoutParams params = previewViewHolder.videoView.getLayoutParams();
            // A ratio below 1, e.g. 0.56, makes the video fill its container; a ratio of 1 or
            // more, e.g. 1.78, sizes it to its content.
            if (n < 1) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            previewViewHolder.videoView.setLayoutParams(params);
            // Clipping the container to the outline from this provider crops the video to that
            // shape.
            previewViewHolder.videoContainer.setOutlineProvider(new RewardedAdCallback(this));
            previewViewHolder.videoContainer.setClipToOutline(true);
            // The preview address goes through AppState.videoCacheProxy, and the video is played
            // from the address it returns.
            Uri uri = Uri.parse(AppState.videoCacheProxy.getProxyUrl(preview.getPreview()));
            previewViewHolder.loadingBar.setVisibility(View.VISIBLE);
            // Setting the URI starts loading; the prepared and error listeners below receive the
            // holder so they can act on its views.
            previewViewHolder.videoView.setVideoURI(uri);
            previewViewHolder.videoView.setOnPreparedListener(new VideoPreparedListener2(previewViewHolder));
            previewViewHolder.videoView.setOnErrorListener(new VideoErrorListener(previewViewHolder));

            // The PDF badge is shown on every card, with no condition.
            previewViewHolder.pdfBadge.setVisibility(View.VISIBLE);
            previewViewHolder.titleText.setText(preview.getDisplayName());
            // The garvotec and picture badges need a count above 0. The variant badge needs more
            // than 1, so a single variant shows no badge.
            if (preview.getGarvotecUse() > 0) {
                previewViewHolder.garvotecBadge.setVisibility(View.VISIBLE);
            } else {
                previewViewHolder.garvotecBadge.setVisibility(View.GONE);
            }
            if (preview.getVariant() > 1) {
                previewViewHolder.variantBadge.setVisibility(View.VISIBLE);
            } else {
                previewViewHolder.variantBadge.setVisibility(View.GONE);
            }
            if (preview.getPicUse() > 0) {
                previewViewHolder.picBadge.setVisibility(View.VISIBLE);
            } else {
                previewViewHolder.picBadge.setVisibility(View.GONE);
            }
            if (preview.getVariant() > 1) {
                previewViewHolder.variantBadge.setVisibility(View.VISIBLE);
            } else {
                previewViewHolder.variantBadge.setVisibility(View.GONE);
            }
            // The like badge shows only for at least one like.
            if (preview.getTotalLike() > 0) {
                previewViewHolder.likeBadge.setVisibility(View.VISIBLE);
            } else {
                previewViewHolder.likeBadge.setVisibility(View.GONE);
            }

            previewViewHolder.hiddenIcon.setVisibility(View.GONE);
            // Only the exact, case-sensitive tag "New" shows the new tag.
            if (preview.getTagVal().equals("New")) {
                previewViewHolder.newTag.setVisibility(View.VISIBLE);
            } else {
                previewViewHolder.newTag.setVisibility(View.GONE);
            }
            // Shows the duration in seconds as minutes and seconds within the hour, e.g. 3725
            // gives 3725 % 3600 = 125, then 125 / 60 = 2 and 3725 % 60 = 5, so "02:05"; whole
            // hours are dropped.
            previewViewHolder.durationText.setText(String.format((String)"%02d:%02d", (Object[])new Object[]{preview.getDuration() % 3600 / 60, preview.getDuration() % 60}));
            // A price of 0 hides the struck price and shows "Free" on the red background; any
            // other price shows both prices on the gradient background.
            if (preview.getPrice() == 0) {
                previewViewHolder.strikePriceText.setVisibility(View.GONE);
                previewViewHolder.priceText.setText((CharSequence)"Free");
                previewViewHolder.priceLayout.setBackground(this.context.getResources().getDrawable(R.drawable.price_red_bg));
            } else {
                previewViewHolder.strikePriceText.setVisibility(View.VISIBLE);
                // The struck-through price shows twice the actual price
                double doubledPrice = Double.parseDouble(((Object)preview.getPrice()).toString()) * 2.;
                // E.g. a price of 150 gives "₹ 300.00" here and "₹ 150" below; the two-decimal
                // text follows the default locale's number format.
                previewViewHolder.strikePriceText.setText((CharSequence)("\u20b9 " + String.format("%.2f", Double.valueOf(doubledPrice))));
                previewViewHolder.priceText.setText((CharSequence)("\u20b9 " + preview.getPrice().toString()));
                previewViewHolder.priceLayout.setBackground(this.context.getResources().getDrawable(R.drawable.price_gradient_bg));
            }
            // The three counts are boxed values shown through toString.
            previewViewHolder.variantCountText.setText(preview.getVariant().toString());
            previewViewHolder.picCountText.setText(preview.getPicUse().toString());
            previewViewHolder.garvotecCountText.setText(preview.getGarvotecUse().toString());
            // The heart shows filled when the like status is true and as an outline otherwise.
            if (preview.getLikeStatus()) {
                previewViewHolder.likeButton.setImageResource(R.drawable.ic_heart_red);
            } else {
                previewViewHolder.likeButton.setImageResource(R.drawable.ic_heart_outline);
            }
            // Each sample button shows only when its sample value is a non-empty string; a null
            // value throws and ends the bind in the catch below.
            if (preview.getSampleAIVoicePath().equals("")) {
                previewViewHolder.voiceButton.setVisibility(View.GONE);
            } else {
                previewViewHolder.voiceButton.setVisibility(View.VISIBLE);
            }
            if (preview.getSamplePDF().equals("")) {
                previewViewHolder.pdfButton.setVisibility(View.GONE);
            } else {
                previewViewHolder.pdfButton.setVisibility(View.VISIBLE);
            }
            if (preview.getSampleVideoElink().equals("")) {
                previewViewHolder.videoLinkButton.setVisibility(View.GONE);
            } else {
                previewViewHolder.videoLinkButton.setVisibility(View.VISIBLE);
            }
            if (preview.getSampleImageElink().equals("")) {
                previewViewHolder.imageButton.setVisibility(View.GONE);
            } else {
                previewViewHolder.imageButton.setVisibility(View.VISIBLE);
            }
            if (!preview.getSampleEVideo().equals("")){
                previewViewHolder.videoButton.setVisibility(View.VISIBLE);
            } else {
                previewViewHolder.videoButton.setVisibility(View.GONE);
            }
            // Listeners are rebuilt on each bind so they carry the currently bound Preview.
            previewViewHolder.pdfButton.setOnClickListener(
                    new SamplePdfPreviewListener(this, preview)
            );
            previewViewHolder.videoLinkButton.setOnClickListener(
                    new SampleVideoPreviewListener(this, preview)
            );
            previewViewHolder.voiceButton.setOnClickListener(
                    new PreviewVoiceoverClickListener(this, preview)
            );
            previewViewHolder.imageButton.setOnClickListener(
                    new PreviewImageClickListener(this, preview)
            );
            previewViewHolder.videoButton.setOnClickListener(
                    new SampleClickListener(this, preview)
            );
        }
        catch (Exception exception) {
            // Any failure is only printed, so the card keeps whatever the steps before it had set.
            exception.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View object = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.preview_item, viewGroup, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The card is sized from the screen height, e.g. 2340 pixels gives a height of 2340 / 2.6
        // = 900 and a width of 900 × 0.5625 = 506 after truncation.
        object.getLayoutParams().height = (int)((double)displayMetrics.heightPixels / 2.6);
        object.getLayoutParams().width = (int)((double)object.getLayoutParams().height * 0.5625);
        object.requestLayout();
        return new PreviewViewHolder(object);
    }



    /**
     * Looks up every preview_item view once, so binds only set their content.
     */
    public class PreviewViewHolder
    extends RecyclerView.ViewHolder {
        public VideoView videoView;
        public ProgressBar loadingBar;
        public ImageView playButton;
        public TextView titleText;
        public android.widget.RelativeLayout variantBadge,garvotecBadge,likeBadge,pdfBadge,picBadge;
        public Hamsavahini_CustomeTextView_HH durationText;
        public RelativeLayout priceLayout;
        public TextView priceText,strikePriceText;
        public TextView newTag;
        public ImageView hiddenIcon;
        public ImageView pdfButton,voiceButton,imageButton,videoLinkButton,videoButton,likeButton;
        /**
         * Container around the video that each bind clips to the outline.
         */
        public FrameLayout videoContainer;

        public TextView downloadCountText,variantCountText,picCountText,garvotecCountText,likeCountText;

        public PreviewViewHolder(View view) {
            super(view);
            this.newTag=view.findViewById(R.id.new_tag);
            this.priceText=view.findViewById(R.id.price_txt);

            // Found as a RedStrikeTextView but kept in a plain TextView field.
            this.strikePriceText=(RedStrikeTextView)view.findViewById(R.id.strike_txt);
            this.priceLayout=view.findViewById(R.id.price_layout);
            // durationText has the type Hamsavahini_CustomeTextView_HH; the generic findViewById
            // assigns it without a cast.
            this.durationText=view.findViewById(R.id.duration_txt);

            this.titleText = (TextView)view.findViewById(R.id.txt_title);
            this.titleText.setSelected(true);

            this.playButton = (ImageView)view.findViewById(R.id.playbutton);

            this.pdfButton=view.findViewById(R.id.btn_pdf);
            this.voiceButton=view.findViewById(R.id.btn_voice);
            this.imageButton=view.findViewById(R.id.btn_image);
            this.videoButton=view.findViewById(R.id.btn_video);
            this.videoLinkButton=view.findViewById(R.id.btn_video_link);
            // The view with id strike_icon; each bind hides it.
            this.hiddenIcon=view.findViewById(R.id.strike_icon);
            this.likeButton=view.findViewById(R.id.like_btn);
            this.pdfBadge=view.findViewById(R.id.pdfBadge);
            this.picBadge=view.findViewById(R.id.picBadge);
            this.variantBadge=view.findViewById(R.id.variantBadge);
            this.likeBadge=view.findViewById(R.id.likeBadge);
            this.garvotecBadge=view.findViewById(R.id.garvotecBadge);
            this.videoContainer=view.findViewById(R.id.video_container);
            this.videoView=view.findViewById(R.id.video_view);
            this.loadingBar=view.findViewById(R.id.loading_bar);
            this.likeCountText=view.findViewById(R.id.count_like_txt);
            this.garvotecCountText=view.findViewById(R.id.count_garvotec_txt);
            this.variantCountText=view.findViewById(R.id.count_variant_txt);

            this.downloadCountText=view.findViewById(R.id.count_download_txt);
            this.picCountText=view.findViewById(R.id.count_pic_txt);
            // Every bind replaces this drawable with a new DoubleBounce.
            DoubleBounce loadingDrawable = new DoubleBounce();
            this.loadingBar.setIndeterminateDrawable(loadingDrawable);


            // Tapping the whole card reports "1", the position and the column count as strings.
            // The adapter must be a CategoryPreviewAdapter for this cast to hold.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreviewAdapter2 adapter = PreviewAdapter2.this;
                    // The position is read at tap time rather than at bind, so it follows later
                    // moves; it is -1 (RecyclerView.NO_POSITION) if the card has been removed.
                    String itemPosition = new StringBuilder("").append(PreviewViewHolder.this.getAdapterPosition()).toString();
                    String columnCount = new StringBuilder("").append(PreviewAdapter2.this.columns).toString();
                    ((CategoryPreviewAdapter) adapter).parentAdapter.openPreview("1", itemPosition, columnCount);
                }
            });
        }
    }
}
