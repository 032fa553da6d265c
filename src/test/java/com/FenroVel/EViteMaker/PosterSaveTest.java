/*
 * Tests the editor's save paths and the reopening of saved designs against the backend, reusing
 * PosterEditorTest's helpers for opening templates and waiting. save taps the header's save
 * button, picks a watermark dialog option and returns the intent for the main screen that the
 * editor then starts. savedClean checks the file in Downloads against the editor's static
 * unwatermarked render. lastCreation reads back the user's creations from the server. The payment
 * result comes from a static answer on Checkout, which one test replaces and restores in a finally
 * block so later tests still see the unpaid answer. The multi-page and photoshoot tests go on to
 * check the uploaded images on the server.
 */
package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.app.Activity;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Ecard_form;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.ImageSliderActivity;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMTemplateDataEcard;
import com.FenroVel.EViteMaker.models.StringIntPair;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_EditDesignActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;
import com.FenroVel.EViteMaker.models.Mycreation.MyCreationnew;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetCreationBoth;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import app.api.MainApiProvider;
import app.garvotec.AppState;

/** The poster editor's form fields, saving (watermarked, paid, own design) and reopening. */
@RunWith(RobolectricTestRunner.class)
public class PosterSaveTest extends BackendTest {

    /** The editor's own header button (the layers it holds carry views of the same ids). */
    private static View own(Tatparaya_CreatePosterActivity_TT editor, int id) {
        // Lookups go through the header view only, so a button id shared with a layer view cannot
        // match that layer.
        return editor.findViewById(R.id.header).findViewById(id);
    }

    /** Saves through the watermark dialog's choice; waits until the editor starts the next screen. */
    private static Intent save(Tatparaya_CreatePosterActivity_TT editor, int choice) throws InterruptedException {
        own(editor, R.id.rel_save).performClick();
        // The choice is the id of the option clicked in the most recent dialog, the one that the
        // save button opened.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the started intent. The decor view is returned
        // only to end the wait.
        PosterEditorTest.waitFor(() -> (next[0] = shadowOf(editor).getNextStartedActivity()) == null ? null : editor.getWindow().getDecorView());
        assertEquals(Hamsavahini_MainActivity_HH.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Whether the file saved to Downloads is the render without the watermark. */
    private static boolean savedClean(Tatparaya_CreatePosterActivity_TT editor) {
        File saved = new File(editor.filename);
        // The file must sit in a folder named after the app under Download.
        assertTrue(saved.getParentFile().getPath().endsWith("Download/" + editor.getString(R.string.app_name)));
        Bitmap clean = Tatparaya_CreatePosterActivity_TT.Tatparaya_withoutWatermark;
        // The clean render is drawn over a white bitmap of the same size and config, so
        // transparent pixels compare as white. sameAs then checks every pixel of the decoded file
        // against that.
        Bitmap onWhite = Bitmap.createBitmap(clean.getWidth(), clean.getHeight(), clean.getConfig());
        new Canvas(onWhite).drawColor(Color.WHITE);
        new Canvas(onWhite).drawBitmap(clean, 0, 0, null);
        return BitmapFactory.decodeFile(saved.getPath()).sameAs(onWhite);
    }

    private static MyCreationnew lastCreation() throws Exception {
        ReqGetCreationBoth mine = new ReqGetCreationBoth();
        mine.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        // The tests read element 0 as the creation that was saved just before.
        List<MyCreationnew> all = MainApiProvider.createMainApi().getCreationBoth(mine).execute().body().getMyCreation();
        return all.get(0);
    }

    /** The form opened from the editor's header hands the edited fields back; the texts change. */
    @Test
    public void editedFormFieldsChangeTheTexts() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = PosterEditorTest.openTemplate(202);
        // The header's text button opens the form for result with request code 9898.
        own(editor, R.id.txtheader).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(9898, opened.requestCode);
        // The form is built from the very intent the editor started, so it gets the editor's
        // fields.
        Ecard_form form = Robolectric.buildActivity(Ecard_form.class, opened.intent).setup().get();
        LinearLayout rows = form.findViewById(R.id.layout_slide_content);
        ((EditText) rows.getChildAt(0).findViewById(R.id.editsubcategory_value)).setText("Ravi");
        form.findViewById(R.id.btnGeneratePreview).performClick();
        // The form's result is fed back to the editor as the reply to that request.
        shadowOf(editor).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals("Ravi", PosterEditorTest.layers(editor, Tatparaya_AutofitTextRel_TT.class).get(0).getText());
        // The edited value shows both in the first text layer and in the editor's copy of the
        // field list.
        assertEquals("Ravi", editor.ecardtemplatedata.getTemplateEcardData().getFieldDetail().get(0).getFilldata());
    }

    /** Unpaid: the payment is refused, the rewarded ad saves the template with its watermark. */
    @Test
    public void anUnpaidTemplateIsSavedWatermarked() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = PosterEditorTest.openTemplate(202);
        own(editor, R.id.rel_save).performClick();
        // Choosing to remove the watermark starts a payment. With the checkout's default answer,
        // the test waits for the failure toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.main_page_settings_dialog_remove_layout).performClick();
        PosterEditorTest.waitFor(() -> "Purchase Failed..".equals(ShadowToast.getTextOfLatestToast()) ? editor.getWindow().getDecorView() : null);

        // After the refused payment, the watermark option is chosen; the existing doc comment ties
        // this save to the rewarded ad.
        Intent main = save(editor, R.id.watermark_option_setting_layout);
        assertEquals("ecard", main.getStringExtra("from"));
        assertFalse(savedClean(editor));
        MyCreationnew saved = lastCreation();
        // The server records this creation with payment status 0.
        assertEquals(0, saved.getPaymentStatusID().intValue());
    }

    /** Paid (a test sets the billing stand-in to pay): the file in Downloads has no watermark. */
    @Test
    public void aPaidTemplateIsSavedClean() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = PosterEditorTest.openTemplate(202);
        Checkout.Answer unpaid = Checkout.answer;
        // The replaced answer reports success at once, so the remove-watermark choice saves
        // without a watermark.
        Checkout.answer = (listener, options) -> listener.onPaymentSuccess("pay_test", new PaymentData("pay_test", new JSONObject()));
        try {
            save(editor, R.id.main_page_settings_dialog_remove_layout);
        } finally {
            // Restored even if the save throws, so a failure here cannot leave later tests paid.
            Checkout.answer = unpaid;
        }
        assertTrue(savedClean(editor));
        // The server records this creation with payment status 1.
        assertEquals(1, lastCreation().getPaymentStatusID().intValue());
    }

    /** A saved template is kept in my designs; tapped there it reopens in the editor, whose save writes it back. */
    @Test
    public void aSavedDesignReopensFromMyDesigns() throws Exception {
        // A first save creates the design that the designs screen lists.
        save(PosterEditorTest.openTemplate(202), R.id.watermark_option_setting_layout);
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), Tatparaya_EditDesignActivity_TT.class).putExtra("catId", "MY_TEMP");
        Tatparaya_EditDesignActivity_TT designs = Robolectric.buildActivity(Tatparaya_EditDesignActivity_TT.class, mine).setup().get();
        GridView grid = designs.findViewById(R.id.gridView);
        // The grid's adapter is set only after loading finishes, so the test waits for it.
        PosterEditorTest.waitFor(() -> grid.getAdapter() == null ? null : grid);
        // Item 0 is read before the tap so that its template id can be checked once the editor
        // saves.
        Tatparaya_TemplateInfo_TT design = (Tatparaya_TemplateInfo_TT) grid.getAdapter().getItem(0);
        grid.performItemClick(null, 0, 0);
        Intent reopen = shadowOf(designs).getNextStartedActivity();

        // The editor is opened on exactly the intent the designs screen started.
        Tatparaya_CreatePosterActivity_TT editor = Robolectric.buildActivity(Tatparaya_CreatePosterActivity_TT.class, reopen).setup().get();
        PosterEditorTest.waitFor(() -> PosterEditorTest.layers(editor, Tatparaya_AutofitTextRel_TT.class).size() == 3 ? editor.getWindow().getDecorView() : null);
        assertEquals("Aarav", PosterEditorTest.layers(editor, Tatparaya_AutofitTextRel_TT.class).get(0).getText());
        own(editor, R.id.rel_save).performClick();
        // Saving a reopened design finishes the editor with RESULT_OK and the "isreload" flag. It
        // does not go on to the main screen.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("isreload", false));
        assertTrue(editor.isFinishing());
        Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(editor);
        // The design still has its three text rows in the local store.
        assertEquals(3, db.getTextInfoList(design.getTEMPLATE_ID()).size());
        db.close();
    }

    /** Opens the multi-page template (301) as the form screen opens it; returns the pages screen's intent once each page is drawn. */
    private static Intent renderedMultiPage() throws Exception {
        // Loading template 202 here signs in and supplies the base extras. The multi-page extras
        // below override it.
        Intent single = PosterEditorTest.downloadedTemplate(202);
        ReqMTemplateDataEcard request = new ReqMTemplateDataEcard();
        request.setMTemplateID(301);
        request.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        Ecardtemplatedata card = MainApiProvider.createMainApi().mTemplateDataEcard(request).execute().body();
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mecard.zip");
        // The zip is copied straight from its URL into the cache rather than through the download
        // manager.
        try (InputStream in = new URL(card.getMTemplateEcardDataNew().getZipPath()).openStream()) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mecard");
        Tatparaya_CreatePosterActivity_TT.unzip(zip, folder);
        // The new intent copies the single-page one and then replaces the folder, the id, the
        // multi-page flag and the card.
        Intent intent = new Intent(single).putExtra("zippath", folder).putExtra("pos_id", "301")
                .putExtra("ismlutipage", true).putExtra("ecarddata", card);
        Tatparaya_CreatePosterActivity_TT editor = Robolectric.buildActivity(Tatparaya_CreatePosterActivity_TT.class, intent).setup().get();
        Intent[] next = new Intent[1];
        // The editor renders every page and then starts the pages screen, which the next assert
        // checks.
        PosterEditorTest.waitFor(() -> (next[0] = shadowOf(editor).getNextStartedActivity()) == null ? null : editor.getWindow().getDecorView());
        assertEquals(ImageSliderActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** A multi-page template is opened as the form screen opens it: each page is rendered, then the pages screen opens. */
    @Test
    public void aMultiPageTemplateRendersEachPage() throws Exception {
        Intent next = renderedMultiPage();
        // The "imagelist" extra holds pairs whose first value is a rendered page's file path; each
        // file must be non-empty.
        List<?> images = (List<?>) next.getSerializableExtra("imagelist");
        assertEquals(3, images.size());
        for (Object page : images) assertTrue(new File(((StringIntPair) page).first).length() > 0);
        ImageSliderActivity pages = Robolectric.buildActivity(ImageSliderActivity.class, next).setup().get();
        // The pages screen shows one item per rendered page.
        assertEquals(3, pages.recyclerView.getAdapter().getItemCount());
    }

    /** Unpaid, the pages screen's save (after the ad) uploads each page twice: the watermarked render differs from the clean one. */
    @Test
    public void anUnpaidMultiPageSaveUploadsWatermarkedPages() throws Exception {
        ImageSliderActivity pages = Robolectric.buildActivity(ImageSliderActivity.class, renderedMultiPage()).setup().get();
        pages.findViewById(R.id.save_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watermark_option_setting_layout).performClick();
        // The save ends by starting another screen, so the wait polls for that start.
        PosterEditorTest.waitFor(() -> shadowOf(pages).getNextStartedActivity() == null ? null : pages.getWindow().getDecorView());
        assertEquals(3, pages.watermarkimage.size());
        for (int i = 0; i < 3; i++) {
            // Each page is fetched from the server twice, as its clean upload and its watermarked
            // upload, and the two images must differ.
            assertFalse(served(pages.Purchaseimage.get(i)).sameAs(served(pages.watermarkimage.get(i))));
        }
    }

    private static Bitmap served(String upload) throws Exception {
        // Uploaded files are fetched from the backend URL held in the "evite.backend" system
        // property, under /files/.
        try (InputStream in = new URL(System.getProperty("evite.backend") + "/files/" + upload).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** A photoshoot creation's edit opens its image in the editor; the save uploads the edited image in its place and opens the main screen. */
    @Test
    public void aPhotoshootImageIsEditedUploadedAndTheMainScreenOpens() throws Exception {
        // A device of its own: the other classes' users keep no photoshoot creation.
        ownDevice("photoshoot-test");
        MainScreenTest.home();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // The photo is 90×120 in a colour whose green channel is 120, which the last assert looks
        // for.
        Bitmap photo = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 120, 200));
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("file", "shoot.png", okhttp3.RequestBody.create(png.toByteArray()));
        com.FenroVel.EViteMaker.models.RequestModel.ReqInsertCreationReqPhotoShootDirect shoot = new com.FenroVel.EViteMaker.models.RequestModel.ReqInsertCreationReqPhotoShootDirect();
        shoot.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        shoot.setTemplateID(601);
        // The upload returns the stored path, which is recorded as the output of a direct
        // photoshoot creation for template 601.
        shoot.setOutputPath(app.api.PlainUploadApiProvider.createPlainUploadApi().usersPhotoShootImagesUp(part).execute().body());
        MainApiProvider.createMainApi().insertCreationReqPhotoShootDirect(shoot).execute();

        app.ecard.CreationsFragment page = CreationsTest.creationsPage("photoshoot");
        String image = page.creations.get(0).getHDVideoPath();
        // Tapping the first creation's edit button is expected to open the editor, flagged as
        // coming from the photoshoot.
        CreationsTest.tap(page, 0, R.id.creationEdit);
        Intent[] opened = new Intent[1];
        PosterEditorTest.waitFor(() -> (opened[0] = shadowOf(page.getActivity()).getNextStartedActivity()) == null ? null : page.getView());
        assertTrue(opened[0].getBooleanExtra("isfromphotoshoot", false));
        Tatparaya_CreatePosterActivity_TT editor = Robolectric.buildActivity(Tatparaya_CreatePosterActivity_TT.class, opened[0]).setup().get();
        // The editor is created on that intent, and this save uploads its render and starts the
        // main screen.
        own(editor, R.id.rel_save).performClick();
        Intent[] main = new Intent[1];
        PosterEditorTest.waitFor(() -> (main[0] = shadowOf(editor).getNextStartedActivity()) == null ? null : editor.getWindow().getDecorView());
        assertEquals(Hamsavahini_MainActivity_HH.class.getName(), main[0].getComponent().getClassName());
        Hamsavahini_MainActivity_HH home = StartPathTest.open(Hamsavahini_MainActivity_HH.class, main[0]);
        app.ecard.CreationsFragment shown = (app.ecard.CreationsFragment) MainScreenTest.page(home);
        // The main screen should open on the photoshoot creations page, which must still list
        // exactly one creation once loading ends.
        MainScreenTest.waitFor(() -> shown.progressBar.getVisibility() != View.VISIBLE);
        assertEquals(app.ecard.CreationsFragment.TYPE_PHOTOSHOOT, shown.type);
        assertEquals(1, shown.creations.size());
        // The server's image of that name is now the editor's render of the photo.
        Bitmap onServer = BitmapFactory.decodeStream(new URL(image).openStream());
        // The server's image is now wider than the 90 px upload. Its centre pixel's green channel,
        // within 4 of 120, shows the photo's colour was kept.
        assertTrue(onServer.getWidth() > 90);
        assertEquals(120, Color.green(onServer.getPixel(onServer.getWidth() / 2, onServer.getHeight() / 2)), 4);
    }
}
