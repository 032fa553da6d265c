package app.invite.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.CatdataCallback;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokViewActivity;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.RequestModel.ReqCatDataEcard;
import com.FenroVel.EViteMaker.models.TiktokVideoItem;
import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;

import java.util.ArrayList;
import java.util.List;

import app.api.MainApiProvider;
import app.astronomy.ViewInflater;
import app.garvotec.AppState;
import w5.a_2;

/**
 * A full-item list of templates. Each row shows title, description, like count, a heart matching
 * isLike, and a slider of thumbnails. Binding the last row requests the next page.
 */
public abstract class TiktokVideoAdapter extends RecyclerView.Adapter {
    public List<TiktokVideoItem> videos;
    public Context context;
    public class TiktokVideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView likeButton;
        public ImageView likeIcon;

        public TextView titleView;
        public TextView descriptionView;
        public TextView likeCount;
        public ImageSlider slider;
        public TiktokVideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.image);
            likeIcon = view.findViewById(R.id.like_icon);
            titleView = view.findViewById(R.id.title);
            likeCount = view.findViewById(R.id.like_count);
            descriptionView = view.findViewById(R.id.description);
            ProgressBar progressBar = view.findViewById(R.id.progressBar);
            likeButton = view.findViewById(R.id.like_button);
            slider = view.findViewById(R.id.image_slider);
        }
    }

    public TiktokVideoAdapter(List<TiktokVideoItem> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TiktokVideoViewHolder vHolder = (TiktokVideoViewHolder) holder;
        TiktokVideoItem video = videos.get(position);
        vHolder.titleView.setText(video.videoTitle);
        vHolder.descriptionView.setText(video.videoDescription);
        vHolder.likeCount.setText(video.videLike);

        Glide.with(context).load(video.videoURL)
                .into(vHolder.thumbnail);

        if (video.isLike) {
            vHolder.likeIcon.setImageResource(R.drawable.ic_heart_fill);
        } else {
            vHolder.likeIcon.setImageResource(R.drawable.ic_heart_border);
        }
        // The like button starts the download flow, while the like icon sends the like toggle.
        vHolder.likeButton.setOnClickListener(new TemplateDownloadClick(this, position));
        // last item bound: request the next page
        if (position >= getItemCount() - 1) {
            // This adapter must be a TiktokViewActivity.VideoAdapter, or the cast fails.
            TiktokViewActivity a=  ((TiktokViewActivity.VideoAdapter)this).activity;
            a.page++;
            ReqCatDataEcard req = new ReqCatDataEcard();
            try {
                req.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException e) {
                req.setUserID(0);
            }
            try {
                // pageNo is the page just incremented; for example, 1 becomes 2.
                req.setPageNo(Integer.parseInt(a.page + ""));
            } catch (NumberFormatException e) {
                req.setPageNo(1);
            }
            try {
                // A non-numeric or null catId or lastSelection falls back to 0, because
                // parseInt(null) also throws NumberFormatException.
                req.setCatID(Integer.parseInt(a.catId));
            } catch (NumberFormatException e) {
                req.setCatID(0);
            }
            try {
                req.setTypeID(-1);
            } catch (NumberFormatException e) {
                req.setTypeID(0);
            }

            // Paging requests never filter by search text, and typeID is always -1.
            req.setSearchBy("");

            try {
                req.setSubCatID(Integer.parseInt(a.lastSelection));
            } catch (NumberFormatException e) {
                req.setSubCatID(0);
            }

            MainApiProvider.createMainApi()
                    .catDataEcardARNew(req)
                    .enqueue(new CatdataCallback((TiktokViewActivity.VideoAdapter) this));
        }

        // selectedTab grows by one on every bind of any row.
        AppState.selectedTab = AppState.selectedTab +1;
        vHolder.likeIcon.setOnClickListener(new TemplateLikeClick((TiktokVideoAdapter) this, position));

        ArrayList<a_2> imageList = new ArrayList<>();
        // A null or blank thumbList gives a single slide of videoURL. Otherwise each
        // comma-separated entry becomes a slide with all whitespace removed; for example, "a.jpg,
        // b .jpg" gives "a.jpg" and "b.jpg".
        if(videos.get(position).getThumbList()!=null&&!videos.get(position).getThumbList().trim().isEmpty()) {
            String[] imageUrls=videos.get(position).getThumbList().split(",");
            for(String imageurl:imageUrls) {
                imageList.add(new a_2(imageurl.replaceAll("\\s",""), "", ScaleTypes.CENTER_INSIDE));
            }
        } else {
            imageList.add(new a_2(videos.get(position).videoURL, "", ScaleTypes.CENTER_INSIDE));
        }
        vHolder.slider.setImageList(imageList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TiktokVideoViewHolder(
                ViewInflater.inflate(
                        parent,
                        R.layout.item_comic_view,
                        parent,
                        false));
    }
}
