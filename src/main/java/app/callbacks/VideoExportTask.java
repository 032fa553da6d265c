/*
 * Finishes a recorded video with FFmpeg on whatever thread invokes this, then passes the resulting
 * path to an opening task on the UI thread. Depending on the asset height and whether a music
 * track is selected, it adds the track, crops the envelope margins, or does both; with neither it
 * keeps the recording as it is. Each FFmpeg run registers a statistics callback built with the
 * media file's duration. A non-zero return code falls back to the unprocessed recording.
 */
package app.callbacks;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;

import app.garvotec.AppState;
import kotlin.jvm.functions.Function0;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class VideoExportTask implements Function0<Object> {
    public final FullscreenActivity activity;
    public final String outputName;
    public final File mediaFile;
    public final int[] cropSize;

    public VideoExportTask(FullscreenActivity activity, String outputName, File mediaFile, int[] cropSize) {
        this.activity = activity;
        this.outputName = outputName;
        this.mediaFile = mediaFile;
        this.cropSize = cropSize;
    }

    @Override
    public Object invoke() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().getTime());

        File storageDir = this.activity.getApplicationContext().getFilesDir();
        String filename = storageDir + File.separator + this.outputName;
        Resources res = this.activity.getResources();
        String app_name = res.getString(com.karumi.dexter.R.string.app_name);

        String SOUND = AppState.selectedMusicPath;
        // Example: "Android_ReelStory_for_Instagram_1.mp4" becomes
        // "Android_ReelStory_for_Instagram_final1.mp4"; a name without that prefix stays the same.
        String outputPath = this.outputName.replace("Android_ReelStory_for_Instagram_", "Android_ReelStory_for_Instagram_final");
        FullscreenActivity asset_editor = this.activity;
        int mWidth = (int) asset_editor.assetWidth;
        int mHeight = (int) asset_editor.assetHeight;
        int envelopeHeight = (int) asset_editor.envelopeHeight;
        // Tall enough: only add the sound track; otherwise crop the envelope margins as well
        if ((mHeight - envelopeHeight * 2 + 40) >= 1280) {
            // SOUND must not be null; an empty string means no music was chosen.
            if (SOUND.equals("")) {

                outputPath = this.outputName;
            } else {
                // The two -map options take video from the recording and audio from the track, and
                // -shortest ends the output with whichever of the two is shorter.
                String command = String.format("-i %s -i %s -map 0:v:0 -map 1:a:0 -shortest  %s", this.outputName, SOUND, outputPath);
                int duration = readDuration();
                // The duration is read and the callback registered before FFmpeg starts, so the
                // callback is in place before any statistics arrive.
                Config.enableStatisticsCallback(new ProgressPercentListener(this, duration));
                int rc = FFmpeg.execute(command);
                if (rc != 0) {
                    outputPath = this.outputName;
                }
            }

        } else {
            if (SOUND.equals("")) {


                String crop = String.format("crop=%d:%d:%d:%d", mWidth, (mHeight - (envelopeHeight * 2) + 40), 0, envelopeHeight);
                // With no second input, -c:a copy passes the recording's own audio through
                // unchanged while the video is cropped.
                String command = String.format("-i %s -vf %s -c:a copy %s", this.outputName, crop, outputPath);

                int duration = readDuration();
                Config.enableStatisticsCallback(new ProgressPercentUpdater(this, duration));
                int rc = FFmpeg.execute(command);
                if (rc != 0) {
                    outputPath = this.outputName;
                }
            } else {
                String crop = String.format("crop=%d:%d:%d:%d", mWidth, (mHeight - (envelopeHeight * 2) + 40), 0, envelopeHeight);
                String command = String.format("-i %s -i %s -vf %s  -map 0:v:0 -map 1:a:0 -shortest  %s", this.outputName, SOUND, crop, outputPath);
                int duration = readDuration();
                Config.enableStatisticsCallback(new ProgressPercentUpdater(this, duration));
                int rc = FFmpeg.execute(command);
                if (rc != 0) {
                    outputPath = this.outputName;
                }
            }
        }
        // Runs on the UI thread whichever branch was taken; by this point outputPath holds either
        // the processed file or the original name.
        this.activity.runOnUiThread(new OpenVideoTask(this, outputPath));
        return null;
    }

    private int readDuration() {
        // MediaPlayer.create returns null when the file cannot be opened, and getDuration would
        // then throw; the player is released at once because only its length is needed.
        MediaPlayer player = MediaPlayer.create(this.activity.getApplicationContext(), Uri.fromFile(mediaFile));
        int duration = player.getDuration();
        player.release();
        return duration;
    }
}
