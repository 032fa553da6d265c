/*
 * Seek-bar listener that scrubs the full-screen preview: dragging pauses the animation and the
 * music, moves both to the dragged percent, and releasing the bar resumes them.
 */
package app.callbacks;

import android.widget.SeekBar;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;

public class VideoSeekListener2 implements SeekBar.OnSeekBarChangeListener {
 public final FullscreenActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags move playback, so progress set from code does not seek. At 50 with a
            // maximum frame of 240 the frame becomes 120, and a duration of 8000 seeks the music
            // to 4000.
            if (fromUser) {
                activity.animationView.setFrame((int) ((((float) progress) *
                                (activity
                                .animationView.getMaxFrame()) / 100.0f)));
                if (activity.musicPlayer != null) {
                    activity.musicPlayer.seekTo((int) (progress * activity.animationView.getDuration() / 100L));
                }
            }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
            activity.animationView.pauseAnimation();
            if (activity.musicPlayer != null) {
                activity.musicPlayer.pause();
            }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
            activity.animationView.resumeAnimation();
            if (activity.musicPlayer != null) {
                activity.musicPlayer.start();
            }
    }

    public VideoSeekListener2(FullscreenActivity activityB) {
            this.activity = activityB;
    }

}
