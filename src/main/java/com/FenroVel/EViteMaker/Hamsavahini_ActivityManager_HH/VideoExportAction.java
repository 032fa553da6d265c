/*
 * Kotlin Function0 that starts the export chain. It derives the intermediate output paths from
 * basePath and scales sourceFile to 720x1280 through the activity's exportVideo. It then hands a
 * VideoExportCallback that runs the later stages. invoke always returns null.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.media.MediaPlayer;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class VideoExportAction implements Function0<Object> {
    public final FullscreenActivityVideo activity;
    public final String basePath;
    public final File sourceFile;
    public final File outputDir;

    public VideoExportAction(FullscreenActivityVideo fullscreenActivityVideo, String basePath, File sourceFile, File outputDir) {
        this.activity = fullscreenActivityVideo;
        this.basePath = basePath;
        this.sourceFile = sourceFile;
        this.outputDir = outputDir;
    }

    @Override
    public Object invoke() {

        new SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().getTime());
        File fileDir = this.activity.getApplicationContext().getFilesDir();
        String appDirPath = fileDir + File.separator + this.activity.getResources().getString(com.karumi.dexter.R.string.app_name);
        // String.replace swaps every occurrence. For example,
        // ".../AndroidReelStoryforInstagram/v.mp4" becomes
        // ".../AndroidReelStoryforInstagramfinal/v.mp4". If basePath lacks the segment, all four
        // paths equal basePath.
        String path1 = this.basePath.replace("AndroidReelStoryforInstagram", "AndroidReelStoryforInstagramfinal");
        String str1 = this.basePath.replace("AndroidReelStoryforInstagram", "AndroidReelStoryforInstagramfinalnew");
        String str11 = this.basePath.replace("AndroidReelStoryforInstagram", "AndroidReelStoryforInstagramfinalnew11");
        String str112 = this.basePath.replace("AndroidReelStoryforInstagram", "AndroidReelStoryforInstagramfinalnew1122");
        String path = this.sourceFile.getAbsolutePath();
        // The envelope video is expected at TestEnvelopevideo.mp4 inside outputDir.
        String path2 = this.outputDir.getAbsolutePath() + "/TestEnvelopevideo.mp4";
        // FFmpeg-style arguments: -y overwrites the output, the scale filter forces 720x1280, and
        // -c:a copy keeps the audio as it is.
        String scaleCommand = "-y -i " + path + " -vf scale=720:1280 -c:a copy " + path1;
        FullscreenActivityVideo fullscreenActivityVideo = this.activity;
        String  temp=str112;
        // MediaPlayer gives the duration in milliseconds, which exportVideo receives. The player
        // is released straight away.
        MediaPlayer durationPlayer = MediaPlayer.create(fullscreenActivityVideo.getApplicationContext(), Uri.fromFile(new File(path)));
        int duration = durationPlayer.getDuration();
        durationPlayer.release();
        // Order matters: path2 becomes envelopePath, str1 scaledEnvelopePath, path1
        // scaledVideoPath (this scale's output), str11 concatPath and str112 finalPath.
        fullscreenActivityVideo.exportVideo(scaleCommand, duration, new VideoExportCallback(this, path2, str1, path1, str11, temp));
        return null;
    }

}
