/*
 * Feeds sample preview videos into a RecyclerView of fixed-size tiles. Each bound item gets a
 * bouncing loading spinner, plays its preview through the shared video cache proxy, and gets
 * listeners for preparation, playback errors and clicks by position. Any exception while binding
 * stops playback, clears the click listener and hides the spinner. Tile size is set from the
 * screen height when each holder is created.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garvotec.AppState;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import android.view.LayoutInflater;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.TemplateData.SampleDatum;

import java.util.ArrayList;

/**
 * Adapter that plays the preview videos of samples.
 */
public abstract class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * The list is stored as given, and a null list counts as zero items.
     */
    public ArrayList<SampleDatum> items;
    public Context context;


    /**
     * context must be an Activity, because binding and holder creation cast it to one to read
     * display metrics.
     */
    public VideoListAdapter(Context context, ArrayList<SampleDatum> videos,
                            int imageWidth, int imageHeight) {
        this.items = videos;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (null != items ? items.size() : 0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The scroll listener is added only for linear layouts that already have items when
            // the adapter is attached, and it only forwards state changes to the base class.
            if (layoutManager instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                if (getItemCount() > 0) {

                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }
                    });
                }
            }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mvh, int position) {
        final VideoHolder holder = (VideoHolder) mvh;
        try {

            DisplayMetrics metrics = AppState.displayMetrics;
            int widthPixels = (int) (metrics.widthPixels - 24 * metrics.scaledDensity);
            int imageheightPixels = widthPixels / 2;

            Display display = ((android.app.Activity) this.context).getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics ();
            display.getMetrics(outMetrics);
            int halfWidth = outMetrics.widthPixels / 2;

            DoubleBounce loadingDrawable = new DoubleBounce();

            // A fresh spinner replaces the one set in the holder constructor, and the bar is made
            // visible again, since a reused holder may have had it hidden by the catch block.
            holder.progressBar.setIndeterminateDrawable(loadingDrawable);
            holder.progressBar.setVisibility(View.VISIBLE);

            SampleDatum video = items.get(position);

                String videoURL = video.getPreview();
                // The preview address goes through the shared cache proxy, and the URL it returns
                // is what the video view plays.
                videoURL = AppState.videoCacheProxy.getProxyUrl(videoURL);

            Uri uri = Uri.parse(videoURL);
            holder.videoView.setVideoURI(uri);

            holder.videoView.setOnPreparedListener(new MediaPreparedListener(this, holder));


                holder.videoView.setOnErrorListener(new MediaPlayerErrorListener(this));


            // The click listener keeps the position as it was at bind time, so it stays correct
            // only until items move and the row is bound again.
            holder.container.setOnClickListener(new VideoItemClickListener(this, position));


        } catch (Exception e) {
            e.printStackTrace();
            holder.videoView.stopPlayback();
            holder.container.setOnClickListener(null);
            holder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the view gets the parent's layout params
        // to resize here while RecyclerView adds it itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_item_marketplace_video, parent, false);

        DisplayMetrics metrics = new DisplayMetrics ();
        ((android.app.Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Example: a screen 2240 pixels tall gives tiles 2240 / 3.5 = 640 high and 640 * 0.5625 =
        // 360 wide, a 9:16 shape.
        layoutView.getLayoutParams().height = (int)(metrics.heightPixels/3.5);
        layoutView.getLayoutParams().width = (int)(layoutView.getLayoutParams().height * 0.5625);
        layoutView.requestLayout();


        VideoHolder videoHolder = new VideoHolder(layoutView);

        return videoHolder;
    }

    /**
     * Holds the video view, its clickable container and the loading bar of one inflated tile.
     * Because it is an inner class, each holder keeps a reference to its adapter.
     */
    public class VideoHolder extends RecyclerView.ViewHolder{

        public VideoView videoView;
        public RelativeLayout container;
        public ProgressBar progressBar;

        public VideoHolder(View itemView) {
            super(itemView);
            this.videoView = itemView.findViewById(R.id.videoView);
            this.container = itemView.findViewById(R.id.container);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            DoubleBounce loadingDrawable = new DoubleBounce();

            this.progressBar.setIndeterminateDrawable(loadingDrawable);

        }
    }
}
