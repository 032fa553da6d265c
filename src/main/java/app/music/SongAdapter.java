/*
 * Shows a list of songs in a RecyclerView. Each row carries the song's name, artist, readable size
 * and duration, and album art. The art is taken from the file's embedded picture or, failing that,
 * loaded by Picasso from the media store's album art URI for the song's album id. Each bind
 * attaches a PlayClickListener and a SelectClickListener that capture the row position. Both click
 * paths work through this adapter's shared player, playingPosition and the per-song playing flags.
 * Those flags, not the player, decide which row shows a pause icon. sortSongs reorders the list in
 * place and stops playback first, because a saved position would otherwise point at a different
 * song.
 */
package app.music;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.CryptoHelper;
import com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN.Narayani_Modal_NN.Songs;
import com.karumi.dexter.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

public class SongAdapter extends RecyclerView.Adapter {
    public static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");
    public Context context;
    /**
     * Holds the art of whichever row was bound last; it is reset to null at the start of each bind
     * so one song's picture cannot carry over to another row.
     */
    public byte[] embeddedArt;
    /**
     * True shows each row's select area and narrows the content weight to 8.5; false hides the
     * area and widens the content to 9.6.
     */
    public boolean compact;
    public SongAdapterListener listener;
    /**
     * One player is shared by all rows, and the click listener replaces it with a new instance for
     * each new song.
     */
    public MediaPlayer player = new MediaPlayer();
    /**
     * -1 means no song has been played yet; stopPlayback only clears a flag when this is zero or
     * more.
     */
    public int playingPosition = -1;
    public ArrayList<Songs> songs = new ArrayList<>();
    /**
     * A separate copy of the starting list that the sorting here does not touch.
     */
    public ArrayList<Songs> originalSongs = new ArrayList<>();

    public class SongHolder extends RecyclerView.ViewHolder {
        public ImageView albumArtView;
        public TextView artistView;
        public RelativeLayout contentLayout;
        public TextView durationView;
        public ImageView playButton;
        public View rowView;
        public RelativeLayout selectLayout;
        public TextView sizeView;
        public TextView titleView;

        public SongHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.title);
            this.artistView = view.findViewById(R.id.artist);
            this.albumArtView = view.findViewById(R.id.album_art);
            this.sizeView = view.findViewById(R.id.size);
            this.durationView = view.findViewById(R.id.time);
            this.playButton = view.findViewById(R.id.playmusic);
            this.rowView = view.findViewById(com.github.appintro.R.id.parent);
            this.contentLayout = view.findViewById(R.id.music_layout);
            this.selectLayout = view.findViewById(R.id.select_layout);
        }
    }

    public interface SongAdapterListener {
    }

    public SongAdapter(ArrayList<Songs> songList, Context context, boolean compact, SongAdapterListener listener) {
        this.songs.addAll(songList);
        this.originalSongs.addAll(songList);
        this.context = context;
        this.listener = listener;
        this.compact = compact;
    }

    /**
     * Picks the unit from the base-1024 logarithm and scales to one decimal place: 1536 gives log
     * ratio 1.06, so group 1 and "1.5 KB", while 500 stays "500 B". Zero or negative sizes return
     * plain "0".
     */
    public static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10((double) bytes) / Math.log10(1024.0d));
        StringBuilder sb = new StringBuilder();
        sb.append(new DecimalFormat("#,##0.#").format(((double) bytes) / Math.pow(1024.0d, (double) digitGroups)));
        sb.append(" ");
        sb.append(units[digitGroups]);
        return sb.toString();
    }

    /**
     * Splits milliseconds into hours, minutes left after whole hours and seconds left after whole
     * minutes, padding each to two digits: 3725000 gives 1, 2 and 5, shown as "01:02:05". The hour
     * part is left out when it is zero, so 65000 passes "01" and "05" to CryptoHelper.combine with
     * a colon.
     */
    public static String formatDuration(int millis) {
        long duration = (long) millis;
        int hours = (int) TimeUnit.MILLISECONDS.toHours(duration);
        int minutes = ((int) TimeUnit.MILLISECONDS.toMinutes(duration)) - (hours * 60);
        int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MILLISECONDS.toMinutes(duration) * 60);
        String minuteText = minutes > 0 && minutes < 10 ? new StringBuilder("0").append(String.valueOf(minutes)).toString() : minutes == 0 ? "00" : String.valueOf(minutes);
        String secondText = seconds > 0 && seconds < 10 ? new StringBuilder("0").append(String.valueOf(seconds)).toString() : seconds == 0 ? "00" : String.valueOf(seconds);
        String hourText = hours > 0 && hours < 10 ? new StringBuilder("0").append(String.valueOf(hours)).toString() : hours == 0 ? "" : String.valueOf(hours);
        if (hours == 0) {
            return CryptoHelper.combine(minuteText, ":", secondText);
        }
        return hourText + ":" + minuteText + ":" + secondText;
    }

    /**
     * Resets the flag only at the last played position, so a caller that has just reordered songs
     * should stop playback before moving items.
     */
    public void stopPlayback() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        int i = this.playingPosition;
        if (i >= 0) {
            ((Songs) this.songs.get(i)).setPlaying(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Mode 0 sorts by name A to Z and 1 Z to A, both ignoring case; 2 sorts by size smallest first
     * and 3 largest first. Any other value leaves sorted empty, so the list ends up cleared after
     * the copy-back below.
     */
    public void sortSongs(int i) {
        stopPlayback();
        ArrayList sorted = new ArrayList();
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        Collections.sort(this.songs, new Comparator() {
                            public int compare(Object obj, Object obj2) {
                                return Long.compare(((Songs) obj2).getSize(), ((Songs) obj).getSize());
                            }
                        });
                        sorted.addAll(this.songs);
                    }
                } else {
                    Collections.sort(this.songs, new Comparator() {
                        public int compare(Object obj, Object obj2) {
                            return Long.compare(((Songs) obj).getSize(), ((Songs) obj2).getSize());
                        }
                    });
                    sorted.addAll(this.songs);
                }
            } else {
                Collections.sort(this.songs, new Comparator() {
                    public int compare(Object obj, Object obj2) {
                        return ((Songs) obj2).getName().compareToIgnoreCase(((Songs) obj).getName());
                    }
                });
                sorted.addAll(this.songs);
            }
        } else {
            Collections.sort(this.songs, new Comparator() {
                public int compare(Object obj, Object obj2) {
                    return ((Songs) obj).getName().compareToIgnoreCase(((Songs) obj2).getName());
                }
            });
            sorted.addAll(this.songs);
        }
        this.songs.clear();
        this.songs.addAll(sorted);
        notifyDataSetChanged();
        sorted.clear();
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SongHolder songHolder = (SongHolder) viewHolder;
        try {
            int adapterPosition = songHolder.getAdapterPosition();
            songHolder.titleView.setText(((Songs) this.songs.get(adapterPosition)).getName());
            songHolder.artistView.setText(((Songs) this.songs.get(adapterPosition)).getArtist());
            songHolder.sizeView.setText(formatSize(((Songs) this.songs.get(adapterPosition)).getSize()));
            if (this.compact) {
                ((LinearLayout.LayoutParams) songHolder.contentLayout.getLayoutParams()).weight = 8.5f;
                songHolder.selectLayout.setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout.LayoutParams) songHolder.contentLayout.getLayoutParams()).weight = 9.6f;
                songHolder.selectLayout.setVisibility(View.GONE);
            }
            // A pause icon appears only when this row is flagged and the shared player is actually
            // running; a flagged but paused song shows play.
            if (((Songs) this.songs.get(adapterPosition)).isPlaying()) {
                if (this.player == null) {
                    songHolder.playButton.setImageResource(R.drawable.narayani_play);
                } else if (this.player.isPlaying()) {
                    songHolder.playButton.setImageResource(R.drawable.narayani_pause);
                } else {
                    songHolder.playButton.setImageResource(R.drawable.narayani_play);
                }
            } else {
                songHolder.playButton.setImageResource(R.drawable.narayani_play);
            }
            try {
                // A duration string that does not parse leaves whatever text the recycled view
                // already held.
                songHolder.durationView.setText(formatDuration(Integer.parseInt(((Songs) this.songs.get(adapterPosition)).getDuration())));
            } catch (NumberFormatException ignored) {
            }
            String data = ((Songs) this.songs.get(adapterPosition)).getData();
            this.embeddedArt = null;
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            // Reading the embedded picture opens the file synchronously on each bind; the
            // retriever is released in finally whether or not reading succeeds.
            try {
                mediaMetadataRetriever.setDataSource(data);
                this.embeddedArt = mediaMetadataRetriever.getEmbeddedPicture();
            } catch (Exception retrieveError) {
                retrieveError.printStackTrace();
            } finally {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception ignored) {
                }
            }
            this.context.getResources().getDimension(R.dimen.narayani_album_art_size);
            if (this.embeddedArt != null) {
                songHolder.albumArtView.setImageBitmap(BitmapFactory.decodeByteArray(this.embeddedArt, 0, this.embeddedArt.length));
            } else {
                Picasso picasso = Picasso.get();
                // The album id is appended to the media store album art base URI; the bundled
                // album art drawable covers both the wait and a failed load.
                Uri albumArtUri = ContentUris.withAppendedId(ALBUM_ART_URI, Long.parseLong(((Songs) this.songs.get(adapterPosition)).getAlbumid()));
                RequestCreator requestCreator = picasso.load(albumArtUri);
                requestCreator.placeholder(R.drawable.narayani_album_art);
                requestCreator.error(R.drawable.narayani_album_art);
                requestCreator.into(songHolder.albumArtView, null);
            }

            // New listeners are made on every bind so they always carry the position this row
            // currently shows.
            songHolder.playButton.setOnClickListener(new PlayClickListener(this, adapterPosition));
            songHolder.rowView.setOnClickListener(new SelectClickListener(this, adapterPosition));
        } catch (Exception bindError) {
            bindError.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SongHolder(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.narayani_song_row, viewGroup, false));
    }
}
