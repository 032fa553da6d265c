/*
 * Final step of the envelope preview chain. ImagesDownloadCallback posts it to the UI thread once
 * data.json has been fetched. It reaches every activity field through the chain of callback
 * references that leads back to the activity. The animation view has to be bound before
 * loadAnimation runs, because that method configures lottieView. The duration is read only after
 * loading, from the composition that loadAnimation set.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import com.FenroVel.EViteMaker.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.callbacks.EnvelopeLoadListener;
import app.callbacks.EnvelopeTestClickListener;
import app.callbacks.PlayPauseClickListener;
import app.callbacks.SpeedPickerListener;
import app.callbacks.VideoLayoutListener;
import app.callbacks.VideoSeekListener;

/**
 * Binds the animation view and the playback controls, loads the animation from the work folder,
 * then sets the duration label.
 */
public class FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback$ImagesDownloadCallback$LottieSetupTask implements Runnable {
    public final FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback$ImagesDownloadCallback imagesCallback;

    public FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback$ImagesDownloadCallback$LottieSetupTask(FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback$ImagesDownloadCallback imagesCallback) {
        this.imagesCallback = imagesCallback;
    }

    @Override
    public void run() {
        // The activity does not bind lottieView in onCreate. This assignment is what makes it
        // usable for loadAnimation, the export button and the music result.
        imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.lottieView = imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.findViewById(R.id.tlottie_view);
        imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.lottieView.getViewTreeObserver().addOnGlobalLayoutListener(new VideoLayoutListener(imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity));
        // Raised before loading, so the flag is true even if loadAnimation later fails and only
        // logs the error.
        imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.animationReady = true;
        imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.lottieView.setOnClickListener(new PlayPauseClickListener(imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity));
        imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.playButton.setOnClickListener(new EnvelopeTestClickListener(imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity));
        imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.forwardButton.setOnClickListener(new EnvelopeLoadListener(imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity));
        // The rewind and skip buttons were hidden in onCreate, yet they still receive listeners
        // here.
        imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.rewindButton.setOnClickListener(new TemplatePickerListener(imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity));
        imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.skipButton.setOnClickListener(new SpeedPickerListener(imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity));
        imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.seekBar.setOnSeekBarChangeListener(new VideoSeekListener(imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity));
        // The parent of imagesDir is TestEnvelopevideo, where data.json was saved. demo=false
        // selects that file. It is loaded first, so the duration below is the animation's.
        imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.loadAnimation(true, imagesCallback.imagesDir.getParentFile(), false);
        // getDuration is in milliseconds and the division truncates, so 12,750 ms becomes 12
        // seconds.
        long mySecond = imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.lottieView.getDuration() / 1000;
        imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.durationSeconds = (int) (imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.lottieView.getDuration() / 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // GMT keeps the local offset out of the epoch-based Date, so 12 seconds prints 00:12.
        // Because mm counts minutes within the hour, 3,725 seconds would print 02:05.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = new Date((long) imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.durationSeconds * 1000);
        String result2 = formatter.format(date);
        imagesCallback.zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.durationText.setText(result2);
    }
}
