/*
 * Checks the first-run path by building each screen from the intent the previous one started, then
 * asserting the extras, the static AppState values and the preferences the walk leaves behind.
 * nextStarted polls the main looper until an activity starts another, open builds and sets up an
 * activity from an intent, and tapRow forces a layout so a list row exists before clicking it.
 * Further tests cover a returning user, a category other than Wedding, an empty event choice and
 * Skip. Clicks go straight to performClick, so nothing here checks that a control is on the
 * screen.
 */
package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Event;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Language;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Religion;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.garvotec.AppState;

/** The start: splash, the first-run screens and the main screen, as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends BackendTest {

    /**
     * Lets the app's requests still in flight answer on the main looper before the test ends (for up to 5 s),
     * so that no answer of one test lands in the next one's start.
     */
    static void awaitRequests() throws InterruptedException {
        // Each round idles the main looper first so answers already posted get handled, then looks
        // for live threads named as OkHttp names its call threads, a prefix that covers http and
        // https addresses; the loop stops once none is left.
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            boolean busy = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                busy |= thread.getName().startsWith("OkHttp http");
            }
            if (!busy) break;
            Thread.sleep(20);
        }
        // A last idle handles an answer posted after the final check, including when all 250
        // rounds ran out.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the activity starts another one, or fails after 20 s. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so a second call does not see it
        // again; the sleep gives other threads time to post to the main looper between idles.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started from " + activity.getClass().getSimpleName());
    }

    /**
     * setup() takes the activity through create, start, resume and making it visible; the idle
     * then runs what those steps posted.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * A forced measure and layout at exactly 720 by 2000 px gives the first rows view holders,
     * without which findViewHolderForAdapterPosition returns null; the row is then clicked
     * directly, with no touch and no on-screen check.
     */
    static void tapRow(Activity activity, int listId, int row) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newUserGoesThroughTheFirstRunScreensToTheMainScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(Hamsavahini_SplashActivity_HH.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity category = open(MainActivity.class, next);
        // Next is pressed with no category chosen, so the Wedding asserted below is the screen's
        // preselected category.
        category.findViewById(R.id.ImageNext).performClick();
        Intent toLanguage = nextStarted(category);
        assertEquals("Wedding", toLanguage.getStringExtra("selection"));

        Activity_Language language = open(Activity_Language.class, toLanguage);
        tapRow(language, R.id.Religion_recyclerView, 1);
        language.findViewById(R.id.ImageNext).performClick();
        Intent toReligion = nextStarted(language);
        assertEquals(Activity_Religion.class.getName(), toReligion.getComponent().getClassName());

        Activity_Religion religion = open(Activity_Religion.class, toReligion);
        tapRow(religion, R.id.Religion_recyclerView, 1);
        religion.findViewById(R.id.ImageNext).performClick();
        Intent toEvents = nextStarted(religion);
        // Row 1 of the religion list is the one sent on as varKeyMuslim.
        assertEquals("varKeyMuslim", toEvents.getStringExtra("religionKey"));

        Activity_Event events = open(Activity_Event.class, toEvents);
        tapRow(events, R.id.SecondRecyclerview, 0);
        // Two events are chosen, which is where the size of 2 checked for selectevent at the end
        // comes from.
        tapRow(events, R.id.SecondRecyclerview, 2);
        events.findViewById(R.id.ImageNext).performClick();
        Intent home = nextStarted(events);
        assertEquals(Hamsavahini_MainActivity_HH.class.getName(), home.getComponent().getClassName());
        open(Hamsavahini_MainActivity_HH.class, home);

        // These are the static AppState values the first-run screens leave behind, the same ones
        // SmallPhoneWalkTest clears after its walk.
        assertEquals("2", AppState.draftTitle);
        assertEquals("2", AppState.favReligionId);
        assertEquals("1", AppState.draftAudioPath);
        assertEquals("2", AppState.draftVideoPath);
        // This flag is what the returning-user test sets to make the splash go straight to the
        // main screen.
        assertTrue(AppState.prefs.prefs.getBoolean("pref_previously_started", false));
        assertEquals(2, AppState.prefs.getStringList("selectevent").size());
    }

    @Test
    public void aCategoryOtherThanWeddingGoesFromTheLanguageStraightToTheMainScreen() throws Exception {
        // The walk starts at the language screen rather than the splash, so AppState is built here
        // with the application first.
        new AppState(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Language.class).putExtra("selection", "Birthday");
        Activity_Language language = open(Activity_Language.class, intent);
        tapRow(language, R.id.Religion_recyclerView, 2);
        language.findViewById(R.id.ImageNext).performClick();
        Intent next = nextStarted(language);
        assertEquals(Hamsavahini_MainActivity_HH.class.getName(), next.getComponent().getClassName());
        assertEquals("3", AppState.draftTitle);
        // With no religion screen on this path, favReligionId is asserted as -1.
        assertEquals("-1", AppState.favReligionId);
        assertEquals("3", AppState.draftAudioPath);
        assertTrue(AppState.prefs.prefs.getBoolean("pref_previously_started", false));
    }

    @Test
    public void returningUserGoesFromTheSplashStraightToTheMainScreen() throws Exception {
        // commit writes synchronously, so the flag is stored before the splash is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_previously_started", true).commit();
        Activity splash = Robolectric.buildActivity(Hamsavahini_SplashActivity_HH.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(Hamsavahini_MainActivity_HH.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eventsNextWithNothingSelectedShowsTheMessageAndStays() {
        // The intent carries the extras the events screen needs to open, but no event is tapped
        // before Next.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Event.class)
                .putExtra("langkey", "varKeyLanguageEnglish").putExtra("religionKey", "varKeyHindu")
                .putExtra("selection", 0).putExtra("category", "Wedding");
        Activity_Event events = open(Activity_Event.class, intent);
        events.findViewById(R.id.ImageNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please select at least one event", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(events).getNextStartedActivity());
        assertTrue(!events.isFinishing());
    }

    @Test
    public void skipOnTheLanguageScreenEndsTheFirstRunAtTheMainScreen() throws Exception {
        new AppState(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Language.class).putExtra("selection", "Birthday");
        Activity_Language language = open(Activity_Language.class, intent);
        // Skip is pressed without any row chosen, yet it must still set the first-run flag.
        language.findViewById(R.id.lblSkip).performClick();
        Intent next = nextStarted(language);
        assertEquals(Hamsavahini_MainActivity_HH.class.getName(), next.getComponent().getClassName());
        assertTrue(AppState.prefs.prefs.getBoolean("pref_previously_started", false));
    }
}
