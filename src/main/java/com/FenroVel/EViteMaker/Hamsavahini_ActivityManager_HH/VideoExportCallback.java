/*
 * Runs the stages that follow the first scale. Each stage's onProgress starts the next exportVideo
 * call, so a stage begins whenever the previous call invokes its callback. Every command gets a
 * duration measured with MediaPlayer from the files it reads.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Anamaya_ShareVideoActivity_AA;

import java.io.File;

/**
 * Export chain: scale the envelope video to 720x1280, then concat the scaled main video followed
 * by the scaled envelope. If AppState.selectedMusicPath is set, that audio is muxed on. The share
 * screen opens at the end. The progress arguments are never read.
 */
public class VideoExportCallback implements FullscreenActivityVideo.ProgressCallback {
    public final VideoExportAction creator;
    /**
     * Input of the envelope scale that this callback starts.
     */
    public final String envelopePath;
    public final String scaledEnvelopePath;
    /**
     * Output of VideoExportAction's scale, and the first input of the concat.
     */
    public final String scaledVideoPath;
    /**
     * Output of the concat, and also the finished video when no music is selected.
     */
    public final String concatPath;
    /**
     * Output of the audio mux, used only when music is selected.
     */
    public final String finalPath;

    public VideoExportCallback(VideoExportAction videoExportAction, String envelopePath, final String scaledEnvelopePath, final String scaledVideoPath, final String concatPath, final String finalPath) {
        this.creator = videoExportAction;
        this.envelopePath = envelopePath;
        this.scaledEnvelopePath = scaledEnvelopePath;
        this.scaledVideoPath = scaledVideoPath;
        this.concatPath = concatPath;
        this.finalPath = finalPath;
    }

    /**
     * Returns the duration in milliseconds and releases the player at once so no media resources
     * stay open.
     */
    private int durationOf(String path) {
        MediaPlayer mediaPlayer = MediaPlayer.create(this.creator.activity.getApplicationContext(), Uri.fromFile(new File(path)));
        int duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        return duration;
    }

    @Override
    public void onProgress(int i) {
        // Same scaling as in VideoExportAction, applied to the envelope so both concat inputs
        // share 720x1280.
        String scaleCommand = "-y -i " + this.envelopePath + " -vf scale=720:1280 -c:a copy " + this.scaledEnvelopePath;
        FullscreenActivityVideo fullscreenActivityVideo = this.creator.activity;
        fullscreenActivityVideo.exportVideo(scaleCommand, durationOf(this.envelopePath), new FullscreenActivityVideo.ProgressCallback() {

            @Override
            public void onProgress(int i) {

                // An empty selectedMusicPath means no audio step, and concatPath is the finished video.
                // Otherwise selectedMusicPath is used as the audio input path.
                if (AppState.selectedMusicPath.equals("")) {
                    // Puts the main video first and the envelope second. Only the concatenated
                    // [video] stream is mapped, so the output has no audio track, and it is
                    // written at 30 fps.
                    String concatCommand = "-y -i " + VideoExportCallback.this.scaledVideoPath + " -i " + VideoExportCallback.this.scaledEnvelopePath + " -lavfi [0:v][1:v]concat[video] -map [video] -r 30  " + VideoExportCallback.this.concatPath;
                    // The expected duration is the sum of both inputs, for example 10000 ms + 3000
                    // ms = 13000 ms.
                    VideoExportCallback.this.creator.activity.exportVideo(concatCommand, VideoExportCallback.this.durationOf(VideoExportCallback.this.scaledVideoPath) + VideoExportCallback.this.durationOf(VideoExportCallback.this.scaledEnvelopePath), new FullscreenActivityVideo.ProgressCallback() {

                        @Override
                        public void onProgress(int i) {
                            // The activity is finished after the share screen starts, so Back does
                            // not return to the editor.
                            Intent intent = new Intent(VideoExportCallback.this.creator.activity.getApplicationContext(), Anamaya_ShareVideoActivity_AA.class);
                            intent.putExtra("videourl", VideoExportCallback.this.concatPath);
                            intent.putExtra("isfromdwonload", "0");
                            VideoExportCallback.this.creator.activity.startActivity(intent);
                            VideoExportCallback.this.creator.activity.finish();
                        }
                    });
                } else {
                    String concatCommand = "-y -i " + VideoExportCallback.this.scaledVideoPath + " -i " + VideoExportCallback.this.scaledEnvelopePath + " -lavfi [0:v][1:v]concat[video] -map [video] -r 30  " + VideoExportCallback.this.concatPath;
                    VideoExportCallback.this.creator.activity.exportVideo(concatCommand, VideoExportCallback.this.durationOf(VideoExportCallback.this.scaledVideoPath) + VideoExportCallback.this.durationOf(VideoExportCallback.this.scaledEnvelopePath), new FullscreenActivityVideo.ProgressCallback() {

                        @Override
                        public void onProgress(int i) {
                            // The duration is measured here, after the concat has produced
                            // concatPath.
                            int duration = VideoExportCallback.this.durationOf(VideoExportCallback.this.concatPath);
                            // The video is copied as is and the music is encoded to AAC. -shortest
                            // stops at the shorter input, so a 13 s video with a 60 s track gives
                            // about 13 s.
                            String audioCommand = "-y -i " + VideoExportCallback.this.concatPath + " -i " + AppState.selectedMusicPath + " -c:v copy -c:a aac -strict experimental -shortest " + VideoExportCallback.this.finalPath;
                            VideoExportCallback.this.creator.activity.exportVideo(audioCommand, duration, new FullscreenActivityVideo.ProgressCallback() {

                                @Override
                                public void onProgress(int i) {
                                    // The share screen gets finalPath, the version with music,
                                    // instead of concatPath.
                                    Intent intent = new Intent(VideoExportCallback.this.creator.activity.getApplicationContext(), Anamaya_ShareVideoActivity_AA.class);
                                    intent.putExtra("videourl", VideoExportCallback.this.finalPath);
                                    intent.putExtra("isfromdwonload", "0");
                                    VideoExportCallback.this.creator.activity.startActivity(intent);
                                    VideoExportCallback.this.creator.activity.finish();
                                }
                            });
                        }
                    });
                }
            }
        });
    }
}
