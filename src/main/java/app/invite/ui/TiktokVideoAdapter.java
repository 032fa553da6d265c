/*
 * Binds a vertical list of template items, each showing a title, description, like count, cover
 * image, like icon and image slider. Each bind attaches a TemplateDownloadClick to the like button
 * and a TemplateLikeClick to the like icon; both hold this adapter and the row position. A
 * subclass supplies methodCallPaging to load more rows when the last one is bound. The list is
 * held by reference, so rows added to it appear after a notify call.
 */
package app.invite.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.TiktokVideoItem;
import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

import app.garvotec.AppState;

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

    /** Requests the next page of the list; called when the last row is bound. */
    public abstract void methodCallPaging();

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

        // Both branches set the icon, so a recycled row never keeps the heart from its previous
        // item.
        if (video.isLike) {
            vHolder.likeIcon.setImageResource(R.drawable.ic_heart_fill);
        } else {
            vHolder.likeIcon.setImageResource(R.drawable.ic_heart_border);
        }
        // The like button starts the download flow; liking itself is wired to the like icon below.
        vHolder.likeButton.setOnClickListener(new TemplateDownloadClick(this, position));
        // last item bound: request the next page
        if (position >= getItemCount() - 1) {
            // Rebinding the last row calls this again, so it can run more than once for the same
            // row.
            methodCallPaging();
        }

        // Every bind of any row adds one to the shared AppState.selectedTab.
        AppState.selectedTab = AppState.selectedTab +1;
        vHolder.likeIcon.setOnClickListener(new TemplateLikeClick((TiktokVideoAdapter) this, position));

        ArrayList<SlideModel> imageList = new ArrayList<>();
        // A non-blank, comma-separated thumb list becomes one slide per entry with all whitespace
        // removed; for example, "a.jpg, b.jpg" gives slides a.jpg and b.jpg.
        if(videos.get(position).getThumbList()!=null&&!videos.get(position).getThumbList().trim().isEmpty()) {
            String[] imageUrls=videos.get(position).getThumbList().split(",");
            for(String imageurl:imageUrls) {
                imageList.add(new SlideModel(imageurl.replaceAll("\\s",""), "", ScaleTypes.CENTER_INSIDE));
            }
        } else {
            // A null or blank thumb list falls back to a single slide from the item's video URL.
            imageList.add(new SlideModel(videos.get(position).videoURL, "", ScaleTypes.CENTER_INSIDE));
        }
        // A new list is built on every bind, so the slider shows only this row's images.
        vHolder.slider.setImageList(imageList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TiktokVideoViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_comic_view,
                        parent,
                        false));
    }
}
