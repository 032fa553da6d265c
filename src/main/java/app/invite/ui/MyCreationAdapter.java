/*
 * Binds the user's created videos into cards half the screen wide, each showing action buttons,
 * price, privacy state, status and a video preview. For each position, onBindViewHolder reads a
 * MyCreationnew, shows or hides controls from its flags, and attaches a fresh click listener to
 * each control, passing this adapter and the position or item. Items with an empty output path
 * show their processing status; the others stream through AppState.videoCacheProxy into the card's
 * VideoView. Both bind and create read sizes from the shared AppState.displayMetrics, which must
 * already be set.
 */
package app.invite.ui;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.garvotec.AppState;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_ApplicationClass_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.models.DownloadDataModel;
import com.FenroVel.EViteMaker.models.Mycreation.MyCreationnew;

import java.util.ArrayList;
import java.util.List;

public abstract class MyCreationAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * May be null, which getItemCount reports as zero items; the list is held as given.
     */
    public List<MyCreationnew> creations;


    public MyCreationAdapter(Context context, ArrayList<DownloadDataModel> model, List<MyCreationnew> list) {
        this.context = context;
        this.creations = list;
    }

    @Override
    public int getItemCount() {
        if (creations != null) {
            return creations.size();
        }

        return 0;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyCreationViewHolder viewHolder = (MyCreationViewHolder) holder;

        // Any exception, such as a null flag being unboxed or a null path, is only printed and
        // ends binding there, so views further down keep whatever an earlier item set on this
        // recycled holder.
        try {

            DisplayMetrics displayMetrics = AppState.displayMetrics;
            // The card is half the screen width less 24 scaled pixels, and the video is 408:720.
            // With widthPixels 1080 and scaledDensity 3: 1080 - 72 = 1008, halved to 504, then 504
            // * 720 / 408 = 889 after integer division.
            int width = (int) (displayMetrics.widthPixels - (24 * displayMetrics.scaledDensity));
            width = width / 2;
            int height = width * 720 / 408;
            viewHolder.videoView.getLayoutParams().width = width;
            viewHolder.videoView.getLayoutParams().height = height;

            MyCreationnew creation = creations.get(position);

            if (creation.getPublicBtn()) {
                viewHolder.publicCard.setVisibility(View.VISIBLE);
            } else {
                viewHolder.publicCard.setVisibility(View.GONE);
            }

            if (creation.getPayBtn()) {
                viewHolder.payLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.payLayout.setVisibility(View.GONE);
            }

            if (creation.getDeleteBtn()) {
                viewHolder.deleteCard.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteCard.setVisibility(View.GONE);
            }

            // A price at or below zero counts as free. Label and badge visibility set here is
            // overwritten below, first by the pay/watermark/price check, then by the Advance Pay
            // check, and last by paymentStatusID for the label.
            if (creation.getPrice() <= 0) {
                viewHolder.priceLabel.setText("Free");
                viewHolder.priceLabel.setBackground(context.getResources().getDrawable(R.drawable.hh_shape_bg_right_green));
                viewHolder.priceBadge.setVisibility(View.GONE);
            } else {
                viewHolder.priceLabel.setText("₹ " + creation.getPrice().toString());
                viewHolder.priceLabel.setBackground(context.getResources().getDrawable(R.drawable.hh_shape_bg_right_red));
                viewHolder.priceBadge.setVisibility(View.VISIBLE);
            }

            // Only the exact string "Private" (case-sensitive) gets the open lock and "Make
            // Public". Any other value, null included, shows "Make Private".
            if ("Private".equals(creation.getPublicPrivateStatus())) {
                viewHolder.publicIcon.setImageResource(R.drawable.hh_ic_lock_open);
                viewHolder.visibilityButton.setText("Make Public");

            } else {
                viewHolder.publicIcon.setImageResource(R.drawable.hh_ic_lock);
                viewHolder.visibilityButton.setText("Make Private");
            }

            if (creation.getDownloadAndShareBtn()) {
                viewHolder.downloadCard.setVisibility(View.VISIBLE);
                viewHolder.shareLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.downloadCard.setVisibility(View.GONE);
                viewHolder.shareLayout.setVisibility(View.GONE);
            }

            if (creation.getWaterMarkRemoveBtn()) {
                viewHolder.watermarkLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.watermarkLayout.setVisibility(View.GONE);
            }

            // The preview shows only with download enabled and a ratio of exactly 0.5625 (9/16);
            // the double comparison is exact, so 0.56 or 0.5626 hides it.
            if (creation.getDownloadAndShareBtn() == Boolean.TRUE && creation.getRatio() == 0.5625) {
                viewHolder.previewCard.setVisibility(View.VISIBLE);
            } else {
                viewHolder.previewCard.setVisibility(View.GONE);
            }

            if (creation.getReEditBtn()) {
                viewHolder.reEditLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.reEditLayout.setVisibility(View.GONE);
            }
            viewHolder.previewCard.setOnClickListener(new VideoOpenListener(this, creation, position));
            String date = creation.getCreationReqDate();
            viewHolder.dateText.setText(date);

            viewHolder.categoryText.setText(creation.getCategoryName());
            DoubleBounce drawable = new DoubleBounce();
            viewHolder.progressBar.setIndeterminateDrawable(drawable);
            // The spinner starts hidden for every item and is shown again only on the ready-video
            // branch below.
            viewHolder.progressBar.setVisibility(View.GONE);
            AsyncTask.execute(new EmptyRunnable(this));
            // An empty output path means there is no video file yet, so the item's current status
            // text is shown on green along with the processing layout. A null path makes equals
            // throw and ends binding.
            if (creation.getOutputPath().equals("")) {

                viewHolder.statusText.setText(creation.getCurrentStatus());
                viewHolder.statusText.setBackground(Hamsavahini_ApplicationClass_HH.appContext.getResources().getDrawable(R.drawable.hh_shape_bg_green));
                viewHolder.advancePayLayout.setVisibility(View.VISIBLE);
                viewHolder.processingLayout.setVisibility(View.VISIBLE);
                viewHolder.statusText.setVisibility(View.VISIBLE);

            } else {
                viewHolder.statusText.setBackground(Hamsavahini_ApplicationClass_HH.appContext.getResources().getDrawable(R.drawable.hh_shape_bg_right_green));
                viewHolder.processingLayout.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.statusText.setText("Ready");
                viewHolder.statusText.setVisibility(View.GONE);
                String url = AppState.videoCacheProxy.getProxyUrl(creation.getOutputPath().replace("https", "http"));
                viewHolder.videoView.setVideoPath(url);
                viewHolder.advancePayLayout.setVisibility(View.VISIBLE);

            }

            // The price label and badge show when paying or watermark removal is offered or the
            // price is non-zero; a free item with neither button hides both.
            if (creation.getPayBtn() || creation.getWaterMarkRemoveBtn() || creation.getPrice() != 0) {

                viewHolder.priceLabel.setVisibility(View.VISIBLE);
                viewHolder.priceBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.priceLabel.setVisibility(View.GONE);
                viewHolder.priceBadge.setVisibility(View.GONE);
            }


            // A new set of listeners is made on every bind, each capturing this bind's position,
            // so after items are inserted or removed the rows must be rebound before those indexes
            // match the list again.
            viewHolder.videoView.setOnPreparedListener(new VideoPreparedListener(this, viewHolder));
            viewHolder.videoView.setOnErrorListener(new PlayerErrorListener(this));
            viewHolder.deleteCard.setOnClickListener(new DeleteVideoClickListener(this, position));
            viewHolder.watermarkLayout.setOnClickListener(new RemoveWatermarkClickListener(this, position));
            viewHolder.downloadCard.setOnClickListener(new SaveVideoClickListener(this, position));
            viewHolder.shareLayout.setOnClickListener(new SaveVideoWithoutWatermarkClickListener(this, position));
            viewHolder.publicCard.setOnClickListener(new VideoPrivacyToggleListener(this, position));
            viewHolder.reEditLayout.setOnClickListener(new ReEditClickListener(this, position));
            viewHolder.payLayout.setOnClickListener(new ActivityRunClickListener(this, position));
            viewHolder.itemView.setOnClickListener(new VideoPreviewClickListener(this, position));

            // Each sample icon shows only for a non-empty link; a null link makes equals throw.
            if (creation.getSamplePDF().equals("")) {
                viewHolder.samplePdfIcon.setVisibility(View.GONE);
            } else {
                viewHolder.samplePdfIcon.setVisibility(View.VISIBLE);
            }

            if (creation.getSampleVideoElink().equals("")) {
                viewHolder.sampleVideoIcon.setVisibility(View.GONE);
            } else {
                viewHolder.sampleVideoIcon.setVisibility(View.VISIBLE);
            }

            if (creation.getSampleImageElink().equals("")) {
                viewHolder.sampleImageIcon.setVisibility(View.GONE);
            } else {
                viewHolder.sampleImageIcon.setVisibility(View.VISIBLE);
            }

            if (creation.getSampleEVideo().equals("")) {
                viewHolder.sampleEVideoIcon.setVisibility(View.GONE);
            } else {
                viewHolder.sampleEVideoIcon.setVisibility(View.VISIBLE);
            }

            // Example: output path "", price 19 and payBtn true give the Advance Pay text and hide
            // the price label here, though the paymentStatusID check below can show it again.
            if (creation.getOutputPath().equals("") && creation.getPrice() == 19 && creation.getPayBtn()) {

                viewHolder.buyText.setText("Advance Pay 19      ");
                viewHolder.priceLabel.setVisibility(View.GONE);

            } else {
                viewHolder.buyText.setText("Buy                  ");
                viewHolder.priceLabel.setVisibility(View.VISIBLE);

            }
            // This runs after the sample e-video check, so that icon ends GONE for every item
            // bound past this point while its click listener is still set.
            viewHolder.sampleEVideoIcon.setVisibility(View.GONE);
            viewHolder.samplePdfIcon.setOnClickListener(new PdfClickListener(this, creation));
            viewHolder.sampleVideoIcon.setOnClickListener(new VideoInvitationClick(this, creation));
            viewHolder.sampleImageIcon.setOnClickListener(new ImageInvitationClick(this, creation));
            viewHolder.sampleEVideoIcon.setOnClickListener(new MyCreationClick(this, creation, position));

            // This is the last write to the price label's visibility: paymentStatusID 1 hides it
            // and any other value shows it, whatever the earlier checks decided.
            if (creation.getPaymentStatusID() == 1) {
                viewHolder.priceLabel.setVisibility(View.GONE);
            } else
                viewHolder.priceLabel.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root drops the XML root's layout_* sizes, so the height is set
        // explicitly below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tiktok_my_creation_new, null);
        MyCreationViewHolder holder = new MyCreationViewHolder(view);
        AbsListView.LayoutParams layoutParams;

        DisplayMetrics displayMetrics = AppState.displayMetrics;
        int width = (int) (displayMetrics.widthPixels - (24 * displayMetrics.scaledDensity));
        width = width / 2;
        // The card height is 1.8 times the half width: with the 504-pixel width from a 1080-pixel,
        // density-3 display, 504 * 1.8 = 907.2, truncated to 907.
        int height = (int) (width * 1.8);
        // Width fills the cell and height is fixed; RecyclerView turns these plain layout params
        // into its own type when it adds the view.
        layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);


        view.setLayoutParams(layoutParams);
        return holder;
    }

    /**
     * Looks up every view the bind step touches once, at creation. The spinner gets a DoubleBounce
     * drawable here, and onBindViewHolder sets a new one again on every bind.
     */
    public class MyCreationViewHolder extends RecyclerView.ViewHolder {

        public VideoView videoView;
        public ProgressBar progressBar;
        public ImageView publicIcon, sampleImageIcon, sampleVideoIcon, samplePdfIcon, sampleEVideoIcon;
        public TextView buyText, visibilityButton;
        public Hamsavahini_CustomeTextView_HH statusText, priceBadge, priceLabel, dateText;
        public TextView categoryText;
        public CardView downloadCard, publicCard, deleteCard, previewCard;
        public RelativeLayout watermarkLayout, payLayout, shareLayout, reEditLayout, advancePayLayout, processingLayout;
        /**
         * This field hides RecyclerView.ViewHolder's own itemView, but both name the same view,
         * since the constructor passes it to super and stores it.
         */
        public View itemView;


        public MyCreationViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            videoView = itemView.findViewById(R.id.creation_video_view);
            progressBar = itemView.findViewById(R.id.progress_bar);
            TextView category = itemView.findViewById(R.id.category_label);
            priceLabel = itemView.findViewById(R.id.price_label);
            priceBadge = itemView.findViewById(R.id.price_badge);
            statusText = itemView.findViewById(R.id.status_label);
            categoryText = itemView.findViewById(R.id.category_text);
            visibilityButton = itemView.findViewById(R.id.item_visibility);
            dateText = itemView.findViewById(R.id.creation_date_text);
            TextView privacyBtn = itemView.findViewById(R.id.privacy_text);
            publicCard = itemView.findViewById(R.id.public_card);
            publicIcon = itemView.findViewById(R.id.public_icon);
            payLayout = itemView.findViewById(R.id.pay_layout);
            buyText = itemView.findViewById(R.id.buy_text);
            advancePayLayout = itemView.findViewById(R.id.advance_pay_layout);
            processingLayout = itemView.findViewById(R.id.processing_layout);
            deleteCard = itemView.findViewById(R.id.delete_card);
            Hamsavahini_CustomeTextView_HH processingText = itemView.findViewById(R.id.processing_text);
            downloadCard = itemView.findViewById(R.id.download_card);
            previewCard = itemView.findViewById(R.id.preview_card);
            reEditLayout = itemView.findViewById(R.id.re_edit_layout);
            shareLayout = itemView.findViewById(R.id.share_layout);
            watermarkLayout = itemView.findViewById(R.id.watermark_layout);

            DoubleBounce drawable = new DoubleBounce();
            progressBar.setIndeterminateDrawable(drawable);
            samplePdfIcon = itemView.findViewById(R.id.sample_pdf_icon);
            sampleImageIcon = itemView.findViewById(R.id.sample_image_icon);
            sampleEVideoIcon = itemView.findViewById(R.id.sample_evideo_icon);
            sampleVideoIcon = itemView.findViewById(R.id.sample_video_icon);


        }

    }
}
