/*
 * Takes the song path, its length in milliseconds and its title from the intent, and the
 * template's length in seconds from AppState. The range bar's minimum span is the template's share
 * of the song, and startMillis reads the cut's start from the left thumb for the label, the
 * preview and the cut. Done runs an FFmpeg stream copy into files/output.mp3, stores that path in
 * AppState and returns RESULT_OK with musicid -1; if the cut fails, the screen stays open with a
 * toast. The MediaPlayer is released in onDestroy.
 */
package com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.FenroVel.EViteMaker.R;
import com.android.rangeview.RangeSeekBarView;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.util.Locale;

import app.garvotec.AppState;

/**
 * Cuts the picked device song to the template's length: the range bar chooses where the cut starts,
 * Play previews from there, Done writes files/output.mp3 and returns it as the user's own music
 * ("musicid" -1, the path in AppState.selectedMusicPath).
 */
public class Narayani_Trim_NN extends AppCompatActivity {
    public RangeSeekBarView rangeView;
    public TextView startView;
    public MediaPlayer player = new MediaPlayer();
    public String songPath;
    public int songMillis, templateMillis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.narayani_trim_nn);
        songPath = getIntent().getStringExtra("data");
        // The "duration" extra has to be an integer string of milliseconds, or parseInt throws.
        songMillis = Integer.parseInt(getIntent().getStringExtra("duration"));
        templateMillis = AppState.templateDetails.getTemplateData().getDuration() * 1000;
        ((TextView) findViewById(R.id.trim_title)).setText(getIntent().getStringExtra("title"));
        startView = findViewById(R.id.trim_start);
        rangeView = findViewById(R.id.trim_range);
        // The template's length as a share of the song: a 30 s template and a 120 s song give
        // 0.25.
        rangeView.setMinValueFactor((float) templateMillis / songMillis);
        showStart();
        rangeView.setOnTouchListener((v, event) -> {
            // Posted so the label reads the thumb after the bar has handled the event; returning
            // false lets the bar still get the touch.
            v.post(this::showStart);
            return false;
        });
        Button play = findViewById(R.id.trim_play);
        play.setOnClickListener(v -> preview());
        findViewById(R.id.trim_done).setOnClickListener(v -> trim());
    }

    /** Where the cut starts, from the left end of the range. */
    public int startMillis() {
        float width = rangeView.getAvailableWidth();
        // The thumb's offset over the bar's usable width, applied to the song: 150 / 600 × 120000
        // gives 30000 ms.
        int start = width <= 0 ? 0 : (int) ((rangeView.leftX - rangeView.minBound) / width * songMillis);
        // Capped so the cut never runs past the end: for 120 s and 30 s the latest start is 90000
        // ms, and a song shorter than the template gives 0.
        return Math.max(0, Math.min(start, songMillis - templateMillis));
    }

    public void showStart() {
        int start = startMillis() / 1000;
        // A 95 s start shows as "1:35".
        startView.setText(String.format(Locale.ROOT, "Start %d:%02d, length %d s", start / 60, start % 60, templateMillis / 1000));
    }

    public void preview() {
        try {
            // Tapping while the song plays pauses it, and the next tap restarts it from the
            // current start.
            if (player.isPlaying()) {
                player.pause();
                return;
            }
            // Reset is needed before setDataSource because the player may already have been
            // prepared by an earlier tap.
            player.reset();
            player.setDataSource(songPath);
            player.prepare();
            player.seekTo(startMillis());
            player.start();
        } catch (Exception e) {
            Toast.makeText(this, "This song can't be played", Toast.LENGTH_SHORT).show();
        }
    }

    public void trim() {
        if (player.isPlaying()) {
            player.pause();
        }
        File out = new File(getFilesDir(), "output.mp3");
        // Seeks before -i and copies the streams without re-encoding, with -y overwriting any
        // earlier output.mp3; a 30000 ms start becomes "30.000".
        String command = String.format(Locale.ROOT, "-y -ss %.3f -t %.3f -i \"%s\" -c copy \"%s\"",
                startMillis() / 1000f, templateMillis / 1000f, songPath, out.getPath());
        // A nonzero return code or a missing file ends here with a toast and no result set.
        if (FFmpeg.execute(command) != 0 || !out.isFile()) {
            Toast.makeText(this, "This song can't be cut, please choose another", Toast.LENGTH_LONG).show();
            return;
        }
        // Only the title and "-1" go back in the intent; the file path is passed through AppState.
        AppState.selectedMusicPath = out.getPath();
        Intent data = new Intent();
        data.putExtra("music", getIntent().getStringExtra("title"));
        data.putExtra("musicid", "-1");
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
