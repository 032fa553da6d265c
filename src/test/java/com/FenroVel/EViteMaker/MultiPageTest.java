/*
 * Robolectric tests for the screen that lists a multi-page e-card's pages. Each test signs in a
 * new user and fetches template 301, then pages() writes page rows into the local template
 * database. open() starts the screen with empty image and draft lists, and the screen shows the
 * rows pages() wrote. The tests then move, add and delete pages and save the card, both unpaid
 * after the ad and paid through a replaced Checkout answer. They check the result in the screen's
 * lists, in the local database and in the creations the server returns for the user.
 */
package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.FenroVel.EViteMaker.EcardTest.await;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.AddNewPageAcitivity;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.ImageSliderActivity;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;
import com.FenroVel.EViteMaker.models.Mycreation.MyCreationnew;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetCreationBoth;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMTemplateDataEcard;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.MainApiProvider;
import app.garvotec.AppState;

/** The multi-page screen the poster editor opens once it has made the card's pages. */
@RunWith(RobolectricTestRunner.class)
public class MultiPageTest extends BackendTest {

    /**
     * The template the server returns for ID 301, passed to the screen as its "ecarddata" extra.
     */
    private Ecardtemplatedata card;

    /** A new user with the "Wedding Booklet" multi-page template (301) as the form screen fetches it. */
    @Before
    public void signIn() throws Exception {
        // A new AppState is built on the test application before signing in, so the sign-in and
        // the requests use this test's state.
        new AppState(RuntimeEnvironment.getApplication());
        // The nanoTime suffix gives each test a user name no earlier run has used, so the creation
        // lists read later start empty.
        signIn("multipage-test-" + System.nanoTime());
        ReqMTemplateDataEcard request = new ReqMTemplateDataEcard();
        request.setMTemplateID(301);
        request.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        // execute() runs the request on this thread, so the card is there before any test starts.
        card = MainApiProvider.createMainApi().mTemplateDataEcard(request).execute().body();
    }

    /** Stores the pages as the poster editor leaves them: a clean and a watermarked picture each, with a text layer. */
    private void pages(int count) throws Exception {
        // Each page gets one template row and one text row, so the later checks can match a page
        // to its text "Page i" through the row ID.
        Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(RuntimeEnvironment.getApplication());
        for (int i = 0; i < count; i++) {
            Tatparaya_TemplateInfo_TT info = new Tatparaya_TemplateInfo_TT();
            info.setTYPE("USER");
            info.setTEMPLATE_IDORIGNAL(301);
            info.setRATIO("1080:1920");
            // Colours change with i so each page's pictures differ: for i = 2 the clean one is
            // rgb(80, 120, 200) and the marked one rgb(200, 80, 80).
            info.setTEMP_PATH(picture("clean" + i, Color.rgb(40 * i, 120, 200)));
            info.setTHUMB_URI(picture("mark" + i, Color.rgb(200, 40 * i, 80)));
            // The returned row ID links the text row to this page.
            int id = (int) db.insertTemplateRow(info, 1);
            Tatparaya_TextInfo_TT text = new Tatparaya_TextInfo_TT();
            text.setTEMPLATE_ID(id);
            text.setTEXT("Page " + i);
            // The handler is closed after the last insert; the screen opens its own handler later.
            db.insertTextRow(text);
        }
        db.close();
    }

    /**
     * Writes a 54 by 96 PNG of one colour to the cache folder and returns its absolute path. 54:96
     * is 1080:1920 divided by 20, the ratio the page rows declare.
     */
    private static String picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(54, 96, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The intent of the poster editor's multi-page save. */
    private ImageSliderActivity open() {
        // The extras follow the editor's multi-page save: "zippath" empty, the request ID as the
        // string "null", not purchased, and empty image and draft lists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSliderActivity.class)
                .putExtra("ecarddata", card).putExtra("zippath", "")
                .putExtra("uservideoreqid", "null").putExtra("ispurchase", false)
                .putExtra("imagelist", new ArrayList<String>()).putExtra("draftlist", new ArrayList<Tatparaya_TemplateInfo_TT>());
        // setup() runs the activity through create, start and resume, so the page list is filled
        // before the test reads it.
        return Robolectric.buildActivity(ImageSliderActivity.class, intent).setup().get();
    }

    /**
     * Lays the page list out at 8000 by 1200 so the rows the tests touch have holders, then
     * returns the row view at this position.
     */
    private static View row(ImageSliderActivity screen, int position) {
        RecyclerView list = screen.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 8000, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lists the file names of the pages' marked pictures in list order, so the order checks read
     * as "mark0.png", "mark1.png" and so on.
     */
    private static List<String> thumbs(ImageSliderActivity screen) {
        List<String> out = new ArrayList<>();
        for (Tatparaya_TemplateInfo_TT page : screen.Tatparaya_templateList) out.add(new File(page.getTHUMB_URI()).getName());
        return out;
    }

    @Test
    public void theCardOpensWithItsPages() throws Exception {
        pages(3);
        ImageSliderActivity screen = open();
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(List.of("mark0.png", "mark1.png", "mark2.png"), thumbs(screen));
        // The first page has no move-left control.
        assertEquals(View.GONE, row(screen, 0).findViewById(R.id.moveleft).getVisibility());
        screen.findViewById(R.id.back).performClick();
        // Leaving asks for confirmation, and the yes button finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAddedPageJoinsTheList() throws Exception {
        pages(2);
        ImageSliderActivity screen = open();
        // The bottom button starts the add-page chooser for a result, and the chooser's intent is
        // kept to answer that request.
        screen.bottom_button.performClick();
        Intent addPage = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(AddNewPageAcitivity.class.getName(), addPage.getComponent().getClassName());

        AddNewPageAcitivity chooser = Robolectric.buildActivity(AddNewPageAcitivity.class, addPage).setup().get();
        // The chooser's second-level list shows the card's existing pages; tapping position 1 adds
        // a copy of the second page.
        RecyclerView existing = chooser.findViewById(R.id.rv_ActAddNewPage_level2);
        existing.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        existing.layout(0, 0, 2000, 600);
        // The chooser finishes on that tap, leaving its result intent to pass back.
        existing.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(chooser.isFinishing());
        // The result goes back under the screen's own request intent.
        shadowOf(screen).receiveResult(addPage, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        // The copy is added at the end, so the list becomes 0, 1, 1 by marked picture.
        assertEquals(List.of("mark0.png", "mark1.png", "mark1.png"), thumbs(screen));
        // The result's card data lists 4 template parts after the add.
        assertEquals(4, ((Ecardtemplatedata) shadowOf(chooser).getResultIntent().getSerializableExtra("ecarddata"))
                .getMTemplateEcardDataNew().getmTemplatePart().size());
        Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(screen);
        // The copy's text row holds "Page 1", so the text was copied along with the pictures.
        assertEquals("Page 1", db.getTextInfoList(screen.Tatparaya_templateList.get(2).getTEMPLATE_ID()).get(0).getTEXT());
        db.close();
    }

    @Test
    public void pagesMoveAndDelete() throws Exception {
        pages(3);
        ImageSliderActivity screen = open();
        // Worked order: 0, 1, 2; moving page 0 right swaps it with page 1, giving 1, 0, 2.
        row(screen, 0).findViewById(R.id.rightllay).performClick();
        assertEquals(List.of("mark1.png", "mark0.png", "mark2.png"), thumbs(screen));
        // Moving the last page (0) left gives 1, 2, 0.
        row(screen, 2).findViewById(R.id.moveleft).performClick();
        assertEquals(List.of("mark1.png", "mark2.png", "mark0.png"), thumbs(screen));
        // The text found for position 2 is page 0's, so moves keep each page's text with it.
        assertEquals("Page 0", thumbsText(screen, 2));
        // Deleting position 1 (page 2) leaves 1, 0 and shrinks the adapter to two rows.
        row(screen, 1).findViewById(R.id.imageButtonDelete).performClick();
        assertEquals(List.of("mark1.png", "mark0.png"), thumbs(screen));
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Reads the first text row stored for the page at this position, opening and closing its own
     * database handler.
     */
    private static String thumbsText(ImageSliderActivity screen, int position) {
        Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(screen);
        String text = db.getTextInfoList(screen.Tatparaya_templateList.get(position).getTEMPLATE_ID()).get(0).getTEXT();
        db.close();
        return text;
    }

    /** Unpaid: the payment is refused, then the rewarded ad lets the watermarked card be saved. */
    @Test
    public void anUnpaidCardIsSavedAfterTheAd() throws Exception {
        pages(3);
        ImageSliderActivity screen = open();
        // The save button opens the options dialog; its remove-watermark option asks for a
        // payment.
        screen.findViewById(R.id.save_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.main_page_settings_dialog_remove_layout).performClick();
        // Checkout's answer left in place refuses the payment, which shows this toast.
        await("the payment answer", () -> "Purchase Failed..".equals(ShadowToast.getTextOfLatestToast()));
        // A refused payment starts no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.save_btn).performClick();
        // The watermark option goes through the rewarded ad and then saves the card with the
        // watermark.
        ShadowDialog.getLatestDialog().findViewById(R.id.watermark_option_setting_layout).performClick();
        Intent[] next = new Intent[1];
        // The one-element array keeps the intent the wait takes off the queue.
        await("the main screen", () -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Hamsavahini_MainActivity_HH.class.getName(), next[0].getComponent().getClassName());
        assertEquals("download", next[0].getStringExtra("selectedrow"));
        assertEquals("ecard", next[0].getStringExtra("from"));
        // Both picture lists hold one entry for each of the 3 pages.
        assertEquals(3, screen.Purchaseimage.size());
        assertEquals(3, screen.watermarkimage.size());

        ReqGetCreationBoth mine = new ReqGetCreationBoth();
        mine.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        // The first creation the server lists for this user is the one just saved.
        MyCreationnew saved = MainApiProvider.createMainApi().getCreationBoth(mine).execute().body().getMyCreation().get(0);
        assertEquals(3, saved.getTotalPages().intValue());
        assertEquals(0, saved.getPaymentStatusID().intValue());
        // The thumbnail list is a comma-separated string with one entry for each page.
        assertEquals(3, saved.getThumbList().split(",").length);
        Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(screen);
        // The local database holds the 3 USER pages under the creation's request ID.
        assertEquals(3, db.getTemplateListcreatidvice("USER", saved.getUserVideoReqID(), true).size());
        db.close();
    }

    /** A payment that goes through saves the card as paid, with no ad. */
    @Test
    public void aPaidCardIsSavedClean() throws Exception {
        pages(2);
        ImageSliderActivity screen = open();
        // Checkout.answer is static and shared by all tests, so the old answer is kept to be put
        // back.
        Checkout.Answer unpaid = Checkout.answer;
        // The replacement calls the listener's success method straight away with a payment ID and
        // empty data.
        Checkout.answer = (listener, options) -> listener.onPaymentSuccess("pay_test", new PaymentData("pay_test", new JSONObject()));
        try {
            screen.findViewById(R.id.save_btn).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.main_page_settings_dialog_remove_layout).performClick();
            await("the main screen", () -> shadowOf(screen).getNextStartedActivity() != null);
        } finally {
            // Restored in finally, so later tests meet the refusing answer again even if this one
            // fails.
            Checkout.answer = unpaid;
        }
        ReqGetCreationBoth mine = new ReqGetCreationBoth();
        mine.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        MyCreationnew saved = MainApiProvider.createMainApi().getCreationBoth(mine).execute().body().getMyCreation().get(0);
        // A payment status of 1 marks the saved card as paid, against 0 for the unpaid save.
        assertEquals(1, saved.getPaymentStatusID().intValue());
        assertEquals(2, saved.getTotalPages().intValue());
    }

    /** A card of one page offers no move, so its page cannot be moved past the end. */
    @Test
    public void theOnlyPageHasNoMove() throws Exception {
        // A single page has no neighbour, so both moves are hidden.
        pages(1);
        ImageSliderActivity screen = open();
        View page = row(screen, 0);
        assertEquals(View.GONE, page.findViewById(R.id.rightllay).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.moveleft).getVisibility());
    }
}
