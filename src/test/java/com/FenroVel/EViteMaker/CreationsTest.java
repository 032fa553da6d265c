/*
 * Drives the main screen's creations page against the test backend and checks what each row's
 * buttons do on the page, on disk and on the server. Helpers first make creations the way the
 * editors do. ownEcard and ownVideo post them to the server, and ownEcard also writes each page as
 * a PNG and as a row in the local database. creationsPage then opens the main screen on that page
 * and lays out its list, which tap and the dialog helpers need before any row can be clicked. Each
 * test then checks the started intents, the files under Downloads, the toasts or a fresh server
 * list.
 */
package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ShareImageActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;
import com.FenroVel.EViteMaker.models.Mycreation.MyCreationnew;
import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertCreationReq;
import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertUserCreationEcard;
import com.razorpay.Checkout;

import org.junit.Before;
import org.junit.Test;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.MainApiProvider;
import app.ecard.CreationsFragment;
import app.garvotec.AppState;

/** The main screen's creations page and what its rows do, with creations the app made. */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest extends BackendTest {

    /**
     * Runs before each test and must come before any share, because FileProvider works out an
     * authority's roots from the storage paths the first time that authority is used.
     */
    @Before
    public void devicesStorage() throws Exception {
        // On a device the public Downloads folder lies inside the external storage root; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // FileProvider keeps each authority's roots for the process, and each test has its own folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** An e-card saved as the poster editor saves it: on the server and its pages in the local database. */
    static int ownEcard(int pages) throws Exception {
        // Returns the server id of the new creation. For pages = 2 it writes page0.png and
        // page1.png, each 60 by 100 px, filled with rgb(200, 0, 90) and rgb(200, 40, 90), so the
        // pages differ and no saved file is empty.
        int userId = AppState.dashBoardData.getDashBoardData().getUserID();
        ReqInsertUserCreationEcard insert = new ReqInsertUserCreationEcard();
        insert.setUserID(userId);
        insert.setTemplateID(201);
        insert.setImagePath(System.getProperty("evite.backend") + "/media/ecard_201.png");
        insert.setALLFieldDetail("1^^Priya~~2^^Rahul~~3^^12-12-2025~~");
        insert.setTotalPages(pages);
        // execute() runs the call on this thread, so the creation is on the server before the list
        // is read below.
        MainApiProvider.createMainApi().insertUserCreationEcard(insert).execute();
        Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(RuntimeEnvironment.getApplication());
        for (int i = 0; i < pages; i++) {
            File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "page" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(200, 40 * i, 90));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Tatparaya_TemplateInfo_TT info = new Tatparaya_TemplateInfo_TT();
            info.setTYPE("USER");
            info.setTEMPLATE_IDORIGNAL(201);
            info.setTHUMB_URI(png.getPath());
            info.setRATIO("9:16");
            // The folder part of this frame name, ecard_201, is what the edit test later expects
            // as the poster editor's zippath.
            info.setFRAME_NAME("ecard_201/background.png");
            db.insertTemplateRow(info, 1);
        }
        // Type 2 asks for the e-card list. Its first entry is taken as the card just made, and the
        // tests that make two cards in a row rely on that entry being the newest.
        int id = MainApiProvider.createMainApi().getCreationBoth(request(userId, 2)).execute().body().getMyCreation().get(0).getUserVideoReqID();
        // Runs only after the page rows are inserted, and hands the local database the server id
        // together with template 201.
        db.updateTemplateRow1(String.valueOf(id), 201);
        return id;
    }

    /**
     * Builds the list request for the signed-in user and this device. These tests use type 2 for
     * e-cards and type 1 for videos.
     */
    static com.FenroVel.EViteMaker.models.RequestModel.ReqGetCreationBoth request(int userId, int type) {
        com.FenroVel.EViteMaker.models.RequestModel.ReqGetCreationBoth request = new com.FenroVel.EViteMaker.models.RequestModel.ReqGetCreationBoth();
        request.setUserID(userId);
        request.setDeviceID(AppState.deviceId);
        request.setTypeID(type);
        return request;
    }

    /** The main screen opened on its creations page, as a finished editor opens it. */
    static CreationsFragment creationsPage(String from) throws Exception {
        // home() runs first so there is an activity to build the intent from. The "from" extra
        // picks the tab: the tests pass "ecard", "photoshoot", or null for the video list.
        Hamsavahini_MainActivity_HH home = MainScreenTest.home();
        Intent intent = new Intent(home, Hamsavahini_MainActivity_HH.class).putExtra("selectedrow", "download").putExtra("from", from);
        Hamsavahini_MainActivity_HH main = StartPathTest.open(Hamsavahini_MainActivity_HH.class, intent);
        CreationsFragment page = (CreationsFragment) MainScreenTest.page(main);
        // The list is filled once the progress bar leaves VISIBLE. Laying out after that gives the
        // rows view holders that tap can find.
        MainScreenTest.waitFor(() -> page.progressBar.getVisibility() != android.view.View.VISIBLE);
        MainScreenTest.layout(page.recyclerView);
        return page;
    }

    static void tap(CreationsFragment page, int row, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // must be laid out again after its data changes, as the public and private test does
        // before each tap.
        RecyclerView.ViewHolder holder = page.recyclerView.findViewHolderForAdapterPosition(row);
        holder.itemView.findViewById(id).performClick();
    }

    /** Save or share in the e-card row's dialog: 1 PNGs, 2 PDF, 3 share PNGs, 4 share the PDF. */
    static void saveOption(CreationsFragment page, int option) {
        // The save button opens the options dialog, which is then read as the latest dialog shown.
        tap(page, 0, R.id.creationSave);
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.choose_option_rate_layout, R.id.choose_option_more_app_layout, R.id.choose_option_remove_ads_layout, R.id.choose_option_schedular};
        // Options map to the ids by position: option 2 picks ids[1], the PDF entry. An option
        // outside 1 to 4 throws ArrayIndexOutOfBoundsException.
        dialog.findViewById(ids[option - 1]).performClick();
    }

    /** Taps the first row's pay button with billing answering unpaid; gives the options billing was opened with. */
    static JSONObject payUnpaid(CreationsFragment page, int button) throws InterruptedException {
        // A one-slot array lets the lambda hand the options back, since a lambda may only capture
        // effectively final locals.
        JSONObject[] opened = new JSONObject[1];
        Checkout.Answer unpaid = Checkout.answer;
        // Wraps the current answer so the options are recorded while billing still answers as
        // before, which ends in the failure toast.
        Checkout.answer = (listener, options) -> {
            opened[0] = options;
            unpaid.answer(listener, options);
        };
        try {
            tap(page, 0, button);
            MainScreenTest.waitFor(() -> "Purchase Failed..".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally so that a failed wait does not leave the wrapper in place for
            // later tests.
            Checkout.answer = unpaid;
        }
        // Stays null if the button never opened billing.
        return opened[0];
    }

    @Test
    public void anEcardIsSavedAsPngsAndAsAPdfWithItsPagesAndShared() throws Exception {
        MainScreenTest.home();
        // Two pages, so every save and share can be checked for both.
        int id = ownEcard(2);
        CreationsFragment page = creationsPage("ecard");
        assertEquals(id, (int) page.creations.get(0).getUserVideoReqID());

        saveOption(page, 1);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Invitation Design/" + id);
        assertTrue(new File(folder, "Invitation1.png").length() > 0);
        assertTrue(new File(folder, "Invitation2.png").length() > 0);

        saveOption(page, 2);
        // The PDF goes beside the PNG folder, in Invitation Design/PDF followed by the id.
        File pdf = new File(folder.getParentFile(), "PDF" + id + "/Invitation.pdf");
        // ISO-8859-1 maps every byte to one char, so the binary parts of the PDF read without
        // decoding errors.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        // Counts page objects. [^s] keeps /Type /Pages, the page tree, out of the match, and limit
        // -1 keeps trailing empty pieces. So two pages split the text into three pieces and give
        // 2.
        assertEquals(2, text.split("/Type\\s*/Page[^s]", -1).length - 1);

        saveOption(page, 3);
        // The row starts a chooser, and the share intent it wraps sits in EXTRA_INTENT.
        Intent chooser = shadowOf(page.getActivity()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, files.size());
    }
    /** On a phone's half-width column each button the e-card row shows gets room for its word on one line, and each save option its word. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anEcardRowsButtonsAndSaveOptionsHaveRoomAndAWord() throws Exception {
        // The qualifiers give a 360 dp wide screen at xhdpi, so the row's buttons are laid out at
        // phone width.
        MainScreenTest.home();
        ownEcard(1);
        CreationsFragment page = creationsPage("ecard");
        View row = page.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        for (int id : new int[]{R.id.creationEdit, R.id.creationSave, R.id.creationShare, R.id.creationLink, R.id.creationPay, R.id.creationDelete,
                R.id.creationPdf, R.id.creationSharePdf, R.id.creationSharePng, R.id.creationSendLink, R.id.creationMultiShare, R.id.creationPaidShare}) {
            android.widget.TextView button = row.findViewById(id);
            String name = row.getResources().getResourceEntryName(id);
            // getWidth is 0 and getLayout is null for a view never laid out, so these checks also
            // rely on the layout creationsPage did.
            assertTrue(name, button.getWidth() > 0 && !button.getText().toString().isEmpty());
            assertEquals(name, 1, button.getLayout().getLineCount());
        }
        tap(page, 0, R.id.creationSave);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling runs the dialog's pending layout, so the heights and widths below are measured
        // values.
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.choose_option_rate_layout, R.id.choose_option_more_app_layout, R.id.choose_option_remove_ads_layout, R.id.choose_option_schedular, R.id.choose_option_cancel_layout}) {
            android.view.ViewGroup option = dialog.findViewById(id);
            // Each option's first child is taken as its label.
            android.widget.TextView word = (android.widget.TextView) option.getChildAt(0);
            assertTrue(option.getHeight() > 0 && word.getWidth() > 0 && !word.getText().toString().isEmpty());
        }
    }

    @Test
    public void anEcardRowIsDeletedOnTheServerAndFromTheList() throws Exception {
        MainScreenTest.home();
        // Two cards, so the list keeps a row after the delete. Row 0 is the second, newest card,
        // whose id is kept.
        ownEcard(1);
        int id = ownEcard(1);
        CreationsFragment page = creationsPage("ecard");
        int before = page.recyclerView.getAdapter().getItemCount();
        tap(page, 0, R.id.creationDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.creationsDeleteYes).performClick();
        // The wait ends when the adapter holds one row fewer. The server list is then checked for
        // the deleted id.
        MainScreenTest.waitFor(() -> page.recyclerView.getAdapter().getItemCount() == before - 1);
        int userId = AppState.dashBoardData.getDashBoardData().getUserID();
        for (MyCreationnew left : MainApiProvider.createMainApi().getCreationBoth(request(userId, 2)).execute().body().getMyCreation()) {
            assertNotEquals(id, (int) left.getUserVideoReqID());
        }
    }

    @Test
    public void anUnpaidEcardsBuyButtonReachesBillingAndStaysUnpaid() throws Exception {
        MainScreenTest.home();
        int id = ownEcard(1);
        CreationsFragment page = creationsPage("ecard");
        // Billing is opened with amount 1900, and the server row afterwards still has
        // PaymentStatusID 0.
        JSONObject opened = payUnpaid(page, R.id.creationPay);
        assertEquals(1900, opened.getInt("amount"));
        int userId = AppState.dashBoardData.getDashBoardData().getUserID();
        MyCreationnew onServer = MainApiProvider.createMainApi().getCreationBoth(request(userId, 2)).execute().body().getMyCreation().get(0);
        assertEquals(id, (int) onServer.getUserVideoReqID());
        assertEquals(0, (int) onServer.getPaymentStatusID());
    }

    @Test
    public void thePhotoshootTabWithNoCreationsShowsTheEmptyState() throws Exception {
        // No home() call here, because creationsPage makes one. This test's user has no photoshoot
        // creation, so the list is empty.
        CreationsFragment page = creationsPage("photoshoot");
        assertEquals(0, page.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
    }

    @Test
    public void aPhotoshootRowsSaveKeepsItsImageWatermarkedInDownloads() throws Exception {
        // A device of its own: the other tests' users keep no photoshoot creation.
        ownDevice("photoshoot-save");
        MainScreenTest.home();
        // The request the photoshoot list sends, with a photo uploaded as it uploads one.
        File photo = new File("src/main/res/drawable/ic_next.png");
        // The photo goes up as the multipart part named "file". The upload's reply body is the
        // stored name that becomes ImagePath1.
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("file", photo.getName(), okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), photo));
        com.FenroVel.EViteMaker.models.RequestModel.ReqInsertCreationReqPhotoShoot insert = new com.FenroVel.EViteMaker.models.RequestModel.ReqInsertCreationReqPhotoShoot();
        insert.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        insert.setTotalRequest(1);
        insert.setImagePath1(app.api.UploadApiProvider.createUploadApi().usersPhotoShootImagesUp(part).execute().body());
        // One request, for template 601, so row 0 of the photoshoot list is this creation.
        insert.setTemplateIDList("601");
        MainApiProvider.createMainApi().insertCreationReqPhotoShoot(insert).execute();
        CreationsFragment page = creationsPage("photoshoot");
        tap(page, 0, R.id.creationSave);
        // Saving ends when the progress bar is GONE. The toast then names the folder
        // Downloads/Invitation Design/ followed by the row's TemplateFileID.
        MainScreenTest.waitFor(() -> page.progressBar.getVisibility() == View.GONE);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Invitation Design/" + page.creations.get(0).getTemplateFileID());
        assertEquals("Image Saved in " + folder + " Location", ShadowToast.getTextOfLatestToast());
        // The first file in that folder is the saved image. It is compared with the image the
        // server made, fetched from the row's HDVideoPath.
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(folder.listFiles()[0].getPath());
        Bitmap made = android.graphics.BitmapFactory.decodeStream(new java.net.URL(page.creations.get(0).getHDVideoPath()).openStream());
        // Unpaid: the logo sits 20 px from the bottom-left corner.
        assertNotEquals(made.getPixel(70, made.getHeight() - 70), saved.getPixel(70, saved.getHeight() - 70));
        // The top-right corner must match, so only the logo area differs from the server's image.
        assertEquals(made.getPixel(made.getWidth() - 5, 5), saved.getPixel(saved.getWidth() - 5, 5));

        // An image the server can't give: the wait ends and the failure is told.
        page.creations.get(0).setHDVideoPath(page.creations.get(0).getHDVideoPath() + ".missing");
        tap(page, 0, R.id.creationSave);
        MainScreenTest.waitFor(() -> page.progressBar.getVisibility() == View.GONE);
        assertEquals("Something went wrong Please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShareButtonOpensTheShareScreenWhichSharesThePages() throws Exception {
        MainScreenTest.home();
        ownEcard(1);
        CreationsFragment page = creationsPage("ecard");
        // The share button starts the share screen, which is then opened from that very intent so
        // it gets the row's data.
        tap(page, 0, R.id.creationShare);
        Intent toShare = shadowOf(page.getActivity()).getNextStartedActivity();
        Tatparaya_ShareImageActivity_TT screen = StartPathTest.open(Tatparaya_ShareImageActivity_TT.class, toShare);
        screen.findViewById(R.id.shareButton).performClick();
        Intent[] chooser = new Intent[1];
        // The chooser can start after the click returns, so the wait keeps reading the next
        // started activity. The one-slot array carries it out of the lambda.
        MainScreenTest.waitFor(() -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null);
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, files.size());
    }
    /** A video creation as the video editor's submit makes it. */
    static int ownVideo() throws Exception {
        int userId = AppState.dashBoardData.getDashBoardData().getUserID();
        ReqInsertCreationReq insert = new ReqInsertCreationReq();
        insert.setUserID(userId);
        insert.setTemplateFileID(105);
        insert.setALLFieldDetail("1^^Priya & Rahul~~");
        // Template file 105. The insert runs on this thread, so the type 1 list read next already
        // holds it, and its first entry is taken as this video.
        MainApiProvider.createMainApi().insertCreationReqAR2(insert).execute();
        return onServer(1).get(0).getUserVideoReqID();
    }

    static List<MyCreationnew> onServer(int type) throws Exception {
        int userId = AppState.dashBoardData.getDashBoardData().getUserID();
        // Reads the user's list of the given type straight from the server, not from the page.
        return MainApiProvider.createMainApi().getCreationBoth(request(userId, type)).execute().body().getMyCreation();
    }

    static void confirm() {
        // Taps the confirm button of the latest SweetAlert dialog, which the video row's delete
        // and public buttons open in these tests.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void thePageListsTheUsersVideoAndEcardCreations() throws Exception {
        AppState.displayMetrics = new android.util.DisplayMetrics(); // unmeasured, as when the app starts
        MainScreenTest.home();
        // The video is made first and the card second, yet the null tab lists videos, so row 0 is
        // the video.
        int video = ownVideo();
        int card = ownEcard(1);
        CreationsFragment page = creationsPage(null);
        assertEquals(video, (int) page.creations.get(0).getUserVideoReqID());
        // A nonzero height shows the row was laid out even with unmeasured display metrics.
        assertTrue(page.recyclerView.findViewHolderForAdapterPosition(0).itemView.getHeight() > 0);
        assertTrue(page.recyclerView.getAdapter() instanceof CreationsFragment.CreationListAdapter);
        // The e-card tab swaps both the list and the adapter. The wait ends once row 0 is the
        // card.
        page.getView().findViewById(R.id.creationsTabEcard).performClick();
        MainScreenTest.waitFor(() -> !page.creations.isEmpty() && page.creations.get(0).getUserVideoReqID() == card);
        assertTrue(page.recyclerView.getAdapter() instanceof CreationsFragment.EcardAdapter);
    }

    @Test
    public void myCreationsOpensBeforeTheHomePageAnswers() throws Exception {
        MainScreenTest.home();
        int id = ownVideo();
        // With no dashboard data, the page still has to find the user's creations.
        AppState.dashBoardData = null;
        ActivityController<Hamsavahini_MainActivity_HH> main = Robolectric.buildActivity(Hamsavahini_MainActivity_HH.class).create().start().postCreate(null).resume();
        main.get().findViewById(R.id.navDownloads).performClick();
        // visible() attaches the window so the page's views can be laid out.
        main.visible();
        CreationsFragment page = (CreationsFragment) MainScreenTest.page(main.get());
        MainScreenTest.waitFor(() -> !page.creations.isEmpty());
        assertEquals(id, (int) page.creations.get(0).getUserVideoReqID());
    }

    @Test
    public void reEditingAVideoWithAnUploadedPhotoShowsThePhoto() throws Exception {
        MainScreenTest.home();
        // The photo uploaded as the editor's image field uploads it, in the creation its submit makes.
        File photo = new File("src/main/res/drawable/ic_next.png");
        // This upload names its part "filename" and also sends the name as a text part. The
        // returned name goes last in the field details.
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("filename", photo.getName(), okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), photo));
        String name = app.api.UploadApiProvider.createUploadApi().usersImagesUp(part, okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), photo.getName())).execute().body();
        ReqInsertCreationReq insert = new ReqInsertCreationReq();
        insert.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        insert.setTemplateFileID(101);
        insert.setALLFieldDetail("1^^Anna~~2^^Ben~~3^^24-12-2026~~5^^Lake View~~6^^" + name + "~~");
        MainApiProvider.createMainApi().insertCreationReqAR2(insert).execute();
        CreationsFragment page = creationsPage(null);
        tap(page, 0, R.id.re_edit_layout);
        EditWeddingDatamanualNew editor = StartPathTest.open(EditWeddingDatamanualNew.class, StartPathTest.nextStarted(page.getActivity()));
        // Row 6 of the editor is the image field. The wait ends once its ImageView has a drawable,
        // which shows the uploaded photo was loaded.
        android.widget.ImageView shown = VideoEditorTest.row(editor, 6).findViewById(R.id.icon_profile_audio);
        MainScreenTest.waitFor(() -> shown.getDrawable() != null);
    }

    @Test
    public void aVideoCreationIsDeletedOnTheServerAndFromTheList() throws Exception {
        MainScreenTest.home();
        // Two videos, so a row remains after the delete. Row 0 is the newer one, whose id is kept.
        ownVideo();
        int id = ownVideo();
        CreationsFragment page = creationsPage(null);
        int before = page.creationAdapter.getItemCount();
        tap(page, 0, R.id.delete_card);
        confirm();
        MainScreenTest.waitFor(() -> page.creationAdapter.getItemCount() == before - 1);
        for (MyCreationnew left : onServer(1)) assertNotEquals(id, (int) left.getUserVideoReqID());
    }

    @Test
    public void aVideoCreationIsMadePublicAndPrivateAgain() throws Exception {
        MainScreenTest.home();
        ownVideo();
        CreationsFragment page = creationsPage(null);
        // The starting status is kept so each toggle can be checked against it.
        String first = page.creations.get(0).getPublicPrivateStatus();
        tap(page, 0, R.id.public_card);
        confirm();
        MainScreenTest.waitFor(() -> !first.equals(page.creations.get(0).getPublicPrivateStatus()));
        assertEquals(page.creations.get(0).getPublicPrivateStatus(), onServer(1).get(0).getPublicPrivateStatus());
        // Laid out again so that tap finds a view holder for row 0 after the list changed.
        MainScreenTest.layout(page.recyclerView);
        tap(page, 0, R.id.public_card);
        confirm();
        MainScreenTest.waitFor(() -> first.equals(page.creations.get(0).getPublicPrivateStatus()));
        assertEquals(first, onServer(1).get(0).getPublicPrivateStatus());

        // The page is left before the reply comes: the reply is dropped.
        MainScreenTest.layout(page.recyclerView);
        tap(page, 0, R.id.public_card);
        confirm();
        // commitNow removes the page at once, before the pending request returns.
        page.getParentFragmentManager().beginTransaction().remove(page).commitNow();
        StartPathTest.awaitRequests();
        // Once the requests are done, the server holds the toggled status, even though the removed
        // page never took the reply.
        assertNotEquals(first, onServer(1).get(0).getPublicPrivateStatus());
    }

    @Test
    public void reEditingAVideoCreationOpensTheEditorWithIt() throws Exception {
        MainScreenTest.home();
        int id = ownVideo();
        CreationsFragment page = creationsPage(null);
        tap(page, 0, R.id.re_edit_layout);
        // The extras carry the video's id and its template, 105, as strings.
        Intent editor = StartPathTest.nextStarted(page.getActivity());
        assertEquals(EditWeddingDatamanualNew.class.getName(), editor.getComponent().getClassName());
        assertEquals(String.valueOf(id), editor.getStringExtra("uservideoreqid"));
        assertEquals("105", editor.getStringExtra("Templateid"));
    }

    @Test
    public void anUnpaidVideosPayButtonReachesBillingAndStaysUnpaid() throws Exception {
        MainScreenTest.home();
        int id = ownVideo();
        CreationsFragment page = creationsPage(null);
        JSONObject opened = payUnpaid(page, R.id.pay_layout);
        // The billing description ends with ~~ and then the video's id.
        assertTrue(opened.getString("description").endsWith("~~" + id));
        assertEquals(0, (int) onServer(1).get(0).getPaymentStatusID());
    }
    @Test
    public void anEcardOpensFullScreen() throws Exception {
        MainScreenTest.home();
        int id = ownEcard(1);
        CreationsFragment page = creationsPage("ecard");
        // Tapping the image starts FullscreenActivity with the whole creation as a serializable
        // extra.
        tap(page, 0, R.id.creationImage);
        Intent full = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(id, (int) ((MyCreationnew) full.getSerializableExtra("myCreations")).getUserVideoReqID());
    }
    @Test
    public void editingASinglePageEcardOpensThePosterEditorWithItsPage() throws Exception {
        MainScreenTest.home();
        ownEcard(1);
        CreationsFragment page = creationsPage("ecard");
        tap(page, 0, R.id.creationEdit);
        // Edit starts the poster editor for a result, so it is read with
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult editor = shadowOf(page.getActivity()).getNextStartedActivityForResult();
        assertEquals(Tatparaya_CreatePosterActivity_TT.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals("ecard_201", editor.intent.getStringExtra("zippath"));
    }
    @Test
    public void anEcardRowsExportButtonsSaveAndShareItsPages() throws Exception {
        MainScreenTest.home();
        int id = ownEcard(2);
        CreationsFragment page = creationsPage("ecard");
        // The path is known before the tap because it depends only on the id.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Invitation Design/PDF" + id + "/Invitation.pdf");
        tap(page, 0, R.id.creationPdf);
        // The wait lets the export finish before the file is read.
        MainScreenTest.waitFor(pdf::isFile);
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertEquals(2, text.split("/Type\\s*/Page[^s]", -1).length - 1);

        tap(page, 0, R.id.creationSharePdf);
        Intent[] chooser = new Intent[1];
        // The chooser array is reused. Each wait reads started activities until one appears.
        MainScreenTest.waitFor(() -> (chooser[0] = shadowOf(page.getActivity()).getNextStartedActivity()) != null);
        assertEquals("application/pdf", ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        tap(page, 0, R.id.creationSharePng);
        MainScreenTest.waitFor(() -> (chooser[0] = shadowOf(page.getActivity()).getNextStartedActivity()) != null);
        ArrayList<Uri> files = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, files.size());
    }

    @Test
    public void anEcardRowsSendLinkButtonSharesItsInvitationLink() throws Exception {
        MainScreenTest.home();
        ownEcard(1);
        CreationsFragment page = creationsPage("ecard");
        tap(page, 0, R.id.creationSendLink);
        // The link goes out as plain text and must equal the row's EInviteLink.
        Intent share = shadowOf(page.getActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(page.creations.get(0).getEInviteLink(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anEcardRowsSliderAndPageButtonsOpenTheShareScreenWithItsPages() throws Exception {
        MainScreenTest.home();
        ownEcard(1);
        CreationsFragment page = creationsPage("ecard");
        // Both the slider and the multi-share button are expected to pass HDThumbList as "uri".
        String pages = page.creations.get(0).getHDThumbList();
        RecyclerView.ViewHolder row = page.recyclerView.findViewHolderForAdapterPosition(0);
        ((android.view.ViewGroup) row.itemView.findViewById(R.id.creationSlider)).getChildAt(0).performClick();
        assertEquals(pages, shadowOf(page.getActivity()).getNextStartedActivity().getStringExtra("uri"));
        tap(page, 0, R.id.creationMultiShare);
        assertEquals(pages, shadowOf(page.getActivity()).getNextStartedActivity().getStringExtra("uri"));
        // Unpaid: the share screen gets no HD pages.
        tap(page, 0, R.id.creationPaidShare);
        Intent paid = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(Tatparaya_ShareImageActivity_TT.class.getName(), paid.getComponent().getClassName());
        assertEquals(null, paid.getStringExtra("uri"));
    }

    @Test
    public void theEcardSaveDialogOpensAfterAFilterSubmit() throws Exception {
        Hamsavahini_MainActivity_HH main = MainScreenTest.home();
        // The filter dialog is submitted first. The wait on filterEnabled makes sure the save
        // dialog is then opened with the filter on.
        main.findViewById(R.id.filterButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.filterSubmit).performClick();
        MainScreenTest.waitFor(() -> main.filterEnabled);
        ownEcard(1);
        CreationsFragment page = creationsPage("ecard");
        tap(page, 0, R.id.creationSave);
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.dialogs.RateDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    static CreationsFragment gridTab() throws Exception {
        // Switches the e-card page to its grid tab and waits until both the grid adapter and its
        // data are in place. It then lays the list out for tap.
        CreationsFragment page = creationsPage("ecard");
        page.getView().findViewById(R.id.creationsTabGrid).performClick();
        MainScreenTest.waitFor(() -> page.recyclerView.getAdapter() instanceof CreationsFragment.CreationGridAdapter && !page.creations.isEmpty());
        MainScreenTest.layout(page.recyclerView);
        return page;
    }

    @Test
    public void theGridTabsBuyButtonReachesBillingAtTheSingleImagePriceAndStaysUnpaid() throws Exception {
        MainScreenTest.home();
        ownEcard(1);
        CreationsFragment page = gridTab();
        JSONObject opened = payUnpaid(page, R.id.creationPay);
        // The grid row's price is 2900, against 1900 on the e-card tab, and paymentType is left at
        // 3.
        assertEquals(2900, opened.getInt("amount"));
        assertEquals(3, page.paymentType);
        assertEquals(0, (int) onServer(2).get(0).getPaymentStatusID());
    }

    @Test
    public void theGridTabsShareAndEInviteButtonsOpenTheShareScreenAndTheInvitation() throws Exception {
        MainScreenTest.home();
        int id = ownEcard(1);
        CreationsFragment page = gridTab();
        tap(page, 0, R.id.creationShare);
        Intent share = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(Tatparaya_ShareImageActivity_TT.class.getName(), share.getComponent().getClassName());
        assertEquals(id, share.getIntExtra("UserVideoReqID", 0));
        tap(page, 0, R.id.creationLink);
        // Idling the main looper lets the dialog fragment's transaction commit, so the tag lookup
        // finds it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.getActivity().getSupportFragmentManager().findFragmentByTag("example_dialog") != null);
    }
}
