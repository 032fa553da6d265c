/*
 * Refreshes the main activity's category list each time the navigation drawer finishes opening;
 * closing, sliding and state changes are ignored.
 */
package app.callbacks;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;

public class DrawerStateListener implements DrawerLayout.DrawerListener {
    public final Hamsavahini_MainActivity_HH activity;

    public DrawerStateListener(Hamsavahini_MainActivity_HH activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View view) {
        // Runs on every open, so the categories are rebuilt each time rather than once.
        activity.populateCategories();
    }

    @Override
    public void onDrawerClosed(View view) {

    }

    @Override
    public void onDrawerStateChanged(int state) {

    }

    @Override
    public void onDrawerSlide(View view, float slideOffset) {

    }
}
