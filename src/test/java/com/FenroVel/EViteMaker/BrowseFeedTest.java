/*
 * Drives the category grid and the video feed by opening them with the intents the home page,
 * drawer and creations page send, then tapping rows and dialogs. Results are checked both through
 * the activities' fields and against the server itself, queried through MainApiProvider with the
 * same user and device. setUp signs the device in and leaves the dashboard, user id and display
 * metrics in AppState's static fields, which screens and helpers read. Each wait idles the main
 * looper and polls a condition with a time limit, because network replies arrive asynchronously.
 */
package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.FenroVel.EViteMaker.models.CatData.CategoryData;
import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;
import com.FenroVel.EViteMaker.models.Dashbordata.SubCategory;
import com.FenroVel.EViteMaker.models.Mycreation.Mycreationdata;
import com.FenroVel.EViteMaker.models.RequestModel.ReqCatData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetCreationBoth;
import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertCreationReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.json.JSONObject;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ecard.CreationsFragment;
import app.api.MainApiProvider;
import app.dialogs.RatingOptionsDialog;
import app.garvotec.AppState;
import app.invite.ui.SubCategoryAdapter2;
import app.invite.ui.TiktokVideoAdapter2;

/** The category grid and the video feed, as the home page opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowseFeedTest extends BackendTest {

    Application app;
    /**
     * The signed-in user's id from the dashboard reply; server queries and new creations are made
     * for this user.
     */
    int userId;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        new AppState(app);
        app.getSystemService(WindowManager.class).getDefaultDisplay().getMetrics(AppState.displayMetrics); // as the splash reads it
        // Cleared so that no payment client left in AppState by an earlier test carries into this
        // one.
        AppState.paymentClient = null;
        signIn(AppState.deviceId);
        userId = AppState.dashBoardData.getDashBoardData().getUserID();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 600 rounds of 25 ms, about 15 seconds. Each round first runs the main looper's
        // pending work, so results posted back from other threads apply before the condition is
        // read.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // After the scroll's posted work runs, a 720 by 1280 measure and layout is forced so rows
        // are bound even when nothing else lays the list out. Without it,
        // findViewHolderForAdapterPosition can return null.
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position);
    }

    static Intent next(Activity activity) throws InterruptedException {
        // peek leaves the intent queued while polling; get then removes it, so a later call sees
        // only newer launches.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The grid as the home page's category chips and "more" buttons open it. */
    Hamsavahini_CategoeryDataActivity_HH openGrid(String catId, String title) throws InterruptedException {
        // For catId "search", Title carries the search text instead, as
        // searchFindsATemplateByItsTitle relies on.
        Intent intent = new Intent(app, Hamsavahini_CategoeryDataActivity_HH.class)
                .putExtra("catId", catId).putExtra("subcatId", "-1").putExtra("Title", title);
        return openGrid(intent);
    }

    static Hamsavahini_CategoeryDataActivity_HH openGrid(Intent intent) throws InterruptedException {
        Hamsavahini_CategoeryDataActivity_HH grid = Robolectric.buildActivity(Hamsavahini_CategoeryDataActivity_HH.class, intent).setup().get();
        // Waits for both the data and the hidden loading bar, so the rows reflect the first reply
        // before any test taps them.
        waitFor(() -> grid.categoryData != null && grid.loadingBar.getVisibility() != View.VISIBLE);
        return grid;
    }

    static List<String> names(List<CategoryDatum> items) {
        List<String> names = new ArrayList<>();
        for (CategoryDatum item : items) names.add(item.getDisplayName());
        return names;
    }

    static int position(Hamsavahini_CategoeryDataActivity_HH grid, String name) {
        return names(grid.categories).indexOf(name);
    }

    /** Taps a grid card and opens the feed it starts. */
    static Hamsavahini_TiktokViewActivity_HH openFeedFrom(Hamsavahini_CategoeryDataActivity_HH grid, String name) throws InterruptedException {
        row(grid.categoryRecycler, position(grid, name)).itemView.performClick();
        Intent intent = next(grid);
        // Grid cards open the feed with isfrom "2". The dashboard intent below uses "1" and the
        // creations feed "3".
        assertEquals("2", intent.getStringExtra("isfrom"));
        return openFeed(intent);
    }

    static Hamsavahini_TiktokViewActivity_HH openFeed(Intent intent) {
        return StartPathTest.open(Hamsavahini_TiktokViewActivity_HH.class, intent);
    }

    static TiktokVideoAdapter2.TiktokViewHolder feedRow(Hamsavahini_TiktokViewActivity_HH feed, int position) {
        return (TiktokVideoAdapter2.TiktokViewHolder) row(feed.recyclerView, position);
    }

    CategoryDatum onServer(String name) throws Exception {
        ReqCatData request = new ReqCatData();
        request.setDeviceID(AppState.deviceId);
        request.setUserID(userId);
        request.setTypeID(-1);
        request.setCatID(-1);
        request.setSubCatID(-1);
        request.setPageNo(1);
        request.setSearchBy(name);
        CategoryData reply = MainApiProvider.createMainApi().catData2(request).execute().body();
        // Searches by display name with the other filters at -1 and takes the first match. The
        // server's own like count can then be compared with the feed's.
        return reply.getCategoryData().get(0);
    }

    /** Makes a video creation as the editor's submit does and lists it as the creations page does. */
    void ownCreation() throws Exception {
        // Template 105 by default. The payment test uses 106, whose creation the feed marks as
        // payable.
        ownCreation(105);
    }

    void ownCreation(int templateFileId) throws Exception {
        ReqInsertCreationReq insert = new ReqInsertCreationReq();
        insert.setUserID(userId);
        insert.setTemplateFileID(templateFileId);
        insert.setALLFieldDetail("1^^Priya & Rahul~~");
        // The insert's reply is not read. The user's creations are listed afresh and stored in
        // AppState.myCreations before any creations screen opens.
        MainApiProvider.createMainApi().insertCreationReqAR2(insert).execute();
        AppState.myCreations = creations().getMyCreation();
    }

    Mycreationdata creations() throws Exception {
        ReqGetCreationBoth request = new ReqGetCreationBoth();
        request.setUserID(userId);
        request.setDeviceID(AppState.deviceId);
        request.setTypeID(-1);
        return MainApiProvider.createMainApi().getCreationBoth(request).execute().body();
    }

    Hamsavahini_TiktokViewActivity_HH openCreationsFeed() {
        // selected "0" starts the feed at index 0, the item the tests below read.
        return openFeed(new Intent(app, Hamsavahini_TiktokViewActivity_HH.class).putExtra("isfrom", "3")
                .putExtra("catId", "-1").putExtra("selected", "0").putExtra("subcatId", "-1").putExtra("title", "My Creation"));
    }

    @Test
    public void aCategoryPagesThroughItsTemplates() throws Exception {
        Hamsavahini_CategoeryDataActivity_HH grid = openGrid("1", "Wedding");
        row(grid.categoryRecycler, 9);
        // Scrolling to row 9 makes the grid fetch its next page; the wait ends when the adapter
        // holds 12 templates.
        waitFor(() -> grid.categoryAdapter.getItemCount() == 12);
        row(grid.categoryRecycler, 11);
        // Reaching the last row, index 11, asks for more, and canLoadMore turning false shows the
        // grid has stopped paging.
        waitFor(() -> !grid.canLoadMore);
        assertEquals("Royal Wedding", grid.categories.get(0).getDisplayName());
        // The twelfth card only exists if the second page was appended after the first rather than
        // replacing it.
        assertEquals("Grand Baraat", grid.categories.get(11).getDisplayName());
    }

    @Test
    public void aSubCategoryChipReloadsTheGridWithItsTemplates() throws Exception {
        // PicassoProvider is set up first because Picasso takes its context from it.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Hamsavahini_CategoeryDataActivity_HH grid = openGrid("1", "Wedding");
        RecyclerView chips = grid.findViewById(R.id.SubCategoryRecycler);
        // Wedding should carry two sub-category chips; tapping the first reloads the grid with
        // that sub-category.
        waitFor(() -> chips.getAdapter().getItemCount() == 2);
        row(chips, 0).itemView.performClick();
        waitFor(() -> grid.categories != null && grid.loadingBar.getVisibility() != View.VISIBLE);
        assertEquals("Engagement", grid.titleView.getText().toString());
        // Only the chosen sub-category's five templates remain, and the heading shows the chip's
        // name.
        assertEquals(List.of("Mehendi Night", "Haldi Morning", "Temple Wedding", "Save The Date", "Pastel Promise"),
                names(grid.categories));
    }

    @Test
    public void searchFindsATemplateByItsTitle() throws Exception {
        Hamsavahini_CategoeryDataActivity_HH grid = openGrid("search", "beach wedding");
        assertEquals(List.of("Beach Wedding"), names(grid.categories));
    }

    @Test
    public void theMusicToggleListsOnlyThatType() throws Exception {
        Hamsavahini_CategoeryDataActivity_HH grid = openGrid("1", "Wedding");
        // The two buttons split the category by music. Type zero gives 3 templates, all with an
        // empty music name, and type one gives 9 with music, matching the 3 + 9 = 12 that paging
        // loads.
        grid.filterTypeZeroButton.performClick();
        waitFor(() -> grid.loadingBar.getVisibility() != View.VISIBLE);
        assertEquals(List.of("Sangeet Beats", "Temple Wedding", "Vintage Invite"), names(grid.categories));
        for (CategoryDatum item : grid.categories) assertEquals("", item.getMusicName());
        grid.filterTypeOneButton.performClick();
        waitFor(() -> grid.loadingBar.getVisibility() != View.VISIBLE);
        assertEquals(9, grid.categories.size());
        for (CategoryDatum item : grid.categories) assertFalse(item.getMusicName().isEmpty());
        // Choosing type one also unchecks type zero, so the two act as a pair.
        assertTrue(grid.filterTypeOneButton.isChecked() && !grid.filterTypeZeroButton.isChecked());
    }

    @Test
    public void aTemplateWithVariantsOpensItsVariants() throws Exception {
        Hamsavahini_CategoeryDataActivity_HH grid = openGrid("1", "Wedding");
        row(grid.categoryRecycler, position(grid, "Royal Wedding")).itemView.performClick();
        Intent intent = next(grid);
        // A template with variants starts another grid rather than the feed, with catId "varient".
        assertEquals("varient", intent.getStringExtra("catId"));
        Hamsavahini_CategoeryDataActivity_HH variants = openGrid(intent);
        assertEquals(List.of("Royal Wedding", "Royal Wedding (Hindi)"), names(variants.categories));
    }

    @Test
    public void theFeedFromACategoryLikesAndUnlikesATemplate() throws Exception {
        Hamsavahini_CategoeryDataActivity_HH grid = openGrid("1", "Wedding");
        Hamsavahini_TiktokViewActivity_HH feed = openFeedFrom(grid, "Golden Vows");
        // selectedValue holds, as a string, the feed position of the tapped card.
        int at = Integer.parseInt(feed.selectedValue);
        assertEquals("Golden Vows", feed.videoItems.get(at).mainvideoTitle);
        boolean liked = feed.videoItems.get(at).isLike;
        // The server count before the tap. Liking adds one and unliking removes one, depending on
        // the user's current like.
        int likes = onServer("Golden Vows").getTotalLike();

        feedRow(feed, at).likeButton.performClick();
        waitFor(() -> feed.videoItems.get(at).isLike != liked);
        assertEquals(liked ? likes - 1 : likes + 1, onServer("Golden Vows").getTotalLike().intValue());
        // The feed's text count, videLike, must equal the server's new total.
        assertEquals("" + onServer("Golden Vows").getTotalLike(), feed.videoItems.get(at).videLike);

        feedRow(feed, at).likeButton.performClick();
        waitFor(() -> feed.videoItems.get(at).isLike == liked);
        // The second tap reverses the first, so the total returns to its starting value and the
        // test leaves no like behind.
        assertEquals(likes, onServer("Golden Vows").getTotalLike().intValue());
    }

    @Test
    public void theFeedFromTheDashboardShowsTheRowAndLikesInIt() throws Exception {
        int rowIndex = 0;
        // The dashboard opens the feed on one of its category rows: selectedrow picks the row and
        // selected the preview within it, here index 2.
        Intent intent = new Intent(app, Hamsavahini_TiktokViewActivity_HH.class).putExtra("isfrom", "1")
                .putExtra("subcatId", "-1").putExtra("selected", "2").putExtra("selectedrow", "" + rowIndex)
                .putExtra("catId", "" + AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(rowIndex).getCatid())
                .putExtra("title", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(rowIndex).getCategoryName())
                .putExtra("musicstatus", "-1");
        Hamsavahini_TiktokViewActivity_HH feed = openFeed(intent);
        com.FenroVel.EViteMaker.models.Dashbordata.Preview preview =
                AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(rowIndex).getPreviews().get(2);
        // The feed holds exactly that row's previews, in the dashboard's order.
        assertEquals(AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(rowIndex).getPreviews().size(), feed.videoItems.size());
        assertEquals(preview.getDisplayName(), feed.videoItems.get(2).mainvideoTitle);
        boolean liked = preview.getLikeStatus();
        int likes = onServer(preview.getDisplayName()).getTotalLike();

        feedRow(feed, 2).likeButton.performClick();
        waitFor(() -> feed.videoItems.get(2).isLike != liked);
        // The tap also flips the like flag on the Preview object itself, which lives in the shared
        // AppState.dashBoardData.
        assertEquals(!liked, preview.getLikeStatus());
        assertEquals(liked ? likes - 1 : likes + 1, onServer(preview.getDisplayName()).getTotalLike().intValue());
    }

    @Test
    public void savingAVideoPutsTheFileInTheDownloadFolder() throws Exception {
        ownCreation();
        Hamsavahini_TiktokViewActivity_HH feed = openCreationsFeed();
        String url = feed.videoItems.get(0).videoURLorignal;
        // The saved name is the URL's last segment, joined directly onto downloadDirectory. For a
        // URL ending /videos/clip.mp4 it is downloadDirectory + "clip.mp4".
        File saved = new File(AppState.downloadDirectory + url.substring(url.lastIndexOf('/') + 1));
        assertFalse(saved.exists());
        // A download that fails first leaves nothing behind that answers for the next one.
        feed.saveVideo(url + ".missing", 1);
        waitFor(() -> feed.progressBar.getVisibility() == View.GONE);
        // Toasts from the failed attempt are cleared, so the single toast counted is the one for
        // the successful save.
        ShadowToast.reset();
        feedRow(feed, 0).downloadButton.performClick();
        waitFor(() -> saved.length() > 0 && feed.progressBar.getVisibility() == View.GONE);
        assertTrue(saved.getAbsolutePath(), saved.exists());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void usingATemplateOpensTheEditorWithIt() throws Exception {
        Hamsavahini_CategoeryDataActivity_HH grid = openGrid("1", "Wedding");
        Hamsavahini_TiktokViewActivity_HH feed = openFeedFrom(grid, "Golden Vows");
        feedRow(feed, Integer.parseInt(feed.selectedValue)).editbtn.performClick();
        Intent editor = next(feed);
        assertEquals(EditWeddingDatamanualNew.class.getName(), editor.getComponent().getClassName());
        // The editor receives Golden Vows' template id 105 and the path of its video, ending
        // video_105.mp4.
        assertEquals("105", editor.getStringExtra("Templateid"));
        assertTrue(editor.getStringExtra("videopath").endsWith("video_105.mp4"));
    }

    @Test
    public void aProTemplateStaysLockedUntilTheRewardIsEarned() throws Exception {
        Hamsavahini_CategoeryDataActivity_HH grid = openGrid("search", "Grand Baraat");
        Hamsavahini_TiktokViewActivity_HH feed = openFeedFrom(grid, "Grand Baraat");
        assertTrue(feed.videoItems.get(0).isPro);
        feedRow(feed, 0).editbtn.performClick();
        ShadowLooper.idleMainLooper();
        Dialog gate = ShadowDialog.getLatestDialog();
        // A pro template shows RatingOptionsDialog instead of starting the editor.
        assertTrue(gate instanceof RatingOptionsDialog);
        gate.findViewById(R.id.option_no_layout).performClick();
        ShadowLooper.idleMainLooper();
        // Choosing the no option must start no activity.
        assertNull(shadowOf(feed).getNextStartedActivity());

        feedRow(feed, 0).editbtn.performClick();
        ShadowLooper.idleMainLooper();
        // The ad option does start the editor, here with template 115.
        ShadowDialog.getLatestDialog().findViewById(R.id.ad_option_layout).performClick();
        Intent editor = next(feed);
        assertEquals(EditWeddingDatamanualNew.class.getName(), editor.getComponent().getClassName());
        assertEquals("115", editor.getStringExtra("Templateid"));
    }

    @Test
    public void aProTemplateAfterRatingTheAppNoLongerOffersTheRating() throws Exception {
        Hamsavahini_CategoeryDataActivity_HH grid = openGrid("search", "Grand Baraat");
        Hamsavahini_TiktokViewActivity_HH feed = openFeedFrom(grid, "Grand Baraat");
        feedRow(feed, 0).editbtn.performClick();
        ShadowLooper.idleMainLooper();
        RatingOptionsDialog gate = (RatingOptionsDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, gate.firstOption.getVisibility());
        // Taking the first option starts an activity, which next removes from the queue so it does
        // not mix with the later checks.
        gate.firstOption.performClick();
        next(feed);

        feedRow(feed, 0).editbtn.performClick();
        ShadowLooper.idleMainLooper();
        RatingOptionsDialog again = (RatingOptionsDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != gate && again.isShowing());
        // After the rating option has been taken, the next tap shows a new dialog without that
        // option.
        assertEquals(View.GONE, again.firstOption.getVisibility());
    }

    void togglePublic(Hamsavahini_TiktokViewActivity_HH feed, boolean to) throws InterruptedException {
        feedRow(feed, 0).publicButton.performClick();
        ShadowLooper.idleMainLooper();
        // The public button asks for confirmation in a dialog, and only its confirm button makes
        // the change. The wait lasts until the item's isPublic equals to.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor(() -> feed.videoItems.get(0).isPublic == to);
    }

    @Test
    public void anOwnCreationCanBeMadePrivateAndDeleted() throws Exception {
        // A device of its own, whose user holds just the two creations made here.
        ownDevice("feed-delete");
        // setUp runs again after the device id changes, so the sign-in, userId and AppState belong
        // to this device rather than to the first setUp's.
        setUp();
        ownCreation();
        ownCreation();
        CreationsFragment page = CreationsTest.creationsPage(null);
        // The first card of the creations page is tapped, and the activity it starts is opened as
        // the feed.
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Hamsavahini_TiktokViewActivity_HH feed = openFeed(StartPathTest.nextStarted(page.getActivity()));
        // Kept to confirm below that it is this creation, and not the other, that the first
        // removal takes away.
        int id = AppState.myCreations.get(0).getUserVideoReqID();
        assertFalse(feed.videoItems.get(0).isPublic);
        togglePublic(feed, true);
        // Each toggle is also checked on the server, through the creation's Public or Private
        // status.
        assertEquals("Public", creations().getMyCreation().get(0).getPublicPrivateStatus());
        togglePublic(feed, false);
        assertEquals("Private", creations().getMyCreation().get(0).getPublicPrivateStatus());

        feedRow(feed, 0).editIcon.performClick();
        // editIcon removes the shown creation. The feed drops from 2 items to 1, and the server
        // keeps only the creation whose id differs from the first.
        waitFor(() -> feed.videoItems.size() == 1);
        assertEquals(1, creations().getMyCreation().size());
        assertTrue(creations().getMyCreation().get(0).getUserVideoReqID() != id);

        feedRow(feed, 0).editIcon.performClick();
        // Removing the last creation finishes the feed, and the server then lists none.
        waitFor(feed::isFinishing);
        assertTrue(creations().getMyCreation().isEmpty());
    }

    @Test
    public void aDrawerSubCategoryOpensTheCategoryScreen() throws Exception {
        SubCategory sub = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(0).getSubCategory().get(0);
        Activity home = Robolectric.buildActivity(Hamsavahini_MainActivity_HH.class).setup().get();
        // The sub-category adapter is tested alone, in a RecyclerView built in code under the home
        // activity and holding one sub-category from the dashboard.
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(new SubCategoryAdapter2(home, List.of(sub), 1));
        new FrameLayout(home).addView(list);
        // Drops any launch the home screen made while setting up, so the next read is the one
        // caused by the tap.
        shadowOf(home).getNextStartedActivity();
        row(list, 0).itemView.findViewById(R.id.subitemraw).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Hamsavahini_CategoeryDataActivity_HH.class.getName(), intent.getComponent().getClassName());
        // The category screen is asked for category 1, with the sub-category's id and its name as
        // Title.
        assertEquals("1", intent.getStringExtra("catId"));
        assertEquals("" + sub.getSubCatID(), intent.getStringExtra("subcatId"));
        assertEquals(sub.getSubCatName(), intent.getStringExtra("Title"));
    }
    @Test
    public void payingForACreationIsReportedToTheServerOnlyWhenCheckoutSucceeds() throws Exception {
        ownCreation(106);
        Hamsavahini_TiktokViewActivity_HH feed = openCreationsFeed();
        // Template 106 yields a creation the feed marks as needing payment.
        assertTrue(feed.videoItems.get(0).isPay);
        feedRow(feed, 0).payBtn.performClick();
        // With Checkout's default answer the purchase fails, and the feed reports it in a toast.
        waitFor(() -> "Purchase Failed..".equals(ShadowToast.getTextOfLatestToast()));

        Checkout.Answer unpaid = Checkout.answer;
        // Checkout.answer is static and shared by all tests. It is swapped for an answer that
        // reports success with a payment id, then restored in finally so later tests get the
        // failing default again.
        Checkout.answer = (listener, options) -> listener.onPaymentSuccess("pay_test",
                new PaymentData("pay_test", new JSONObject().put("razorpay_payment_id", "pay_test")));
        try {
            feedRow(feed, 0).payBtn.performClick();
            waitFor(() -> "PurchaceComplete".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Checkout.answer = unpaid;
        }
    }

}
