/*
 * The repeat runnable re-posts itself before each click, so clicks continue every normalInterval
 * ms until ACTION_UP or ACTION_CANCEL removes it. The touched field holds the held view for those
 * later clicks. The handler uses the main looper, so every click runs on the UI thread.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hold-to-repeat for the nudge arrows: one click on press, then one every normalInterval ms after
 * initialInterval ms until release. The guide view is hidden while the button is held.
 */
public class Tatparaya_RepeatListener_TT implements View.OnTouchListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int initialInterval;
    private final int normalInterval;
    private final View guide;
    private final View.OnClickListener clickListener;
    private View touched;
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            // Posting the next run before the click keeps the time between clicks from growing by
            // however long the click takes.
            handler.postDelayed(this, normalInterval);
            clickListener.onClick(touched);
        }
    };

    public Tatparaya_RepeatListener_TT(int initialInterval, int normalInterval, View guide, View.OnClickListener clickListener) {
        // A null listener is refused at once, because every press and every repeat calls it.
        if (clickListener == null) {
            throw new IllegalArgumentException("null runnable");
        }
        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.guide = guide;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any repeat still pending from an earlier press, so two chains never run
                // together.
                handler.removeCallbacks(repeat);
                // With initialInterval 400 and normalInterval 100, clicks come at 0, 400, 500, 600
                // ms and so on.
                handler.postDelayed(repeat, initialInterval);
                touched = view;
                view.setPressed(true);
                if (guide != null) {
                    guide.setVisibility(View.GONE);
                }
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeat);
                if (touched != null) {
                    touched.setPressed(false);
                }
                touched = null;
                return true;
            default:
                // Other actions, such as moves, return false and leave the repeat running.
                return false;
        }
    }
}
