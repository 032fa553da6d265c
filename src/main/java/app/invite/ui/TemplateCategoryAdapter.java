/*
 * Binds template category data to a two-column grid of cards. Each card streams a preview video
 * through the cache proxy, shows price, counts, duration and badges, and wires icon taps to
 * listeners that get this adapter and the bound item. Subclasses supply clickview, which a tap on
 * the card calls with a fixed "2", the position and a list-type value. Binding the last row of a
 * list of ten or more items also asks the hosting activity, reached by casting this adapter to
 * CategoryAdapter, for its next page.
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

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.github.ybq.android.spinkit.style.DoubleBounce;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.CategoryAdapter;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.Util.RedStrikeTextView;
import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;

import java.util.ArrayList;

/**
 * Card sizing reads AppState.displayMetrics, so that must be set before the first view holder is
 * created or bound.
 */
public abstract class TemplateCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public ArrayList<CategoryDatum> items;
   public Context context;
   public FragmentManager fragment;
   /**
    * Compared against "search" and "varient" in the card click handler to choose the third
    * clickview argument.
    */
   public String listType = "";
   public boolean pagingEnabled = false;

   /**
    * Keeps the given list itself, not a copy.
    */
   public TemplateCategoryAdapter(Context context, ArrayList<CategoryDatum> items, String str, int i, FragmentManager fragment) {
      this.items = items; this.context = context; this.listType = str; this.fragment = fragment;
   }

   /**
    * A null items list yields an empty grid instead of an exception.
    */
   @Override public int getItemCount() { return this.items != null ? this.items.size() : 0; }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflating with a null parent drops the root element's layout_ attributes, which is why
      // explicit layout params are set just below.
      View categoryVew = LayoutInflater.from(parent.getContext()).inflate(R.layout.psy_astrology, (ViewGroup) null, false);

      // Calculate 2-column layout dimensions
      int screenWidth = (int) (AppState.displayMetrics.widthPixels - (24 * AppState.displayMetrics.scaledDensity));
      // Worked example: widthPixels 1080 and scaledDensity 3 give 1080 - 72 = 1008, so each column
      // is 504 px wide and the card is 907 px tall.
      int itemWidth = screenWidth / 2;
      int itemHeight = (int) (itemWidth * 1.8);

      // Only the height is fixed; MATCH_PARENT lets the width follow the column.
      categoryVew.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));

      return new TemplateViewHolder(categoryVew);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holderInfo, int position) {
      TemplateViewHolder holder = (TemplateViewHolder) holderInfo;
      // Any exception while binding is printed and swallowed, and the card fields not yet reached
      // keep whatever an earlier bind left in them.
      try {
         int screenWidth = (int) (AppState.displayMetrics.widthPixels - (24 * AppState.displayMetrics.scaledDensity));
         int itemWidth = screenWidth / 2; // 2 columns
         // The video box uses a 408:720 ratio with integer division: for a 504 px column, 504 *
         // 720 / 408 = 889 px, a little shorter than the 907 px card.
         int itemHeight = itemWidth * 720 / 408;

         holder.previewVideo.getLayoutParams().width = itemWidth;
         holder.previewVideo.getLayoutParams().height = itemHeight;

         CategoryDatum item = items.get(position);

         // Show loading spinner initially
         DoubleBounce d = new DoubleBounce();
         // This replaces the spinner set in the holder's constructor with a fresh one on every
         // bind.
         holder.loadingSpinner.setIndeterminateDrawable(d);
         holder.loadingSpinner.setVisibility(View.VISIBLE);

         // AsyncTask.execute runs the runnable on AsyncTask's shared serial background executor,
         // once per bind.
         AsyncTask.execute(new NoOpRunnable(this));

         // Preview is streamed through the local proxy over plain http
         Uri uri = Uri.parse(AppState.videoCacheProxy.getProxyUrl(item.getPreview().replace("https", "http")));
         // The string above has every "https" in it replaced, not just the scheme, before the
         // proxy rewrites it into its own URL.
         holder.previewVideo.setVideoURI(uri);
         // Each bind that gets this far installs fresh prepared, click and error listeners, so a
         // recycled holder does not keep callbacks tied to its previous item.
         holder.previewVideo.setOnPreparedListener(new VideoPreparedListener3(this, holder));

         holder.nameText.setText(item.getDisplayName());
         holder.hiddenBadge.setVisibility(View.GONE);
         // These badge and icon checks call equals on the item's strings, so a null tag or sample
         // path throws and ends the bind in the catch below.
         if (item.getTagVal().equals("New")) {
            holder.newBadge.setVisibility(View.VISIBLE);
         } else {
            holder.newBadge.setVisibility(View.GONE);
         }
         if (item.getSampleAIVoicePath().equals("")) {
            holder.voiceIcon.setVisibility(View.GONE);
         } else {
            holder.voiceIcon.setVisibility(View.VISIBLE);
         }
         if (item.getGarvotecUse().intValue() > 0) {
            holder.garvotecLayout.setVisibility(View.VISIBLE);
         } else {
            holder.garvotecLayout.setVisibility(View.GONE);
         }
         if (item.getLikeStatus()) {
            holder.likeIcon.setImageResource(R.drawable.ic_heart);
         } else {
            holder.likeIcon.setImageResource(R.drawable.ic_like_unselected);
         }

         // A zero price shows "Free" and hides the struck-through price; otherwise the struck
         // price is double the real one, e.g. 49 shows "₹ 98.00" struck out beside "₹ 49".
         if (item.getPrice().intValue() == 0) {
            holder.originalPriceText.setVisibility(View.GONE);
            holder.priceText.setText("Free");
            holder.priceBackground.setBackground(this.context.getResources().getDrawable(R.drawable.red_btn_bg_left));
         } else {
            holder.originalPriceText.setVisibility(View.VISIBLE);
            // Calculate original price (double the current price)
            double originalPrice = Double.parseDouble(item.getPrice().toString()) * 2;
            // String.format uses the default locale, so its decimal separator can differ from the
            // plain toString price shown beside it.
            String originalPriceString = "₹ " + String.format("%.2f", originalPrice);
            holder.originalPriceText.setText(originalPriceString);
            String priceString = "₹ " + item.getPrice().toString();
            holder.priceText.setText(priceString);
            holder.priceBackground.setBackground(this.context.getResources().getDrawable(R.drawable.gradient_red_bk));
         }

         // Counts are shown as raw numbers, while the pic and variant rows appear only when pic
         // use is above 0 and the variant count is above 1.
         String variant = item.getVariant().toString();
         holder.variantText.setText(variant);
         String picUse = item.getPicUse().toString();
         holder.picCountText.setText(picUse);
         holder.likeCountText.setText("" + item.getTotalLike());
         holder.downloadCountText.setText("" + item.getTotalDw());

         if (item.getPicUse().intValue() > 0) {
            holder.picLayout.setVisibility(View.VISIBLE);
         } else {
            holder.picLayout.setVisibility(View.GONE);
         }

         if (item.getVariant().intValue() > 1) {
            holder.variantLayout.setVisibility(View.VISIBLE);
         } else {
            holder.variantLayout.setVisibility(View.GONE);
         }
         if (item.getSamplePDF().equals("")) {
            holder.pdfIcon.setVisibility(View.GONE);
         } else {
            holder.pdfIcon.setVisibility(View.VISIBLE);
         }
         if (item.getSampleVideoElink().equals("")) {
            holder.videoIcon.setVisibility(View.GONE);
         } else {
            holder.videoIcon.setVisibility(View.VISIBLE);
         }
         if (item.getSampleImageElink().equals("")) {
            holder.imageIcon.setVisibility(View.GONE);
         } else {
            holder.imageIcon.setVisibility(View.VISIBLE);
         }
         if (item.getSampleEVideo().equals("")) {
            holder.eVideoIcon.setVisibility(View.GONE);
         } else {
            holder.eVideoIcon.setVisibility(View.VISIBLE);
         }
         

         
         // Each sample icon's listener gets the item itself, while the detail button gets the
         // position.
         holder.pdfIcon.setOnClickListener(new SamplePdfClickListener(this, item));
         holder.voiceIcon.setOnClickListener(new SampleVoiceoverListener(this, item));
         holder.videoIcon.setOnClickListener(new SampleVideoListener(this, item));
         holder.imageIcon.setOnClickListener(new CategoryImageClickListener(this, item));
         holder.eVideoIcon.setOnClickListener(new CategoryVideoClickListener(this, item));
         holder.detailButton.setOnClickListener(new TemplateClickListener(this, position));

         // Add error handling for video preview
         holder.previewVideo.setOnErrorListener(new MediaErrorListener2(this));

         // Request the next page once the last item is bound
         if (this.items.size() > 9 && position >= getItemCount() - 1) {
            // Paging triggers only when the list has more than nine items and its last row is
            // bound, e.g. row 11 of 12. The cast assumes this is a CategoryAdapter; for any other
            // subclass the ClassCastException is caught and printed by the outer handler.
            CategoryAdapter adapter = (CategoryAdapter) this;
            if (adapter.activity.canLoadMore) {
               // pageNo advances whenever more pages are allowed, even when catId is "varient" and
               // no load follows.
               adapter.activity.pageNo++;
               if (!adapter.activity.catId.equals("varient")) {
                  int filterType = adapter.activity.filterType;
                  adapter.activity.loadData();
               }
            }
         }

         // Duration is in seconds and only minutes and seconds are shown: 3725 s gives (3725 %
         // 3600) / 60 = 2 and 3725 % 60 = 5, so "02:05", with the hour dropped.
         String uservise4 = String.format("%02d:%02d", Integer.valueOf((item.getDuration().intValue() % 3600) / 60), Integer.valueOf(item.getDuration().intValue() % 60));
         holder.durationText.setText(uservise4);
         // Duration and the garvotec count are set after the paging step, so an exception there
         // leaves them unset for this bind.
         holder.garvotecText.setText(item.getGarvotecUse().toString());
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Looks up each card view once per holder; onBindViewHolder fills the fields on every bind.
    */
   public class TemplateViewHolder extends RecyclerView.ViewHolder {
      public ImageView detailButton;
      public Hamsavahini_CustomeTextView_HH durationText;
      public VideoView previewVideo;
      public TextView garvotecText;
      public TextView picCountText;
      public TextView downloadCountText;
      public TextView likeCountText;
      public ImageView hiddenBadge;
      public ProgressBar loadingSpinner;
      public ImageView eVideoIcon;
      public RelativeLayout variantLayout;
      public RelativeLayout picLayout;
      public RelativeLayout garvotecLayout;
      public ImageView imageIcon;
      public ImageView likeIcon;
      public TextView nameText;
      public ImageView pdfIcon;
      public RelativeLayout priceBackground;
      public TextView priceText;
      public TextView originalPriceText; // Struck-through original price
      public TextView newBadge;
      public ImageView videoIcon;
      public ImageView voiceIcon;
      public TextView variantText;

      public TemplateViewHolder(View vw) {
         super(vw);
         this.likeIcon = vw.findViewById(R.id.like_icon);
         this.durationText = vw.findViewById(R.id.duration_text);
         this.newBadge = vw.findViewById(R.id.new_badge);
         this.priceText = vw.findViewById(R.id.price_text);
         this.originalPriceText = (RedStrikeTextView) vw.findViewById(R.id.original_price_text);
         this.priceBackground = vw.findViewById(R.id.price_background);
         this.picCountText = vw.findViewById(R.id.pic_count_text);
         this.variantText = vw.findViewById(R.id.variant_text);
         this.nameText = vw.findViewById(R.id.name_text);
         this.garvotecLayout = vw.findViewById(R.id.garvotec_layout);
         this.garvotecText = vw.findViewById(R.id.garvotec_text);
         // Selecting the name view lets a marquee ellipsize keep scrolling, if the layout uses
         // one.
         this.nameText.setSelected(true);
         this.detailButton = vw.findViewById(R.id.detail_button);
         this.hiddenBadge = vw.findViewById(R.id.hidden_badge);
         this.previewVideo = vw.findViewById(R.id.preview_video);
         RelativeLayout videoContainer = vw.findViewById(R.id.video_container1);
         this.loadingSpinner = vw.findViewById(R.id.loading_spinner);
         this.downloadCountText = vw.findViewById(R.id.download_count_text);
         this.likeCountText = vw.findViewById(R.id.like_count_text);
         this.picLayout = vw.findViewById(R.id.pic_layout);
         this.variantLayout = vw.findViewById(R.id.variant_layout);
         this.pdfIcon = vw.findViewById(R.id.pdf_icon);
         this.voiceIcon = vw.findViewById(R.id.voice_icon);
         this.imageIcon = vw.findViewById(R.id.image_icon);
         this.eVideoIcon = vw.findViewById(R.id.e_video_icon);
         this.videoIcon = vw.findViewById(R.id.video_icon);
         DoubleBounce d = new DoubleBounce();
         this.loadingSpinner.setIndeterminateDrawable(d);
         // The card tap reads getAdapterPosition at click time, so it reflects the holder's
         // current place, and while a layout is pending it can be NO_POSITION (-1).
         vw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // For "search" and "varient" lists the position is passed twice; any other list
               // passes listType as the third argument, e.g. position 3 in a list typed "all"
               // gives ("2", "3", "all").
               if (TemplateCategoryAdapter.this.listType.equals(
                  "search") || TemplateCategoryAdapter.this.listType.equals("varient")) {
                  TemplateCategoryAdapter.this.clickview("2", "" + TemplateViewHolder.this.getAdapterPosition(), "" + TemplateViewHolder.this.getAdapterPosition());
                  return;
               }
               TemplateCategoryAdapter.this.clickview("2", "" + TemplateViewHolder.this.getAdapterPosition(), TemplateCategoryAdapter.this.listType);
            }
         });
      }
   }

   /**
    * Gets the action code, the adapter position as a string, and a third value chosen by the card
    * click handler.
    */
   public abstract void clickview(String str, String str1, String str2);
}
