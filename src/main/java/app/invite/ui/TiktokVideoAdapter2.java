/*
 * Adapter for a feed of video items, where each row is a TiktokViewHolder inflated from
 * layout_item. A full bind first runs bindItem, which sets the texts, visibility, the video link
 * and the sample-link buttons. onBindViewHolder then adds the per-position click listeners, the
 * mute state from AppState.isSyncing, the price display and the title on the hosting activity.
 * Binding the last row asks the subclass to loadMore, and a bind with payloads only redraws the
 * like icon and count. The subclass must be a TiktokVideoAdapter and the context a BaseActivity,
 * since both are cast.
 */
package app.invite.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.astronomy.BaseActivity;
import app.callbacks.PdfDialogFragment;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokVideoAdapter;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_ApplicationClass_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Util.RedStrikeTextView;
import com.FenroVel.EViteMaker.models.TiktokVideoItem;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.master.exoplayer.ExoPlayerHelper;
import com.master.exoplayer.MasterExoPlayer;

import java.util.List;
import com.github.ybq.android.spinkit.style.DoubleBounce;

public abstract class TiktokVideoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference and read by getItemCount and by every bind, so items the owner
     * adds to it appear once the adapter is notified.
     */
    public List<TiktokVideoItem> videoItems;
    /**
     * The sample-link buttons cast this context to BaseActivity to reach its fragment manager.
     */
    public Context context;

    public TiktokVideoAdapter2(List<TiktokVideoItem> videoItems, Context context) {
        this.videoItems = videoItems;
        this.context = context;

    }

    /**
     * Called from onBindViewHolder with 1 whenever the last position is bound. The same last row
     * can be bound more than once, so this can fire repeatedly.
     */
    public abstract void loadMore(int currentItem);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        return new TiktokViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item, parent, false)
        );

    }

    public abstract void downloadclick(int currentItem);

    public abstract void onItemAction(TiktokVideoItem item, int position);


    /**
     * Looks up every child view once per inflated row, so each bind only sets values on cached
     * fields.
     */
    public static class TiktokViewHolder extends RecyclerView.ViewHolder {

        public MasterExoPlayer videoPlayer;

        public TextView imageCountTxt;
        public RedStrikeTextView originalPriceText;

        public TextView editReeditText;
        public TextView inviteIcon;
        public ImageView thumbnail, inviteBtn;
        public TextView idTitle, strBottomTitle, priceText, priceTxtBottom;
        public RedStrikeTextView originalPriceTextBottom;
        public RelativeLayout freeTxtLayout, freeTxtLayoutBottom;
        public Hamsavahini_CustomeTextView_HH time;
        public Hamsavahini_CustomeTextView_HH watermarkTxt;
        public TextView publicText;
        public Hamsavahini_CustomeTextView_HH status;
        public Hamsavahini_CustomeTextView_HH publishedTime;
        public ImageView editReeditIcon;
        public ImageView publicButton;
        public ImageView payBtn;
        public ImageView editbtn, likeButton, muteButton, imagemuteButton, downloadButton, downloadiconIcon, editIcon, moreButton;
        public LinearLayout likeLayout, variantLayout, imageCountLayout;
        public RelativeLayout emptyLikeLayout;
        public TextView varientText, likeCountTxt;
        public ImageView pdfBtn, imageBtn, videoHoverBtn, videoBtn;
        public ImageView animationLeft, animationRight;
        public ProgressBar progressBar;
        public TextView progressText;
        public TextView downloadText, downloadCountTxt, payTextview;

        public TiktokViewHolder(View itemView) {

            super(itemView);
            videoPlayer = itemView.findViewById(R.id.player);
            thumbnail = itemView.findViewById(R.id.imgThumbnail);
            inviteBtn = itemView.findViewById(R.id.inviteBtn);
            inviteIcon = itemView.findViewById(R.id.inviteIcon);
            imageCountTxt = itemView.findViewById(R.id.imageCountTxt);
            time = itemView.findViewById(R.id.strTime);
            editReeditText = itemView.findViewById(R.id.editReeditText);
            priceText = itemView.findViewById(R.id.priceText);
            priceTxtBottom = itemView.findViewById(R.id.priceText1);
            originalPriceText = itemView.findViewById(R.id.original_price);
            originalPriceTextBottom = itemView.findViewById(R.id.original_price1);
            freeTxtLayout = itemView.findViewById(R.id.freeTxtLayout);
            freeTxtLayoutBottom = itemView.findViewById(R.id.freeTxtLayout1);
            watermarkTxt = itemView.findViewById(R.id.watermarkTxt);
            publicText = itemView.findViewById(R.id.publicText);
            status = itemView.findViewById(R.id.status);
            publishedTime = itemView.findViewById(R.id.publishedTime);
            editbtn = itemView.findViewById(R.id.editbtn);
            payBtn = itemView.findViewById(R.id.payBtn);
            publicButton = itemView.findViewById(R.id.publicBtn);
            editReeditIcon = itemView.findViewById(R.id.editReeditIcon);
            likeButton = itemView.findViewById(R.id.likeBtn);
            imagemuteButton = itemView.findViewById(R.id.mutetxt1);
            muteButton = itemView.findViewById(R.id.mutetxt);
            downloadButton = itemView.findViewById(R.id.downloadBtn);
            downloadiconIcon = itemView.findViewById(R.id.downloadiconIcon);
            editIcon = itemView.findViewById(R.id.reeditBtn);
            moreButton = itemView.findViewById(R.id.shareBtn);
            likeCountTxt = itemView.findViewById(R.id.likeCountTxt);
            varientText = itemView.findViewById(R.id.numberofVarient);
            pdfBtn = itemView.findViewById(R.id.btnViewPdf);
            imageBtn = itemView.findViewById(R.id.btnViewImage);
            videoBtn = itemView.findViewById(R.id.btnViewVideo);
            videoHoverBtn = itemView.findViewById(R.id.btnViewHoverVideo);

            idTitle = itemView.findViewById(R.id.edtMainTitle);
            strBottomTitle = itemView.findViewById(R.id.edtBottomTitle);


            // A marquee TextView only scrolls while it is selected. Setting this once here keeps
            // both titles selected across rebinds.
            idTitle.setSelected(true);
            strBottomTitle.setSelected(true);
            animationLeft = itemView.findViewById(R.id.lottie_anim_left);
            animationRight = itemView.findViewById(R.id.lottie_anim_right);

            emptyLikeLayout = itemView.findViewById(R.id.emptyLikeCountView);
            likeLayout = itemView.findViewById(R.id.likeLayout);
            variantLayout = itemView.findViewById(R.id.variantLayout);
            imageCountLayout = itemView.findViewById(R.id.imageCountLayout);

            // A single animation instance is started on both arrow views, once when the holder is
            // created rather than on each bind.
            final Animation anim1 = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.child_anim_slide_in);

            progressBar = itemView.findViewById(R.id.feedProgress);
            progressText = itemView.findViewById(R.id.tvPreviewTime);
            downloadCountTxt = itemView.findViewById(R.id.downloadCountTxt);
            downloadText = itemView.findViewById(R.id.downloadtext);
            payTextview = itemView.findViewById(R.id.paytextview);



            animationLeft.startAnimation(anim1);
            animationRight.startAnimation(anim1);
        }



        /**
         * True only when the player is READY and set to play. A buffering, ended or paused player
         * gives false.
         */
        public boolean isPlaying() {
            boolean isReady = videoPlayer.getPlayerView().getPlayer().getPlaybackState() == Player.STATE_READY;
            return isReady && videoPlayer.getPlayerView().getPlayer().getPlayWhenReady();
        }

        /**
         * Pausing only clears playWhenReady, so the loaded media and the playback position stay
         * available for a later resume.
         */
        public final void pausePlayer() {
            videoPlayer.getPlayerView().getPlayer().setPlayWhenReady(false);
            videoPlayer.getPlayerView().getPlayer().getPlaybackState();
        }

        /**
         * Each visibility flag below sets both the shown and the hidden case, because a recycled
         * holder still carries the previous item's visibility.
         */
        public void bindItem(TiktokVideoItem musicData, Context context) {
            priceText.setText(musicData.price);
            priceTxtBottom.setText(musicData.price);

            idTitle.setText(musicData.videoTitle);
            strBottomTitle.setText(musicData.videoTitle);
            likeCountTxt.setText(musicData.videLike);
            varientText.setText(musicData.numberofvarient);
            // The variant count arrives as text: "3" shows the variant badge, while "1" or "0"
            // hides it. Text that is not a whole number throws here, and the catch in
            // onBindViewHolder then skips the rest of the bind.
            int Number = Integer.parseInt(musicData.numberofvarient);
            if (Number > 1) {
                variantLayout.setVisibility(View.VISIBLE);
            } else {
                variantLayout.setVisibility(View.GONE);
            }

            // The count is turned into a String first, since TextView.setText with an int would
            // treat it as a string resource id.
            imageCountTxt.setText(new StringBuilder().append(musicData.numberofimageuse).toString());


            if (musicData.numberofimageuse > 1) {
                imageCountLayout.setVisibility(View.VISIBLE);
            } else {
                imageCountLayout.setVisibility(View.GONE);
            }

            // Only an exact, case-sensitive "Ready" hides the status label; any other status text
            // is shown as given.
            if (musicData.videostatus.equals("Ready")) {
                status.setVisibility(View.GONE);
            } else {
                status.setText(musicData.videostatus);
                status.setVisibility(View.VISIBLE);
            }

            // These are the same drawables the payload-only bind uses when it refreshes just the
            // like icon and count.
            if (musicData.isLike) {
                likeButton.setImageResource(R.drawable.liked);
            } else {
                likeButton.setImageResource(R.drawable.dislike);
            }

            if (musicData.isreedit) {
                editReeditIcon.setVisibility(View.VISIBLE);
                editReeditText.setVisibility(View.VISIBLE);
            } else {
                editReeditIcon.setVisibility(View.GONE);
                editReeditText.setVisibility(View.GONE);
            }

            if(musicData.iseivite){
                inviteBtn.setVisibility(View.VISIBLE);
                inviteIcon.setVisibility(View.VISIBLE);
            }else{

                inviteBtn.setVisibility(View.GONE);
                inviteIcon.setVisibility(View.GONE);
            }

            // isdownload controls four views together: the button, its icon, the count and the
            // label. In the sample buttons below, it also picks which dialog title is used.
            if(musicData.isdownload){
                downloadButton.setVisibility(View.VISIBLE);
                downloadiconIcon.setVisibility(View.VISIBLE);
                downloadCountTxt.setVisibility(View.VISIBLE);
                downloadText.setVisibility(View.VISIBLE);

            }
            else
            {
                downloadButton.setVisibility(View.GONE);
                downloadiconIcon.setVisibility(View.GONE);
                downloadCountTxt.setVisibility(View.GONE);
                downloadText.setVisibility(View.GONE);
            }
                // The lock icon follows isPublic, while the button's visibility follows
                // isPublicbtn, so a hidden button can still hold either icon.
                if (musicData.isPublic) {
                    publicButton.setImageResource(R.drawable.ic_unlocked);
                } else {
                    publicButton.setImageResource(R.drawable.ic_locked);
                }
                if (musicData.isPublicbtn) {
                    publicButton.setVisibility(View.VISIBLE);
                    publicText.setVisibility(View.VISIBLE);
                } else {
                    publicButton.setVisibility(View.GONE);
                    publicText.setVisibility(View.GONE);
                }

                if (musicData.isPay) {
                    payBtn.setVisibility(View.VISIBLE);
                    payTextview.setVisibility(View.VISIBLE);
                } else {
                    payBtn.setVisibility(View.GONE);
                    payTextview.setVisibility(View.GONE);
                }


                // An empty like string swaps the count row for the empty placeholder.
                if (musicData.videLike.equals("")) {
                    emptyLikeLayout.setVisibility(View.VISIBLE);
                    likeLayout.setVisibility(View.GONE);
                } else {
                    emptyLikeLayout.setVisibility(View.GONE);
                    likeLayout.setVisibility(View.VISIBLE);
                }

                // Both title checks test videoTitle, so the top and bottom title areas, their
                // arrows and both mute buttons are shown or hidden together. An untitled item
                // therefore has no mute button.
                if (musicData.videoTitle.equals("")) {
                    idTitle.setVisibility(View.GONE);
                    animationLeft.setVisibility(View.GONE);
                    muteButton.setVisibility(View.GONE);
                } else {
                    idTitle.setVisibility(View.VISIBLE);
                    animationLeft.setVisibility(View.VISIBLE);
                    muteButton.setVisibility(View.VISIBLE);
                }
                if (musicData.videoTitle.equals("")) {
                    strBottomTitle.setVisibility(View.GONE);
                    animationRight.setVisibility(View.GONE);
                    imagemuteButton.setVisibility(View.GONE);
                } else {
                    strBottomTitle.setVisibility(View.VISIBLE);
                    animationRight.setVisibility(View.VISIBLE);
                    imagemuteButton.setVisibility(View.VISIBLE);
                }

                // A new spinner drawable is made on every bind. It stays visible until the player
                // reports onStart or onError.
                DoubleBounce loadingDrawable = new DoubleBounce();

                progressBar.setIndeterminateDrawable(loadingDrawable);

                progressBar.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);

                // The player stays GONE until onStart, so the spinner and progress text stand in
                // for the video while it loads.
                videoPlayer.setUrl(musicData.videoURL);
                videoPlayer.setVisibility(View.GONE);

                videoPlayer.setOnClickListener(new DispatchClickListener(this, 0));
                videoPlayer.setListener(new ExoPlayerHelper.PlayerEventListener() {
                    @Override
                    public void onError(@NonNull ExoPlaybackException e) {
                        progressText.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPlayingChanged(boolean isPlaying) {

                    }

                    // onStart is the only place that reveals the player and removes the loading
                    // views.
                    @Override
                    public void onStart() {
                        progressText.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.VISIBLE);


                    }

                    @Override
                    public void onBufferingChanged(boolean isBuffering) {
                    }

                    @Override
                    public void onVideoEnded() {
                    }

                    @Override
                    public void onStop() {
                    }
                });

                // Duration is taken as seconds and shown as mm:ss, with whole hours dropped by the
                // modulo. For example, 3725 leaves 125 seconds, which is 2 minutes and 5 seconds,
                // shown as 02:05.
                int duration = musicData.videoduration;
                int minutes = (duration % 3600) / 60;
                int seconds = duration % 60;
                String timeString = String.format("%02d:%02d", minutes, seconds);
                // A zero or negative duration hides the label instead of showing 00:00.
                if (duration > 0) {
                    time.setText(timeString);
                    time.setVisibility(View.VISIBLE);
                } else {
                    time.setVisibility(View.GONE);
                }

                // Each sample-link button is shown only when its link is non-empty. A null link
                // would throw on equals here.
                if (musicData.getSamplePDF().equals("")) {
                    pdfBtn.setVisibility(View.GONE);
                } else {
                    pdfBtn.setVisibility(View.VISIBLE);
                }

                if (musicData.getSampleVideoElink().equals("")) {
                    videoHoverBtn.setVisibility(View.GONE);
                } else {
                    videoHoverBtn.setVisibility(View.VISIBLE);
                }

                if (musicData.getSampleImageElink().equals("")) {
                    imageBtn.setVisibility(View.GONE);
                } else {
                    imageBtn.setVisibility(View.VISIBLE);
                }

                if (musicData.getSampleEVideo().equals("")) {
                    videoBtn.setVisibility(View.GONE);
                } else {
                    videoBtn.setVisibility(View.VISIBLE);
                }

                // Each sample button pauses the feed video if it is playing, then opens
                // PdfDialogFragment with the item's link. isdownload only changes the dialog
                // title. The type codes are 1 for the PDF, 3 for the video e-invite, 2 for the
                // image and 4 for the e-video.
                pdfBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A video that is still buffering does not count as playing under
                        // isPlaying's test. It is therefore not paused, and since playWhenReady
                        // stays set it can start once ready.
                        if (isPlaying()) {

                            pausePlayer();
                        }
                        if (musicData.isdownload){
                            PdfDialogFragment.newInstance(((BaseActivity) context).getSupportFragmentManager(),
                                    musicData.getSamplePDF(),context,
                                    "PDF",1);
                        }
                        else
                        {
                            PdfDialogFragment.newInstance(((BaseActivity) context).getSupportFragmentManager(),
                                    musicData.getSamplePDF(),context,
                                    "Sample PDF free With Video",1);
                        }

                    }
                });

                videoHoverBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isPlaying()) {
                            pausePlayer();
                        }
                        if (musicData.isdownload){
                            PdfDialogFragment.newInstance(((BaseActivity) context).getSupportFragmentManager(),
                                    musicData.getSampleVideoElink(),context,
                                    "Video E-Invitation",3);
                        }
                        else
                        {
                            PdfDialogFragment.newInstance(((BaseActivity) context).getSupportFragmentManager(),
                                    musicData.getSampleVideoElink(),context,
                                    "Sample Video E-Invitation free With Video",3);
                        }
                    }
                });

                imageBtn.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {

                               if (isPlaying()) {
                                   pausePlayer();
                               }
                               if (musicData.isdownload){
                                   PdfDialogFragment.newInstance(((BaseActivity) context).getSupportFragmentManager(),
                                           musicData.getSampleImageElink(),context,
                                           "Image E-Invitation",2);
                               }
                               else
                               {
                                   PdfDialogFragment.newInstance(((BaseActivity) context).getSupportFragmentManager(),
                                           musicData.getSampleImageElink(),context,
                                           "Sample Image E-Invitation free With Video",2);
                               }
                           }
                       }
                );
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (isPlaying()) {

                            pausePlayer();
                        }
                        if(musicData.isdownload){
                            PdfDialogFragment.newInstance(((BaseActivity) context).getSupportFragmentManager(),
                                    musicData.getSampleEVideo(),context,
                                    "Sample PDF free With Video",4);
                        }
                        else{


                            PdfDialogFragment.newInstance(((BaseActivity) context).getSupportFragmentManager(),
                                    musicData.getSampleEVideo(),context,
                                    "Sample PDF free With Video",4);

                            }


                    }
                });

            }
        }

    /**
     * The whole bind runs in one try block. Any exception, such as a bad number in the item, is
     * printed, and the row keeps only what was set before the failure.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TiktokViewHolder viewHolder = (TiktokViewHolder) holder;

        try {
            viewHolder.bindItem(videoItems.get(position), context);
            // A null createddate hides the published time. A non-null one shows it again.
            if(videoItems.get(position).createddate==null)
            {
                viewHolder.publishedTime.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.publishedTime.setText(videoItems.get(position).createddate);
                viewHolder.publishedTime.setVisibility(View.VISIBLE);
            }
            // Listeners are rebuilt on every bind with the current position, so a recycled
            // holder's buttons act on its new row.
            viewHolder.payBtn.setOnClickListener(new PaymentClickListener(this,position));

            viewHolder.likeButton.setOnClickListener(new LikeClickListener(this,position));



            viewHolder.editbtn.setOnClickListener(new DownloadClickListener2(this,position));
            viewHolder.editReeditIcon.setOnClickListener(new ShareClickListener(this,position));

            viewHolder.downloadButton.setOnClickListener(new TemplateSelectClickListener(this,position));
            viewHolder.downloadiconIcon.setOnClickListener(new TemplateActionClickListener(this,position));

            viewHolder.editIcon.setOnClickListener(new DeleteCreationClickListener(this,position));
            viewHolder.moreButton.setOnClickListener(new NoOpClickListener(this));
            // The global isSyncing flag sets the starting mute state for each bound row. True
            // gives the mute icons and a muted player; false gives the unmute icons and sound.
            if (AppState.isSyncing) {

                viewHolder.muteButton.setImageResource(R.drawable.mute);
                viewHolder.imagemuteButton.setImageResource(R.drawable.mute);

                viewHolder.videoPlayer.setMute(true);
            } else {
                viewHolder.muteButton.setImageResource(R.drawable.unmute);
                viewHolder.imagemuteButton.setImageResource(R.drawable.unmute);

                viewHolder.videoPlayer.setMute(false);
            }

            // Every bind overwrites the activity's title, so it shows whichever row was bound
            // last, which can be a prefetched neighbor rather than the visible row. If the adapter
            // is not a TiktokVideoAdapter, the cast throws and the catch ends the bind.
            String mainvideoTitle = videoItems.get(position).mainvideoTitle;
            // the title view belongs to the activity that hosts the concrete adapter
            ((TiktokVideoAdapter) this).activity.titleView.setText(mainvideoTitle);

            if (videoItems.get(position).isRemovewatermark) {
                viewHolder.watermarkTxt.setVisibility(View.VISIBLE);

            } else {
                viewHolder.watermarkTxt.setVisibility(View.GONE);

            }
            // The thumbnail is hidden on every bind, leaving the spinner and then the player to
            // fill the row.
            viewHolder.thumbnail.setVisibility(View.GONE);

            // Only the exact text "0" counts as free; "0.00" takes the paid branch.
            if (videoItems.get(position).price.equals("0")) {
                viewHolder.originalPriceText.setVisibility(View.GONE);
                viewHolder.originalPriceTextBottom.setVisibility(View.GONE);
                viewHolder.priceText.setText("Free");
                viewHolder.priceTxtBottom.setText("Free");

                // Free and paid rows each set their own background, so a recycled row switches
                // correctly between the two.
                viewHolder.freeTxtLayout.setBackground(Hamsavahini_ApplicationClass_HH.appContext.getResources().getDrawable(R.drawable.free_textlayout_bg));
                viewHolder.freeTxtLayoutBottom.setBackground(Hamsavahini_ApplicationClass_HH.appContext.getResources().getDrawable(R.drawable.free_textlayout_bg));

            } else {
                viewHolder.originalPriceText.setVisibility(View.VISIBLE);
                viewHolder.originalPriceTextBottom.setVisibility(View.VISIBLE);

                // The struck-through original price is twice the real one. For "149" it shows ₹
                // 298.00, while the real price keeps its text as given, ₹ 149. A non-numeric price
                // throws here and ends the bind in the catch.
                double price = 2 * Double.parseDouble(videoItems.get(position).price.toString());

                viewHolder.originalPriceText.setText("₹ " + String.format("%.2f", price));
                viewHolder.originalPriceTextBottom.setText("₹ " + String.format("%.2f", price));

                viewHolder.priceText.setText("₹ " + videoItems.get(position).price.toString());
                viewHolder.priceTxtBottom.setText("₹ " + videoItems.get(position).price.toString());

                viewHolder.freeTxtLayout.setBackground(Hamsavahini_ApplicationClass_HH.appContext.getResources().getDrawable(R.drawable.price_textlayout_bg));
                viewHolder.freeTxtLayoutBottom.setBackground(Hamsavahini_ApplicationClass_HH.appContext.getResources().getDrawable(R.drawable.price_textlayout_bg));

            }

            // The top and bottom mute buttons get different listener classes, and both receive
            // this holder and position.
            viewHolder.muteButton.setOnClickListener(new MuteToggleListener2(this, viewHolder, position));
            viewHolder.imagemuteButton.setOnClickListener(new MuteToggleListener(this, viewHolder, position));
            viewHolder.watermarkTxt.setOnClickListener(new WatermarkClickListener(this,position));
            viewHolder.publicButton.setOnClickListener(new PublicStatusClickListener(this,position));

            viewHolder.inviteBtn.setOnClickListener(new InviteClickListener(this,position));

            // Binding the last row requests the next page. Because the count is read live, the
            // trigger point moves forward once new items are added.
            if (position >= getItemCount() - 1) {
                loadMore(1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Empty payloads fall through to the full bind, because the base method calls the two-argument
     * onBindViewHolder. Any non-empty payload, whatever it holds, redraws only the like icon and
     * count and leaves the video player alone.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        TiktokViewHolder viewHolder = (TiktokViewHolder) holder;
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads);
        } else {

            if (videoItems.get(position).isLike) {
                viewHolder.likeButton.setImageResource(R.drawable.liked);
            } else {
                viewHolder.likeButton.setImageResource(R.drawable.dislike);
            }
            viewHolder.likeCountTxt.setText(videoItems.get(position).videLike);
        }
    }

    @Override
    public int getItemCount() {
        // The count is the live list size, which is also what the loadMore check in
        // onBindViewHolder compares against.
        return videoItems.size();
    }
}
