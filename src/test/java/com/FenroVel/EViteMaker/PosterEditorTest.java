/*
 * Tests the poster editor's local page store, its field form, its sticker picker and its opening
 * of a server template, with Robolectric against the backend that BackendTest reaches. The static
 * helpers are shared with PosterSaveTest. page stores one design page with a text row and a
 * sticker row. formIntent builds the form's input. downloadedTemplate signs in, fetches a
 * template, downloads and unzips its archive and builds the editor's intent. openTemplate starts
 * the editor on that intent and waits for it. layers filters the editor's static layer layout by
 * view type. Server calls and downloads finish outside the test thread, so each wait goes through
 * waitFor, which keeps idling the main looper so their callbacks can run.
 */
package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Ecard_form;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.ElementInfo;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_AllConstants_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_PreferenceClass_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_StickerActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.api.MainApiProvider;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ImageDownloadManager_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_StickerView_TT;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateDataEcardNew;
import java.util.ArrayList;
import java.util.List;

/** The poster editor and the store of designs it saves into. */
@RunWith(RobolectricTestRunner.class)
public class PosterEditorTest extends BackendTest {

    /** Runs the main looper until the view under test shows up, or fails after 20 s. */
    static View waitFor(java.util.function.Supplier<View> find) throws InterruptedException {
        // The limit is 400 rounds of a 50 ms sleep, which gives the 20 s cap; idling time adds to
        // that. Each round first runs every task posted to the main looper, such as adapter
        // updates after a network reply, and only then asks the supplier.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            View view = find.get();
            // A null from the supplier means "not yet". Any non-null view ends the wait, which is
            // why some callers return the decor view only to signal that a condition now holds.
            if (view != null) return view;
            Thread.sleep(50);
        }
        throw new AssertionError("view did not appear");
    }

    /**
     * Stores one page as a USER template row for the given original template id. It then adds one
     * text row and one masked sticker row, both keyed to the new row id. In the test, rows stored
     * with flag 1 are listed by getTemplateListDesidwise(..., true) and the row stored with 0 by
     * (..., false).
     */
    private static long page(Tatparaya_DatabaseHandler_TT db, int template, String thumb, int flag, String text) {
        Tatparaya_TemplateInfo_TT info = new Tatparaya_TemplateInfo_TT();
        info.setTYPE("USER");
        info.setTEMPLATE_IDORIGNAL(template);
        info.setTHUMB_URI(thumb);
        long id = db.insertTemplateRow(info, flag);
        Tatparaya_TextInfo_TT textInfo = new Tatparaya_TextInfo_TT();
        // The insert returns a long row id, but the text and sticker rows take an int template id.
        textInfo.setTEMPLATE_ID((int) id);
        textInfo.setTEXT(text);
        db.insertTextRow(textInfo);
        ElementInfo sticker = new ElementInfo();
        sticker.setTEMPLATE_ID((int) id);
        sticker.setTYPE("STICKER");
        sticker.setSTKR_PATH(thumb + ".png");
        // The mask flag is set so the test can check that a sticker's own fields survive the page
        // swap.
        sticker.ismask = true;
        db.insertComponentInfoRow(sticker);
        return id;
    }

    /** Pages keep their layers through a reorder, a save under a creation and a delete. */
    @Test
    public void pagesReorderSaveAndDelete() {
        Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(RuntimeEnvironment.getApplication());
        int first = (int) page(db, 7, "one", 1, "Anna");
        int second = (int) page(db, 7, "two", 1, "Ravi");
        // An empty page with flag 0 checks that it stays out of the flag-true list and is counted
        // only under false.
        page(db, 7, "blank", 0, "");
        // ImageSliderActivity swaps two pages through a spare id
        db.updateTemplateRowid(first, -4);
        // Worked through with first = 1 and second = 2: row 1 becomes -4, row 2 becomes 1, then -4
        // becomes 2. The rows have traded ids, and the asserts below show their text and sticker
        // rows moved with them.
        db.updateTemplateRowid(second, first);
        db.updateTemplateRowid(-4, second);
        // Only the two flag-1 pages come back. The asserts expect page "two" first, carrying
        // Ravi's text, and the mask flag kept on the other page's sticker.
        ArrayList<Tatparaya_TemplateInfo_TT> pages = db.getTemplateListDesidwise("USER", 7, true);
        assertEquals(2, pages.size());
        assertEquals("two", pages.get(0).getTHUMB_URI());
        assertEquals("Ravi", db.getTextInfoList(pages.get(0).getTEMPLATE_ID()).get(0).getTEXT());
        assertTrue(db.getComponentInfoList(pages.get(1).getTEMPLATE_ID(), "STICKER").get(0).ismask);
        assertEquals(1, db.getTemplateListDesidwise("USER", 7, false).size());

        // Ties template 7's pages to creation "42". Both flag-1 pages are then found by creation
        // id.
        db.updateTemplateRow1("42", 7);
        assertEquals(2, db.getTemplateListcreatidvice("USER", 42, true).size());
        // reopening the template clears only unsaved pages
        db.deleteTemplateInfoid(7);
        // The count is still 2 after deleting by template id, because both pages now belong to
        // creation 42.
        assertEquals(2, db.getTemplateListcreatidvice("USER", 42, true).size());

        // Deleting one page reports true and also drops its text rows, leaving one page under the
        // creation.
        assertTrue(db.deleteTemplateInfo(first));
        assertEquals(0, db.getTextInfoList(first).size());
        assertEquals(1, db.getTemplateListcreatidvice("USER", 42, true).size());
        db.close();
    }

    /** The form's intent for one single-line text field per text, each filled with its text. */
    static Intent formIntent(String... texts) {
        // Each text becomes a mandatory, fixed single-line field with the same header and hint.
        // The field id is 5 plus the number of fields already built, so ("Anna", "Ravi") gives ids
        // 5 and 6.
        ArrayList<FieldDetail> fields = new ArrayList<>();
        for (String text : texts) {
            FieldDetail field = new FieldDetail();
            field.setDisplyHeader("Bride");
            field.setFieldType("Text SingleLine");
            field.setIsMandatory(true);
            field.setIsFix(true);
            field.setFilldata(text);
            field.setHintField("Name");
            field.setMaxLineCharacter(20);
            field.setLetterCaseID(0);
            field.setTemplateFieldID(5 + fields.size());
            fields.add(field);
        }
        // The fields are nested as Ecardtemplatedata, then TemplateEcardData, then the field list,
        // and the whole card goes under the "ecarddata" extra the form reads.
        TemplateEcardData template = new TemplateEcardData();
        template.setFieldDetail(fields);
        Ecardtemplatedata data = new Ecardtemplatedata();
        data.setTemplateEcardData(template);
        return new Intent(RuntimeEnvironment.getApplication(), Ecard_form.class).putExtra("ecarddata", data);
    }

    /** The form lists the template's fields; what is typed into one comes back to the editor. */
    @Test
    public void formFieldsComeBackEdited() {
        // setup() takes the form through create, start and resume, so its field rows are built
        // before the asserts.
        Ecard_form form = Robolectric.buildActivity(Ecard_form.class, formIntent("Anna")).setup().get();

        LinearLayout rows = form.findViewById(R.id.layout_slide_content);
        assertEquals(1, rows.getChildCount());
        EditText value = rows.getChildAt(0).findViewById(R.id.editsubcategory_value);
        assertEquals("Anna", value.getText().toString());
        value.setText("Ravi");
        // The preview button returns the edited fields as the activity result.
        form.findViewById(R.id.btnGeneratePreview).performClick();

        ShadowActivity shadow = Shadows.shadowOf(form);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result extra is read back as a Serializable and cast to the field list.
        @SuppressWarnings("unchecked")
        List<FieldDetail> back = (List<FieldDetail>) shadow.getResultIntent().getSerializableExtra("RESULT_FIELD_DETAIL_LIST");
        assertEquals("Ravi", back.get(0).getFilldata());
        assertTrue(form.isFinishing());
    }

    /** Every field's input shares one id, so a recreated form keeps each field's own text only with its saved state off. */
    @Test
    public void aRecreatedFormKeepsEachFieldsOwnText() {
        // recreate() destroys the form and builds it again from its saved state. The rows are then
        // checked in order, so the test fails if one restored value lands in both inputs.
        Ecard_form form = Robolectric.buildActivity(Ecard_form.class, formIntent("Anna", "Ravi")).setup().recreate().get();

        LinearLayout rows = form.findViewById(R.id.layout_slide_content);
        assertEquals("Anna", ((EditText) rows.getChildAt(0).findViewById(R.id.editsubcategory_value)).getText().toString());
        assertEquals("Ravi", ((EditText) rows.getChildAt(1).findViewById(R.id.editsubcategory_value)).getText().toString());
    }

    /** The sticker screen lists the server's stickers; one is downloaded and handed back to the editor. */
    @Test
    public void aStickerIsDownloadedAndHandedBack() throws InterruptedException {
        File stickers = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stickers");
        // Points the sticker screen's storage path at a folder under the app's files, so the
        // returned path can be checked against it.
        new Tatparaya_PreferenceClass_TT(RuntimeEnvironment.getApplication()).putString(Tatparaya_AllConstants_TT.sdcardPath, stickers.getPath());
        Tatparaya_StickerActivity_TT screen = Robolectric.buildActivity(Tatparaya_StickerActivity_TT.class).setup().get();
        RecyclerView categories = screen.findViewById(R.id.MRecyclerView);
        // The outer list holds categories; the first category's row holds its own inner list of
        // stickers.
        RecyclerView row = (RecyclerView) waitFor(() -> categories.getChildCount() == 0 ? null
                : categories.getChildAt(0).findViewById(R.id.Tatparaya_recycler_view));
        View download = waitFor(() -> row.getChildCount() == 0 ? null : row.getChildAt(0).findViewById(R.id.Tatparaya_imgDownload));
        download.performClick();
        // The download counts as done once the first sticker's download icon and its progress bar
        // are both gone.
        waitFor(() -> row.getChildCount() > 0 && row.getChildAt(0).findViewById(R.id.Tatparaya_imgDownload).getVisibility() == View.GONE
                && row.getChildAt(0).findViewById(R.id.Tatparaya_progress).getVisibility() == View.GONE ? row : null);
        // Tapping the thumbnail of a downloaded sticker sets the result and hands back its file
        // path.
        row.getChildAt(0).findViewById(R.id.Tatparaya_thumbnail).performClick();

        ShadowActivity shadow = Shadows.shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("st_path");
        assertTrue(new File(path).length() > 0);
        assertTrue(path.startsWith(stickers.getPath()));
    }

    /** The intent the e-card screens send: the template from the server, its zip downloaded and unzipped. */
    static Intent downloadedTemplate(int templateId) throws Exception {
        // AppState is constructed on the application before signing in. The user id below is then
        // read from its static dashboard data.
        new AppState(RuntimeEnvironment.getApplication());
        // The nanosecond suffix gives each call a user of its own.
        signIn("poster-test-" + System.nanoTime());
        ReqTemplateDataEcardNew req = new ReqTemplateDataEcardNew();
        req.setTemplateID(templateId);
        req.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        // The call runs synchronously on the test thread and takes the reply body as the card.
        Ecardtemplatedata card = MainApiProvider.createMainApi().templateDataEcardNew(req).execute().body();
        String folder = RuntimeEnvironment.getApplication().getFilesDir() + "/EcardTemplates/";
        String url = card.getTemplateEcardData().getZipPath();
        // A one-element array lets the anonymous callback set the flag. A failed download leaves
        // it false, so the wait below cannot end in success.
        boolean[] done = new boolean[1];
        Tatparaya_ImageDownloadManager_TT.getInstance(RuntimeEnvironment.getApplication()).addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(null,
                Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, new ArrayList<>(List.of(url)), folder, new Tatparaya_ImageDownloadManager_TT.Callback() {
            public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) { }

            public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> saved) {
                done[0] = true;
            }
        }));
        EcardTest.await("the template's zip", () -> done[0]);
        // The file name is the text after the URL's last slash. Every dot followed by word
        // characters is then removed to name the folder, so "card.zip" gives "card" and "a.b.zip"
        // gives "a".
        String name = url.substring(url.lastIndexOf('/') + 1);
        File outDir = new File(folder, name.replaceAll("\\.\\w+", ""));
        Tatparaya_CreatePosterActivity_TT.unzip(new File(folder + name), outDir);
        // The extras are the ones the e-card screens pass: the unzipped folder, the template id as
        // text, a single-page flag and the fetched card.
        return new Intent(RuntimeEnvironment.getApplication(), Tatparaya_CreatePosterActivity_TT.class)
                .putExtra("profile", "Background").putExtra("zippath", outDir).putExtra("pos_id", "" + templateId)
                .putExtra("catId", 1).putExtra("ismlutipage", false).putExtra("loadUserFrame", false)
                .putExtra("ecarddata", card).putExtra("Temp_Type", "MY_TEMP");
    }

    /** Opens the editor on a downloaded template and waits until its layers are placed. */
    static Tatparaya_CreatePosterActivity_TT openTemplate(int templateId) throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = Robolectric.buildActivity(Tatparaya_CreatePosterActivity_TT.class, downloadedTemplate(templateId)).setup().get();
        // The layer layout is a static field of the editor class, so it holds the layers of the
        // most recently created editor.
        android.view.ViewGroup layers = Tatparaya_CreatePosterActivity_TT.Tatparaya_stickerLayout;
        // Waits until at least one layer has been added.
        waitFor(() -> layers.getChildCount() > 0 ? layers : null);
        return editor;
    }

    static <T> List<T> layers(Tatparaya_CreatePosterActivity_TT editor, Class<T> type) {
        android.view.ViewGroup layers = Tatparaya_CreatePosterActivity_TT.Tatparaya_stickerLayout;
        List<T> out = new ArrayList<>();
        // Keeps the children that are instances of the given type, in their child order.
        for (int i = 0; i < layers.getChildCount(); i++) {
            if (type.isInstance(layers.getChildAt(i))) out.add(type.cast(layers.getChildAt(i)));
        }
        return out;
    }

    /** A downloaded template opens with its background, its texts and its photo placed from its PSDInfo, on a canvas of the card's shape on screen. */
    @Test
    public void aDownloadedTemplateOpensWithItsLayers() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = openTemplate(202);
        List<Tatparaya_AutofitTextRel_TT> texts = layers(editor, Tatparaya_AutofitTextRel_TT.class);
        // The template places three text layers; the first carries "Aarav".
        assertEquals(3, texts.size());
        assertEquals("Aarav", texts.get(0).getTextInfo().getTEXT());
        assertEquals(1, layers(editor, Tatparaya_StickerView_TT.class).size());
        // The background image view is found through the layer layout's parent, and it must have a
        // drawable set.
        assertTrue(((android.widget.ImageView) ((View) Tatparaya_CreatePosterActivity_TT.Tatparaya_stickerLayout.getParent()).findViewById(R.id.backgroundImage)).getDrawable() != null);
        // Idling runs the pending layout, so the canvas has its final size before it is measured.
        ShadowLooper.idleMainLooper();
        View canvas = editor.findViewById(R.id.mainRelative);
        com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.PSDInfo card = editor.ecardtemplatedata.getTemplateEcardData().getPSDInfo();
        // The canvas keeps the card's aspect ratio within 0.02. For example, a 1080×1920 card has
        // a ratio of 0.5625, so the canvas must fall between 0.5425 and 0.5825.
        assertEquals(card.getWidth() / (float) card.getHeight(), canvas.getWidth() / (float) canvas.getHeight(), 0.02f);
        // A true result means the first text lies at least partly on screen.
        assertTrue(texts.get(0).getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** A tall card, whose height limits the fit, gets a canvas centred across the screen. */
    @Test
    public void aTallTemplatesCanvasIsCentred() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = openTemplate(201);
        ShadowLooper.idleMainLooper();
        android.widget.RelativeLayout.LayoutParams canvas = (android.widget.RelativeLayout.LayoutParams) editor.findViewById(R.id.mainRelative).getLayoutParams();
        // Centring means the left margin taken twice, plus the canvas width, equals the screen
        // width less 40, within 2 px. For example, on a 320 px screen with a 200 px canvas, the
        // margin must be 40.
        assertEquals(editor.getResources().getDisplayMetrics().widthPixels - 40, 2 * canvas.leftMargin + canvas.width, 2);
    }

    /** A sticker handed back by the sticker screen (st_path) joins the template's layers; its delete handle removes it. */
    @Test
    public void aStickerFromTheStickerScreenIsAddedAndDeleted() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = openTemplate(202);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "st.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            // A blank 40×40 PNG is written to the cache to serve as the returned sticker file.
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = new Intent(editor, Tatparaya_StickerActivity_TT.class);
        // The activity is started for result under 1002, so that receiveResult delivers the
        // picker's reply to the editor under that code.
        editor.startActivityForResult(pick, 1002);
        Shadows.shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("st_path", png.getPath()).putExtra("st_color", ""));
        // Waits for a second sticker view, the template's own sticker plus the new one.
        waitFor(() -> layers(editor, Tatparaya_StickerView_TT.class).size() == 2 ? editor.getWindow().getDecorView() : null);
        // Index 1 is the added sticker; its delete handle should leave only the template's
        // sticker.
        layers(editor, Tatparaya_StickerView_TT.class).get(1).findViewById(R.id.delete_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, layers(editor, Tatparaya_StickerView_TT.class).size());
    }
}
