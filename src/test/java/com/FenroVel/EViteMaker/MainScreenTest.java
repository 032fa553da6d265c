/*
 * Robolectric tests that drive the main screen the way a returning user reaches it. home() marks
 * the app as started before, lets the splash open the main screen, and waits until the home page
 * has its category adapter. The helpers lay out a RecyclerView at a fixed size so its rows get
 * holders that can be clicked, and waitFor idles the main looper until a condition holds. The
 * tests then check pages and the screens they start: photoshoot, settings, filter sheet, drawer,
 * category menu, home, e-card and favourites. They read state through the activity's and
 * fragments' fields and through the shared static AppState.
 */
package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Hamsavahini_CategoeryPhotoshootDataActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Hamsavahini_RecycleCategoeryDataphotoshootAdapter_HH;
import com.shafi.basic_image_picker.activity.ImageUtilActivity;
import com.FenroVel.EViteMaker.models.Dashbordata.AllCategoryDatum;
import com.FenroVel.EViteMaker.models.Photoshoot.GroupCatData;
import com.FenroVel.EViteMaker.models.Photoshoot.PhotoShootCatDatum;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ecard.CreationsFragment;
import app.ecard.DashboardFragment;
import app.ecard.ECardFragment;
import app.callbacks.WebViewDialogFragment;
import app.ecard.PhotoshootFragment;
import app.invite.ui.PhotoShootGroupAdapter;
import app.ecard.SettingsFragment;
import app.garvotec.AppState;
import app.api.MainApiProvider;
import app.ecard.InviteTemplatesFragment;
import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateLike;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateLikeEcard;

/** The main screen and its pages, reached from the app's start as a returning user. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends BackendTest {

    /** Runs the main looper until the condition holds, or fails after 20 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 50 ms give the 20 s limit; the condition is checked after each idle, so a
        // ready condition returns before any sleep.
        for (int i = 0; i < 400; i++) {
            // Idling first runs the posted callbacks, such as network replies delivered to the
            // main thread, before the condition is read.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        // Reached only when the condition stayed false through all 400 rounds.
        throw new AssertionError("timed out");
    }

    /**
     * A RecyclerView creates and binds row holders only during layout, so
     * findViewHolderForAdapterPosition gives null for rows that were never laid out. This gives
     * the list an exact 720 by 4000 box so the rows a test taps exist.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }

    /** A returning user: the splash opens the main screen, whose home page lists the catalogue. */
    static Hamsavahini_MainActivity_HH home() throws Exception {
        // commit() writes synchronously, so the flag is already stored when the splash reads it in
        // setup() on the next line.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_previously_started", true).commit();
        Hamsavahini_SplashActivity_HH splash = Robolectric.buildActivity(Hamsavahini_SplashActivity_HH.class).setup().get();
        // The intent the splash started is taken from StartPathTest and opened there as a
        // main-screen activity.
        Intent next = StartPathTest.nextStarted(splash);
        Hamsavahini_MainActivity_HH main = StartPathTest.open(Hamsavahini_MainActivity_HH.class, next);
        // A non-null category adapter is the sign that the dashboard data arrived and the home
        // page was built from it.
        waitFor(() -> main.videoFragment.categoryAdapter != null);
        return main;
    }

    /**
     * Returns whichever fragment currently fills the page host, so callers cast it to the page
     * they just opened.
     */
    static Fragment page(Hamsavahini_MainActivity_HH main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.pageHost);
    }

    /** The photoshoot page with the gender at this spinner position (Couple, MAN, Woman, Boy, Girl) loaded. */
    static PhotoshootFragment photoshootPage(Hamsavahini_MainActivity_HH main, int gender) throws InterruptedException {
        // Tapping the bottom-bar item swaps the photoshoot page into the page host.
        main.findViewById(R.id.navPhotoshoot).performClick();
        PhotoshootFragment photoshoot = (PhotoshootFragment) page(main);
        waitFor(() -> photoshoot.adapter != null);
        // Cleared before the selection so the wait below can end only once the data for this
        // gender has loaded, and not on data left from an earlier gender or test.
        AppState.photoShootData = null;
        photoshoot.spinner.selectItemByIndex(gender);
        waitFor(() -> AppState.photoShootData != null);
        return photoshoot;
    }

    /** Taps a group's button on the photoshoot page and opens the photoshoot list it starts. */
    static Hamsavahini_CategoeryPhotoshootDataActivity_HH openGroup(Hamsavahini_MainActivity_HH main, PhotoshootFragment photoshoot, int group, String gender) throws Exception {
        // The group row may be off screen, so it is scrolled to and laid out before its holder is
        // looked up.
        photoshoot.groupRecycler.scrollToPosition(group);
        layout(photoshoot.groupRecycler);
        photoshoot.groupRecycler.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.action).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read once.
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(Hamsavahini_CategoeryPhotoshootDataActivity_HH.class.getName(), toList.getComponent().getClassName());
        assertEquals(gender, toList.getStringExtra("GenderCatID"));
        Hamsavahini_CategoeryPhotoshootDataActivity_HH list = StartPathTest.open(Hamsavahini_CategoeryPhotoshootDataActivity_HH.class, toList);
        waitFor(() -> list.templateAdapter != null);
        return list;
    }

    /**
     * genders[i] is the GenderCatID expected for spinner position i; for example position 1 (MAN)
     * must give ID 4, both on each item and as the "GenderCatID" extra.
     */
    @Test
    public void everyPhotoshootGroupOfEveryGenderOpensItsDesigns() throws Exception {
        Hamsavahini_MainActivity_HH main = home();
        int[] genders = {1, 4, 5, 2, 3};
        for (int index = 0; index < genders.length; index++) {
            PhotoshootFragment photoshoot = photoshootPage(main, index);
            List<GroupCatData> groups = AppState.photoShootData.getDashBoardData().getGroupCatDataList();
            for (int group = 0; group < groups.size(); group++) {
                // Every item in every group must carry the gender that was picked, so a group with
                // a wrong item fails before it is opened.
                for (PhotoShootCatDatum item : groups.get(group).getPhotoShootCatData()) assertEquals(genders[index], (int) item.getGenderCatID());
                // The list screen has to show at least one design for each group.
                assertTrue(openGroup(main, photoshoot, group, String.valueOf(genders[index])).templateAdapter.getItemCount() > 0);
            }
        }
    }

    @Test
    public void aCategoryCoverTapInAGroupLeavesNoWaitDialogOpen() throws Exception {
        // Position 0 is the first spinner entry, with ID 1.
        PhotoshootFragment photoshoot = photoshootPage(home(), 0);
        layout(photoshoot.groupRecycler);
        // Each group row holds its own nested list of category covers, which needs its own layout
        // before its first cover can be tapped.
        RecyclerView row = ((PhotoShootGroupAdapter.GroupViewHolder) photoshoot.groupRecycler.findViewHolderForAdapterPosition(0)).list;
        layout(row);
        row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cover).performClick();
        // The newest dialog must be a wait dialog that has already been dismissed, so a cover tap
        // leaves nothing blocking the page.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog);
        assertFalse(wait.isShowing());
    }

    /** Taps the design at this grid position, which picks it (or drops it when picked). */
    static void tapDesign(Hamsavahini_CategoeryPhotoshootDataActivity_HH list, int position) {
        // The grid is laid out first so the holder at this position exists; the click goes to the
        // first child of the row's slider view.
        layout(list.templateGrid);
        ((ViewGroup) ((Hamsavahini_RecycleCategoeryDataphotoshootAdapter_HH.SingleItemRowHolder) list.templateGrid
                .findViewHolderForAdapterPosition(position)).imageSlider).getChildAt(0).performClick();
    }

    @Test
    public void pickedDesignsAndAPhotoAreRequestedAndBecomePhotoshootCreations() throws Exception {
        // A device of its own: the other tests' users keep no photoshoot creation.
        ownDevice("photoshoot-request");
        // The user and device set up just above are the ones home() signs in with.
        Hamsavahini_MainActivity_HH main = home();
        Hamsavahini_CategoeryPhotoshootDataActivity_HH list = openGroup(main, photoshootPage(main, 0), 0, "1");
        // The request bar stays hidden until at least one design is picked.
        assertEquals(View.GONE, list.requestBar.getVisibility());
        tapDesign(list, 0);
        // Switching to the second subcategory shows a different design list, so tapping position 0
        // again picks a second design instead of dropping the first.
        list.subCategoryList.scrollToPosition(1);
        layout(list.subCategoryList);
        list.subCategoryList.findViewHolderForAdapterPosition(1).itemView.performClick();
        tapDesign(list, 0);
        // One design from each of two subcategories gives the count of 2.
        assertEquals("2 selected", list.selectedCount.getText().toString());
        assertEquals(View.VISIBLE, list.requestBar.getVisibility());

        // No photo yet: the request is refused and nothing is sent.
        list.findViewById(R.id.photoshootRequest).performClick();
        // With a design picked but no photo, the tap only shows this toast and starts no screen.
        assertEquals("Please upload your photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        list.photoSlots[0].performClick();
        // The photo slot starts the image picker for a result, and the picker intent is kept so
        // its answer can be sent back under the same request.
        Intent pickerIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "selfie.png");
        // A 60 by 80 picture filled with rgb(30, 120, 200) is saved as a PNG, so the photo's blue
        // value of 200 can be looked for in the result.
        Bitmap picture = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker activity is built from the slot's intent; it starts a gallery request of its
        // own.
        ActivityController<ImageUtilActivity> picker = Robolectric.buildActivity(ImageUtilActivity.class, pickerIntent).setup();
        Intent gallery = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        // The gallery answers with the file URI of the saved photo, and the picker then sets its
        // own result.
        shadowOf(picker.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker's result code and intent are passed back to the list screen as the answer to
        // its picker request.
        shadowOf(list).receiveResult(pickerIntent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        // The slot's path is set once the picked photo has been handled, which can take more than
        // one looper turn.
        waitFor(() -> list.photoPaths[0] != null);
        while (shadowOf(list).getNextStartedActivity() != null) ShadowLooper.idleMainLooper(); // the picker's start, taken above for its result

        // Now that a photo is there, the request is sent; StartPathTest.nextStarted then returns
        // the screen it starts.
        list.findViewById(R.id.photoshootRequest).performClick();
        Intent toCreations = StartPathTest.nextStarted(list);
        assertEquals("Your request submitted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("photoshoot", toCreations.getStringExtra("from"));
        CreationsFragment creations = (CreationsFragment) page(StartPathTest.open(Hamsavahini_MainActivity_HH.class, toCreations));
        // The creations page hides its progress bar once its list has loaded.
        waitFor(() -> creations.progressBar.getVisibility() != View.VISIBLE);
        assertEquals(CreationsFragment.TYPE_PHOTOSHOOT, creations.type);
        assertEquals(2, creations.creations.size());
        // Each creation is its design with the user's photo placed in its middle.
        Bitmap made = BitmapFactory.decodeStream(new URL(creations.creations.get(0).getHDVideoPath()).openStream());
        // The first creation's image is downloaded and its centre pixel must have a blue value of
        // 200, within 8, the blue of the uploaded photo.
        assertEquals(200, Color.blue(made.getPixel(made.getWidth() / 2, made.getHeight() / 2)), 8);
    }

    /**
     * Opens the feedback dialog, types the text and submits it, then waits for the settings page
     * to hide its progress bar. The page's reply is left in the toast.
     */
    static void sendFeedback(SettingsFragment settings, String text) throws InterruptedException {
        settings.feedbackCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.feedback_input)).setText(text);
        dialog.findViewById(R.id.feedback_submit).performClick();
        waitFor(() -> settings.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void settingsSendsFeedbackRefusesAnEmptyOneAndOpensThePolicyPage() throws Exception {
        Hamsavahini_MainActivity_HH main = home();
        main.findViewById(R.id.navSettings).performClick();
        SettingsFragment settings = (SettingsFragment) page(main);

        // Toasts from earlier steps are cleared so the check after an empty send cannot see an old
        // thanks message.
        ShadowToast.reset();
        // Feedback made only of spaces must not be thanked; the sheet may answer with a prompt
        // instead.
        sendFeedback(settings, "   ");
        assertNotEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        sendFeedback(settings, "The music list is great");
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());

        // The policy card opens the web dialog under the tag "example_dialog" and sets the static
        // WebViewDialogFragment.webUrl to its page.
        settings.policyCard.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("example_dialog"));
        assertTrue(WebViewDialogFragment.webUrl.endsWith("/2022/10/policy.html"));
        // Each card sets webUrl again, so the live request below checks each card's own page: it
        // must answer 200 with an HTML content type.
        for (View card : new View[]{settings.policyCard, settings.termsCard, settings.deliveryCard, settings.refundCard}) {
            card.performClick();
            java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(WebViewDialogFragment.webUrl).openConnection();
            assertEquals(200, page.getResponseCode());
            assertTrue(page.getContentType().startsWith("text/html"));
        }
    }

    /**
     * Opens one tab of the filter sheet and taps the given rows in order. The list is laid out
     * again before each tap, and the looper idles after each one so a tap that reloads the list is
     * handled before the next lookup.
     */
    static void tapOptions(Hamsavahini_MainActivity_HH main, View tab, int... rows) {
        tab.performClick();
        for (int row : rows) {
            layout(main.filterRecyclerView);
            main.filterRecyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theFilterSheetSavesCategoryLanguageReligionAndOccasions() throws Exception {
        Hamsavahini_MainActivity_HH main = home();
        // The filter button shows the sheet as a dialog, which the submit lookup below reaches as
        // the latest dialog.
        main.findViewById(R.id.filterButton).performClick();
        // Row 0 under "all" opens the wedding section, shown by weddingLayout becoming visible.
        tapOptions(main, main.filterTextAll, 0);
        assertEquals(View.VISIBLE, main.weddingLayout.getVisibility());
        tapOptions(main, main.filterTextLanguage, 1); // Hindi: the religions are listed in Hindi
        tapOptions(main, main.filterTextReligion, 0);
        // Two occasion rows are picked, 0 and 3, so the saved occasion list must have two entries.
        tapOptions(main, main.filterTextOccasion, 0, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.filterSubmit).performClick();
        waitFor(() -> main.filterEnabled);

        // The picks are read back from the AppState fields that the submit writes, with the values
        // that rows 0, 1, 0 and the occasions give.
        assertEquals("1", AppState.draftAudioPath);
        assertEquals("2", AppState.draftTitle);
        assertEquals("1", AppState.favReligionId);
        assertEquals("2", AppState.draftVideoPath);
        // The occasions are stored as a string list under "selectevent" in AppState.prefs.
        assertEquals(2, AppState.prefs.getStringList("selectevent").size());
    }
    @Test
    public void theDrawerListsTheCategoriesAndASubcategoryOpensItsList() throws Exception {
        Hamsavahini_MainActivity_HH main = home();
        // The menu button opens the drawer, whose category list is built from the same dashboard
        // data as the home page.
        main.findViewById(R.id.menuButton).performClick();
        ShadowLooper.idleMainLooper();
        List<AllCategoryDatum> categories = AppState.dashBoardData.getDashBoardData().getAllCategoryData();
        assertEquals(categories.size(), main.drawerCategories.getAdapter().getItemCount());

        // Finds the first category that has subcategories, since only such a row has a sub-list to
        // tap.
        int row = 0;
        while (categories.get(row).getSubCategory().isEmpty()) row++;
        layout(main.drawerCategories);
        // Tapping the row's main item expands it, and the second layout then creates its nested
        // sub-list.
        main.drawerCategories.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.mainitem).performClick();
        layout(main.drawerCategories);
        RecyclerView subList = main.drawerCategories.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.RecyclerViewSubSideMenu);
        layout(subList);
        // Tapping the first subcategory starts the category grid with both IDs as string extras.
        subList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(Hamsavahini_CategoeryDataActivity_HH.class.getName(), toList.getComponent().getClassName());
        assertEquals(String.valueOf(categories.get(row).getCatid()), toList.getStringExtra("catId"));
        assertEquals(String.valueOf(categories.get(row).getSubCategory().get(0).getSubCatID()), toList.getStringExtra("subcatId"));
    }

    @Test
    public void theCategoryMenuListsTheCategoriesAndOpensOnesGridAtItsFirstPage() throws Exception {
        // A fresh DisplayMetrics has zero sizes, so the grid below must still lay out rows of
        // nonzero height when no measurement has been stored.
        AppState.displayMetrics = new DisplayMetrics(); // unmeasured, as when the app starts
        Hamsavahini_MainActivity_HH main = home();
        DashboardFragment dashboard = main.videoFragment;
        // The dashboard's menu button shows a popup, powerMenu, with a row for each category.
        dashboard.menuButton.performClick();
        ShadowLooper.idleMainLooper();
        List<AllCategoryDatum> categories = AppState.dashBoardData.getDashBoardData().getAllCategoryData();
        // The popup's ListView is used directly so a row can be clicked by index.
        ListView menu = dashboard.powerMenu.getMenuListView();
        assertTrue(dashboard.powerMenu.isShowing());
        assertEquals(categories.size(), menu.getAdapter().getCount());

        int row = 0;
        while (categories.get(row).getCatid() != 1) row++; // Wedding: more templates than one page
        while (shadowOf(main).getNextStartedActivity() != null) ShadowLooper.idleMainLooper();
        // performItemClick with a null view still sends the click for the row position, which
        // starts the grid for that category.
        menu.performItemClick(null, row, row);
        Intent toGrid = shadowOf(main).getNextStartedActivity();
        assertEquals(Hamsavahini_CategoeryDataActivity_HH.class.getName(), toGrid.getComponent().getClassName());
        assertEquals("1", toGrid.getStringExtra("catId"));

        Hamsavahini_CategoeryDataActivity_HH grid = BrowseFeedTest.openGrid(toGrid);
        StartPathTest.awaitRequests();
        // A row height above zero shows the grid sized its cells even with the empty metrics.
        assertTrue(grid.categoryRecycler.getChildAt(0).getHeight() > 0);
        assertEquals(1, grid.pageNo);
        // The grid starts at page 1 with 10 categories, less than the Wedding total, so only the
        // first page has loaded.
        assertEquals(10, grid.categories.size());
    }

    @Test
    public void theHomePageListsTheCategoriesAndTheTypeToggleReloadsThem() throws Exception {
        Hamsavahini_MainActivity_HH main = home();
        DashboardFragment dashboard = main.videoFragment;
        List<AllCategoryDatum> categories = AppState.dashBoardData.getDashBoardData().getAllCategoryData();
        assertTrue(categories.size() > 0);
        assertEquals(categories.size(), dashboard.categoryRecycler.getAdapter().getItemCount());

        // The adapter object before the toggle is kept; the wait compares identity, so it ends
        // only when the reload sets a new adapter.
        Object before = dashboard.categoryAdapter;
        dashboard.videoTab.performClick();
        // Pressing the video tab reloads the categories with musicFilter set to 1 and swaps the
        // checked state from the all tab.
        waitFor(() -> dashboard.categoryAdapter != before);
        assertEquals(1, dashboard.musicFilter);
        assertTrue(dashboard.videoTab.isChecked() && !dashboard.allTab.isChecked());
        assertEquals(AppState.dashBoardData.getDashBoardData().getAllCategoryData().size(), dashboard.categoryRecycler.getAdapter().getItemCount());
        // The reload shows each banner once.
        assertEquals(AppState.dashBoardData.getDashBoardData().getBannerDetail().size(), dashboard.bannerSlider.getChildCount());
    }

    @Test
    public void aCategoryRowsPreviewAndTemplateTapsOpenTheFeedAndTheEditor() throws Exception {
        Hamsavahini_MainActivity_HH main = home();
        DashboardFragment dashboard = main.videoFragment;
        layout(dashboard.categoryRecycler);
        // Each category row holds a horizontal preview list; its first card is tapped.
        RecyclerView previews = dashboard.categoryRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.preview_list);
        layout(previews);
        View card = previews.findViewHolderForAdapterPosition(0).itemView;
        // Late callbacks of earlier tests may have started screens: the click's start is looked at alone.
        while (shadowOf(main).getNextStartedActivity() != null) ShadowLooper.idleMainLooper();
        // Tapping the card itself opens the feed of that category at row "0", with "isfrom" set to
        // "1".
        card.performClick();
        Intent toFeed = shadowOf(main).getNextStartedActivity();
        assertEquals(Hamsavahini_TiktokViewActivity_HH.class.getName(), toFeed.getComponent().getClassName());
        // Extras are compared as strings, so the catId from the dashboard data is turned into a
        // string first.
        assertEquals("1", toFeed.getStringExtra("isfrom"));
        assertEquals("0", toFeed.getStringExtra("selectedrow"));
        assertEquals(String.valueOf(AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(0).getCatid()), toFeed.getStringExtra("catId"));

        // The play button on the same card opens the editor instead of the feed, with that
        // preview's template file ID and a video path.
        card.findViewById(R.id.playbutton).performClick();
        Intent toEditor = StartPathTest.nextStarted(main);
        assertEquals(EditWeddingDatamanualNew.class.getName(), toEditor.getComponent().getClassName());
        assertEquals(String.valueOf(AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(0).getPreviews().get(0).getTemplateFileID()), toEditor.getStringExtra("Templateid"));
        assertNotNull(toEditor.getStringExtra("videopath"));
    }

    @Test
    public void theEcardHomeListsTheEcardCategories() throws Exception {
        // Cleared so the e-card data read below can only have come from the e-card page loading in
        // this run.
        AppState.ecardData = null;
        Hamsavahini_MainActivity_HH main = home();
        main.findViewById(R.id.navEcard).performClick();
        ECardFragment ecards = (ECardFragment) page(main);
        // The category adapter is set once the e-card dashboard data has loaded.
        waitFor(() -> ecards.categoryAdapter != null);
        int count = AppState.ecardData.getDashBoardECardData().getAllEcardCatData().size();
        assertTrue(count > 0);
        assertEquals(count, ecards.categoryRecycler.getAdapter().getItemCount());
        layout(ecards.topCategoryRecycler);
        layout(ecards.categoryRecycler);
        // The first category row holds its own list, whose item count must match that category's
        // previews.
        RecyclerView row = ecards.categoryRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_list);
        layout(row);
        assertEquals(AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(0).getPreviews().size(), row.getAdapter().getItemCount());
    }

    /**
     * Sends a like or unlike for a template straight to the API and waits for the reply, so the
     * change is on the server before the favourites page is reloaded.
     */
    static void like(int templateFileId, boolean on) throws Exception {
        ReqTemplateLike req = new ReqTemplateLike();
        req.setDeviceID(AppState.deviceId);
        // The user ID is read through toString and parsed, which works whatever numeric or string
        // type the getter returns.
        req.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
        req.setTemplateFileID(templateFileId);
        req.setLikeStatus(on);
        MainApiProvider.createMainApi().templateLike(req).execute();
    }

    /**
     * Shows the favourites page and waits for its loading bar to hide, then checks that the list
     * shows as many rows as it has templates. It returns the fragment's own list, not a copy.
     */
    static List<CategoryDatum> favourites(Hamsavahini_MainActivity_HH main) throws Exception {
        main.showPage(Hamsavahini_MainActivity_HH.PAGE_FAVOURITES);
        InviteTemplatesFragment favourites = (InviteTemplatesFragment) page(main);
        // The loading bar is hidden once the favourites request has finished, whether or not any
        // were found.
        waitFor(() -> favourites.loadingBar.getVisibility() == View.GONE);
        layout(favourites.templateList);
        assertEquals(favourites.categories.size(), favourites.templateList.getAdapter().getItemCount());
        return favourites.categories;
    }

    @Test
    public void aLikedTemplateShowsInFavouritesAndNoLikesLeaveTheListEmpty() throws Exception {
        Hamsavahini_MainActivity_HH main = home();
        int id = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(0).getPreviews().get(0).getTemplateFileID();
        // The user is shared with other tests, so every template it has liked is unliked first;
        // the copy keeps the loop off the fragment's list, which the next favourites() call may
        // change.
        for (CategoryDatum earlier : new ArrayList<>(favourites(main))) like(earlier.getTemplateFileID(), false);
        // With every like removed, the page must show an empty list.
        assertTrue(favourites(main).isEmpty());

        // The first preview of the first category is liked, so it must be the only favourite
        // shown.
        like(id, true);
        List<CategoryDatum> shown = favourites(main);
        assertEquals(1, shown.size());
        assertEquals(id, (int) shown.get(0).getTemplateFileID());
    }

    /** A liked e-card opens in the editor from the favourites' e-card tab; the second time from the folder the first one unpacked. */
    @Test
    public void aLikedEcardOpensInTheEditorFromFavouritesTwice() throws Exception {
        Hamsavahini_MainActivity_HH main = home();
        // E-card likes use their own request type with a template ID instead of a template file
        // ID.
        ReqTemplateLikeEcard like = new ReqTemplateLikeEcard();
        like.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
        like.setDeviceID(AppState.deviceId);
        like.setTemplateID(202);
        like.setLikeStatus(true);
        // A type ID of -1 is sent as it stands with this like.
        like.setTypeID(-1);
        MainApiProvider.createMainApi().templateLikeEcard(like).execute();
        main.showPage(Hamsavahini_MainActivity_HH.PAGE_FAVOURITES);
        InviteTemplatesFragment favourites = (InviteTemplatesFragment) page(main);
        // The e-card tab loads the liked e-cards into the images list, which the wait checks.
        favourites.ecardTab.performClick();
        waitFor(() -> !favourites.images.isEmpty());
        for (int tap = 0; tap < 2; tap++) {
            layout(favourites.ecardList);
            favourites.ecardList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favourites_ecard_download).performClick();
            // A one-element array lets the lambda store the intent it read, since a local that the
            // lambda changes must be effectively final.
            Intent[] opened = new Intent[1];
            // getNextStartedActivity takes the intent off the queue, so the wait keeps the one it
            // found.
            waitFor(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
            // The "zippath" extra names the folder the card was unpacked into, which must contain
            // its background picture bg.jpg.
            assertTrue(new File(String.valueOf(opened[0].getSerializableExtra("zippath")), "bg.jpg").exists());
        }
    }
}
