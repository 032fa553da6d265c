/*
 * Binds a list of CategoryDatum records to grid cards, each with a preview video, counts, a price
 * tag and sample icons. onCreateViewHolder inflates a card and fixes its height,
 * CategoryViewHolder looks up every child view once, and onBindViewHolder fills those views for
 * one position and attaches new listener objects to the video, the card and its buttons. Card
 * sizes come from the shared AppState.displayMetrics, and each preview URL is passed through
 * AppState.videoCacheProxy before loading. Binding the last row of a list of ten or more bumps the
 * fragment's pageNumber and calls loadTemplateFavorites, which needs the runtime adapter to be a
 * TemplateListAdapter.
 */
package app.invite.ui;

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
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.garvotec.AppState;
import app.ecard.TemplateListAdapter;
import com.github.ybq.android.spinkit.style.DoubleBounce;

import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Util.RedStrikeTextView;
import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;

import java.util.ArrayList;

public abstract class CategoryVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself is stored; getItemCount treats null as empty, but binding reads it
     * without a check.
     */
    public ArrayList<CategoryDatum> items;
    public Context context;
    /**
     * Looks up every child view once per card so binding only sets values. All ids must exist in
     * the inflated layout, and the casts for dTxt and originalPriceText throw ClassCastException
     * if the layout uses other view types; unlike bind, creation has no catch.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public VideoView videoView;
        public TextView musicNameText, titleText, downloadCountText, likeCountText;
        public TextView durationText;
        public TextView priceText, picUseCountText, variantCountText;
        public ImageView selectButton;
        public ImageView likeIcon;
        public ImageView hiddenIcon;
        public ProgressBar loadingBar;
        public ImageView samplePdfIcon, sampleVideoIcon, sampleImageIcon, sampleEVideoIcon;
        public RelativeLayout priceBackground, badgeLayout, picUseLayout, variantLayout;
        public TextView originalPriceText;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleText = itemView.findViewById(R.id.titleText);
            durationText = (Hamsavahini_CustomeTextView_HH) itemView.findViewById(R.id.dTxt);
            picUseCountText = itemView.findViewById(R.id.piccount);
            variantCountText = itemView.findViewById(R.id.variantcount);
            videoView = itemView.findViewById(R.id.videoView);
            likeCountText = itemView.findViewById(R.id.likecount);
            priceText = itemView.findViewById(R.id.priceText);
            originalPriceText = (RedStrikeTextView) itemView.findViewById(R.id.originalPriceText);
            priceBackground = itemView.findViewById(R.id.priceBackground);
            downloadCountText = itemView.findViewById(R.id.downloadcount);
            selectButton = itemView.findViewById(R.id.selectBtn);
            likeIcon = itemView.findViewById(R.id.likeIco);
            hiddenIcon = itemView.findViewById(R.id.hiddenIco);
            musicNameText = itemView.findViewById(R.id.musicName);
            // Selected state is what lets a TextView with marquee ellipsizing scroll a long music
            // name.
            musicNameText.setSelected(true);
            badgeLayout = itemView.findViewById(R.id.badgelay);
            picUseLayout = itemView.findViewById(R.id.piclay);
            variantLayout = itemView.findViewById(R.id.variantlay);
            loadingBar = itemView.findViewById(R.id.loader);
            DoubleBounce loadingDrawable = new DoubleBounce();
            loadingBar.setIndeterminateDrawable(loadingDrawable);
            samplePdfIcon = itemView.findViewById(R.id.sample_pdf_icon);
            sampleImageIcon = itemView.findViewById(R.id.sample_image_icon);
            // The names cross over: sample_video_icon fills sampleEVideoIcon and
            // sample_video_icon2 fills sampleVideoIcon.
            sampleEVideoIcon = itemView.findViewById(R.id.sample_video_icon);
            sampleVideoIcon = itemView.findViewById(R.id.sample_video_icon2);
        }
    }

    public CategoryVideoAdapter(Context context, ArrayList<CategoryDatum> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        try{
            DisplayMetrics metrics = AppState.displayMetrics;
            float density = metrics.scaledDensity;
            // Half of the screen width after 24 scaled pixels of spacing
            int screenWidth = (int) (metrics.widthPixels - (24*density))/2;
            DoubleBounce loadingDrawable = new DoubleBounce();
            categoryHolder.loadingBar.setIndeterminateDrawable(loadingDrawable);
            // The loader is shown again on every bind, so a recycled card starts in its loading
            // state whatever its previous item showed.
            categoryHolder.loadingBar.setVisibility(View.VISIBLE);
            int itemWidth = screenWidth;
            // Height keeps a 408:720 ratio; multiplying before dividing keeps precision, e.g. 504
            // * 720 / 408 = 889.
            int itemHeight = itemWidth * 720 / 408;
            categoryHolder.videoView.getLayoutParams().width = itemWidth;
            categoryHolder.videoView.getLayoutParams().height = itemHeight;
            CategoryDatum currentItem = items.get(position);
            String videoUrl = currentItem.getPreview();
            // VideoView is handed the proxy's URL for the preview, not the raw preview URL.
            String safeUrl = AppState.videoCacheProxy.getProxyUrl(videoUrl);
            Uri videoUri = Uri.parse(safeUrl);

            Runnable preloadTask = new IdleRunnable(this);
            // Runs once per bind on AsyncTask's default serial background executor, so these tasks
            // queue behind each other.
            AsyncTask.execute(preloadTask);

            categoryHolder.videoView.setVideoURI(videoUri);
            categoryHolder.downloadCountText.setText(currentItem.getTotalDw() + "");
            categoryHolder.likeCountText.setText(currentItem.getTotalLike() + "");
            categoryHolder.musicNameText.setText(currentItem.getMusicName());

            // Listeners are replaced on every bind so they capture this position's item and holder
            // rather than the recycled card's old ones.
            categoryHolder.videoView.setOnPreparedListener(new PlayerPreparedListener(this, categoryHolder));

            categoryHolder.selectButton.setOnClickListener(new CategoryItemClickListener(this, currentItem, position));

            categoryHolder.videoView.setOnErrorListener(new MediaErrorListener(this));

            // Load the next page once the last item of a full list is bound
            if (items.size() > 9 && position >= getItemCount() - 1) {
                // Any other subclass makes this cast throw; the catch below swallows it and the
                // rest of the card stays unbound.
                TemplateListAdapter parentAdapter = (TemplateListAdapter) this;
                parentAdapter.fragment.pageNumber++;
                parentAdapter.fragment.loadTemplateFavorites();
            }

            categoryHolder.itemView.setOnClickListener(new FavouriteClickListener(this, position));
            categoryHolder.badgeLayout.setVisibility(View.GONE);
            categoryHolder.hiddenIcon.setVisibility(View.GONE);
            // Only the exact tag "New" shows the title view; a null tag throws and ends the bind
            // in the catch.
            if (currentItem.getTagVal().equals("New")) {
                categoryHolder.titleText.setVisibility(View.VISIBLE);
            } else {
                categoryHolder.titleText.setVisibility(View.GONE);
            }

            // intValue truncates, so a price whose whole part is 0, such as 0.5, is shown as Free.
            if (currentItem.getPrice().intValue() == 0) {
                categoryHolder.originalPriceText.setVisibility(View.GONE);
                categoryHolder.priceText.setText("Free");
                categoryHolder.priceBackground.setBackground(context.getResources().getDrawable(R.drawable.btn_red_bg));
            } else {
                categoryHolder.originalPriceText.setVisibility(View.VISIBLE);
                // The struck-through price is twice the real one with two decimals, e.g. 149 shows
                // 298.00 after the rupee sign.
                double originalPrice = Double.parseDouble(currentItem.getPrice().toString()) * 2;
                categoryHolder.originalPriceText.setText("\u20B9 " + String.format("%.2f", originalPrice));
                categoryHolder.priceText.setText("\u20B9 " + currentItem.getPrice().toString());
                categoryHolder.priceBackground.setBackground(context.getResources().getDrawable(R.drawable.btn_blue_bg));
            }
            if (currentItem.getLikeStatus()) {
                categoryHolder.likeIcon.setImageResource(R.drawable.ic_like);
            } else {
                categoryHolder.likeIcon.setImageResource(R.drawable.ic_empty_heart);
            }
            // Duration is in seconds and shown as mm:ss with hours dropped: 3725 gives 3725 % 3600
            // / 60 = 2 and 3725 % 60 = 5, so "02:05".
            categoryHolder.durationText.setText(String.format("%02d:%02d", currentItem.getDuration().intValue() % 3600 / 60, currentItem.getDuration().intValue() % 60));

            // The picture-use row appears for any count above 0, the variant row only for more
            // than one variant; both counts are set either way.
            if(currentItem.getPicUse().intValue() > 0){
                categoryHolder.picUseLayout.setVisibility(View.VISIBLE);
            }else{
                categoryHolder.picUseLayout.setVisibility(View.GONE);
            }
            if(currentItem.getVariant().intValue() > 1){
                categoryHolder.variantLayout.setVisibility(View.VISIBLE);
            }else{
                categoryHolder.variantLayout.setVisibility(View.GONE);
            }

            categoryHolder.picUseCountText.setText(currentItem.getPicUse().toString());
            categoryHolder.variantCountText.setText(currentItem.getVariant().toString());

            // An empty path hides that sample icon; a null path throws and aborts the rest of the
            // bind.
            if(currentItem.getSamplePDF().equals("")){
                categoryHolder.samplePdfIcon.setVisibility(View.GONE);
            }else{
                categoryHolder.samplePdfIcon.setVisibility(View.VISIBLE);
            }
            if(currentItem.getSampleVideoElink().equals("")){
                categoryHolder.sampleVideoIcon.setVisibility(View.GONE);
            }else{
                categoryHolder.sampleVideoIcon.setVisibility(View.VISIBLE);
            }
            if(currentItem.getSampleImageElink().equals("")){
                categoryHolder.sampleImageIcon.setVisibility(View.GONE);
            }else{
                categoryHolder.sampleImageIcon.setVisibility(View.VISIBLE);
            }
            if(currentItem.getSampleEVideo().equals("")){
                categoryHolder.sampleEVideoIcon.setVisibility(View.GONE);
            }else{
                categoryHolder.sampleEVideoIcon.setVisibility(View.VISIBLE);
            }
            categoryHolder.samplePdfIcon.setOnClickListener(new SampleDocumentClickListener(this, currentItem));
            categoryHolder.sampleVideoIcon.setOnClickListener(new SampleVideoClickListener(this, currentItem));
            categoryHolder.sampleImageIcon.setOnClickListener(new SampleImageClickListener(this, currentItem));
            categoryHolder.sampleEVideoIcon.setOnClickListener(new SampleEVideoClickListener(this, currentItem));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout root's own layout params, which is why new
        // ones are set below.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.favoriteitem_2, null);
        CategoryViewHolder viewHolder = new CategoryViewHolder(itemView);
        DisplayMetrics metrics = AppState.displayMetrics;
        float density = metrics.scaledDensity;
        // Same half-width figure as in bind; the card is 1.8 times it tall, e.g. 504 gives 907
        // pixels.
        int screenWidth = (int) (metrics.widthPixels - (24*density))/2;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                (int) (screenWidth * 1.8)
        );
        itemView.setLayoutParams(params);
        return viewHolder;
    }
}
