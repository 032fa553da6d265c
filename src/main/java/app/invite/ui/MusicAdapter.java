/*
 * Binds music tracks into RecyclerView rows, showing each track's title, download state, favourite
 * heart and whether it is the track chosen in AppState.selectedMusicPath. Rows are matched to
 * downloaded files and to the chosen track by the file name URLUtil guesses from each path, and to
 * favourites by the id's string form. Taps go to separate listener objects built on every bind
 * with this adapter and the row position. The downloadedFiles and favouriteIds lists are the
 * caller's own references and are read again on each bind.
 */
package app.invite.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garvotec.AppState;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.MusicData.MusicClas;

import java.util.ArrayList;
import java.util.List;

public abstract class MusicAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<MusicClas> musics;
    /**
     * -1 means no row is selected; the constructor and setMusicList both reset it to -1.
     */
    public int selectedPosition;

    public ArrayList<String> downloadedFiles;
    public ArrayList<String> favouriteIds;


    /**
     * One player serves every row of this adapter; CategoryClickListener3 pauses it before
     * switching the list.
     */
    public MediaPlayer player = new MediaPlayer();

    /**
     * Stores the given list itself and clears the selection but does not notify;
     * CategoryClickListener3 calls setAdapter afterwards so the recycler rebinds.
     */
    public void setMusicList(List<MusicClas> filteredList) {
        this.musics = filteredList;
        selectedPosition = -1;
    }
    public MusicAdapter(Context ctx, List<MusicClas> musicData,
                        ArrayList<String> downloadedFiles, ArrayList<String> favouriteIds) {
        this.context = ctx;
        this.musics = musicData;
        this.selectedPosition = -1;
        this.downloadedFiles = downloadedFiles;
        this.favouriteIds = favouriteIds;
    }

    @Override
    public int getItemCount() {
        return musics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MusicViewHolder itemViewHolder = (MusicViewHolder) holder;
        try {
            // Stays empty when the chosen path contains "output.mp3"; otherwise it becomes the
            // file name guessed from that path.
            String selectedMusic = "";

            if (!AppState.selectedMusicPath.contains("output.mp3")) {
                Uri fileUri = Uri.parse(AppState.selectedMusicPath);
                selectedMusic = URLUtil.guessFileName(AppState.selectedMusicPath, null, null);
            }
            // Holders are recycled, so the play button and progress bar are put back to their idle
            // state on each bind.
            itemViewHolder.playButton.setVisibility(View.VISIBLE);
            itemViewHolder.progressBar.setVisibility(View.GONE);

            itemViewHolder.titleView.setText(musics.get(position).getMusicName());

            if (musics.get(position).ismusicDownloded) {
                itemViewHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.song_downlaod_reque));

            } else {
                itemViewHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.song_download));
            }

            final String fileName = URLUtil.guessFileName(musics.get(position).getMusicFilePath(), null, null);

            // Names are compared after URLUtil.guessFileName, e.g. a path ending in
            // "/songs/rain.mp3" gives "rain.mp3"; a name found in downloadedFiles shows
            // pendingLayout and hides downloadedLayout, otherwise the reverse.
            if (downloadedFiles.contains(fileName)) {
                itemViewHolder.pendingLayout.setVisibility(View.VISIBLE);
                itemViewHolder.downloadedLayout.setVisibility(View.GONE);
            } else {
                itemViewHolder.pendingLayout.setVisibility(View.GONE);
                itemViewHolder.downloadedLayout.setVisibility(View.VISIBLE);
            }

            String mId = musics.get(position).getMusicId().toString();


            // Favourite ids are kept as strings, so the id is compared through its toString form.
            if (favouriteIds.contains(mId)) {
                itemViewHolder.favouriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_heart_red));
            } else {
                itemViewHolder.favouriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_heart_outline));
            }


            itemViewHolder.itemView.setOnClickListener(new ClickListener(this));

            itemViewHolder.playButton.setOnClickListener(new MusicDownloadClickListener(this, itemViewHolder, position));
            itemViewHolder.iconView.setOnClickListener(new MusicPlayListener(this, position, fileName));


            // A substring test: the row counts as selected when its guessed file name occurs
            // within the chosen track's name, e.g. "rain.mp3" inside "rain.mp3".
            if (selectedMusic.contains(URLUtil.guessFileName(musics.get(position).getMusicFilePath(), null, null))) {
                itemViewHolder.selectButton.setText("Selected");
                itemViewHolder.selectButton.setBackgroundResource(R.drawable.song_select_bg);

            } else {
                itemViewHolder.selectButton.setText("ADD");
                itemViewHolder.selectButton.setBackgroundResource(R.drawable.song_selected_bg);

            }


            itemViewHolder.favouriteIcon.setOnClickListener(new MusicFavoriteClickListener(this, position));
            itemViewHolder.selectButton.setOnClickListener(new MusicSelectClickListener(this, position));


        } catch (Exception e) {
            // Any failure, such as a position past the end of musics, is only printed, leaving the
            // row partly bound with values from its previous use.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated without attaching, since the RecyclerView adds the row itself.
        View input = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item, viewGroup, false);
        return new MusicViewHolder(input);
    }


    /**
     * Looks up the category_item views once per holder so each bind only sets their content.
     */
    public class MusicViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView, playButton, favouriteIcon;
        public TextView titleView;
        public RelativeLayout downloadedLayout;
        public LinearLayout pendingLayout;
        public Button selectButton;
        public ProgressBar progressBar;


        public MusicViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.title);
            titleView.setSelected(true);

            iconView = (ImageView) view.findViewById(R.id.iconview);

            playButton = (ImageView) view.findViewById(R.id.playbutton);

            downloadedLayout = (RelativeLayout) view.findViewById(R.id.downloaded_layout);
            pendingLayout = (LinearLayout) view.findViewById(R.id.pending_layout);

            favouriteIcon = (ImageView) view.findViewById(R.id.favicon);

            progressBar = (ProgressBar) view.findViewById(R.id.progressbar);

            // Gives the progress bar a SpinKit DoubleBounce animation in place of the default
            // spinner.
            DoubleBounce loadingDrawable = new DoubleBounce();
            progressBar.setIndeterminateDrawable(loadingDrawable);

            selectButton = (Button) view.findViewById(R.id.buttonselect);
        }

    }
}
