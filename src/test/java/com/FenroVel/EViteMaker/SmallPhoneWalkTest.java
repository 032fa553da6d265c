/*
 * Walks a new user from the splash through the first-run screens to the main screen, an ecard form
 * and the privacy dialog using only synthetic touches, on a 360 by 740 dp screen at xhdpi, which
 * is 720 by 1480 px. Every step goes through touch, so a control that is hidden, has no size or is
 * cut off by this small window fails the walk. next chains the screens by building each activity
 * from the intent the previous one started, using StartPathTest's polling helpers.
 */
package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Event;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Language;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Religion;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.MainActivity;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.EditWeddingDatamanuaEcardlNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ecard.ECardFragment;
import app.garvotec.AppState;

/** A new user's way in on a phone of 360 by 740 dp, by touch from the first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class SmallPhoneWalkTest extends BackendTest {

    /** The first-run choices stay in AppState's static fields; the other classes' returning user starts without them. */
    @After
    public void forgetTheFirstRunChoices() {
        AppState.draftTitle = AppState.draftAudioPath = AppState.draftVideoPath = AppState.favReligionId = "";
    }

    /** Checks the control has room inside its window and that a finger put on its middle presses it, then lifts the finger. */
    static void touch(View control) {
        View window = control.getRootView();
        Rect shown = new Rect();
        assertTrue("not shown", control.isShown());
        assertTrue("0 px or off the screen", control.getGlobalVisibleRect(shown) && shown.width() > 0 && shown.height() > 0);
        // Equal sizes mean no parent or window edge cuts the control: a 96 px tall button of which
        // only 40 px show fails here.
        assertTrue("partly off the screen", shown.width() == control.getWidth() && shown.height() == control.getHeight()
                && shown.bottom <= window.getHeight() && shown.right <= window.getWidth());
        long now = SystemClock.uptimeMillis();
        // The press enters at the root view, so normal hit-testing picks the receiver; a view
        // lying over the control would take it and the pressed check would fail.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        // A view inside a scrolling container, such as a RecyclerView row, only turns pressed
        // after the tap timeout, hence the 200 ms before isPressed is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue("the touch does not reach it", control.isPressed());
        // The up keeps the down's start time and comes 200 ms later at the same point, so the view
        // sees one finished tap and performs its click.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        // The 500 ms lets the posted click and what it starts, such as an activity or a dialog,
        // run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes the started intent, checks its class and builds that activity; the earlier activity
     * stays alive, which lets the test touch the main screen again later.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = StartPathTest.nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return StartPathTest.open(type, intent);
    }

    @Test
    public void aNewUserReachesTheMainScreenItsPagesAnEcardFormAndThePolicyByTouch() throws Exception {
        Activity splash = Robolectric.buildActivity(Hamsavahini_SplashActivity_HH.class).setup().get();
        MainActivity category = next(splash, MainActivity.class);
        touch(category.findViewById(R.id.ImageNext));
        Activity_Language language = next(category, Activity_Language.class);
        touch(row(language.findViewById(R.id.Religion_recyclerView), 1));
        touch(language.findViewById(R.id.ImageNext));
        Activity_Religion religion = next(language, Activity_Religion.class);
        touch(row(religion.findViewById(R.id.Religion_recyclerView), 1));
        touch(religion.findViewById(R.id.ImageNext));
        Activity_Event events = next(religion, Activity_Event.class);
        touch(row(events.findViewById(R.id.SecondRecyclerview), 0));
        touch(events.findViewById(R.id.ImageNext));
        Hamsavahini_MainActivity_HH main = next(events, Hamsavahini_MainActivity_HH.class);
        MainScreenTest.waitFor(() -> main.videoFragment.categoryAdapter != null);

        touch(main.findViewById(R.id.navEcard));
        ECardFragment ecards = (ECardFragment) MainScreenTest.page(main);
        MainScreenTest.waitFor(() -> ecards.categoryRecycler.getChildCount() > 0);
        // More looper time gives the first category row's inner card list the chance to bind its
        // rows, which row() needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Each category row carries its own RecyclerView of cards; the first card of the first
        // category is the one touched.
        RecyclerView cards = row(ecards.categoryRecycler, 0).findViewById(R.id.item_list);
        touch(row(cards, 0).findViewById(R.id.card_image_main));
        // peek leaves the intent in place, so next() can still take it with
        // getNextStartedActivity.
        MainScreenTest.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        EditWeddingDatamanuaEcardlNew form = next(main, EditWeddingDatamanuaEcardlNew.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Only that the form's buttons are on the screen and take a press is checked here; what
        // they do is not asserted.
        touch(form.findViewById(R.id.addFamilyButton));
        touch(form.findViewById(R.id.btn_save));

        touch(main.findViewById(R.id.navSettings));
        touch(main.findViewById(R.id.privacy));
        Dialog policy = ShadowDialog.getLatestDialog();
        Toolbar bar = policy.findViewById(R.id.toolbar);
        View close = null;
        // The close control is found by type among the toolbar's direct children; if several are
        // ImageButtons, the last one is kept.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) close = bar.getChildAt(i);
        }
        assertTrue("the policy has no close button", close != null);
        touch(close);
        assertFalse(policy.isShowing());
    }
}
