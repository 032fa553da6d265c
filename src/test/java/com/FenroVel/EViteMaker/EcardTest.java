/*
 * Exercises the e-card catalogue screen and the screens it leads to against the test backend:
 * paging and search, the variant list, the viewer and its like, and the forms that end in the
 * poster editor. Each test signs in a fresh user, builds the catalogue from an intent, then drives
 * it through its grid rows. await idles the main looper and polls a condition, so server replies
 * and posted work land before the checks. row lays a list out at a fixed size so the row a test
 * wants has a view holder to click.
 */
package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.FenroVel.EViteMaker.StartPathTest.nextStarted;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokViewActivity;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.EditWeddingDatamanuaEcardlNew;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Hamsavahini_CategoeryecardDataActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetDashBoardDataEcardNew;
import com.FenroVel.EViteMaker.models.ecardmodels.CategoryImgDatum;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardCheck;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.MainApiProvider;
import app.garvotec.AppState;

/** The e-card catalogue, viewer and forms, from the catalogue screen the e-card home opens. */
@RunWith(RobolectricTestRunner.class)
public class EcardTest extends BackendTest {

    /** The session the home screens leave behind, for a new user: the dashboard and the e-card home data. */
    @Before
    public void signIn() throws Exception {
        // A new AppState for the app comes first. The nanoTime suffix gives each test a user of
        // its own, so no test sees another's creations or likes.
        new AppState(RuntimeEnvironment.getApplication());
        signIn("ecard-test-" + System.nanoTime());
        ReqGetDashBoardDataEcardNew ecards = new ReqGetDashBoardDataEcardNew();
        ecards.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        ecards.setDeviceID(AppState.deviceId);
        // The e-card home data is fetched directly and stored in AppState.ecardData, as the e-card
        // home would leave it.
        AppState.ecardData = MainApiProvider.createMainApi().getDashBoardDataEcardNewAR(ecards).execute().body();
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 50 ms each, about 20 seconds. The looper is idled before each check
        // so posted callbacks and delivered replies run first. On timeout, the error names what
        // was awaited.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static Intent catalogue(String catId, String title, boolean multiPage) {
        // catId picks a category, "search" or "varient", and isMEcard asks for multi-page
        // templates. With "search", the title is the search text, as the search test shows.
        return new Intent(RuntimeEnvironment.getApplication(), Hamsavahini_CategoeryecardDataActivity_HH.class)
                .putExtra("catId", catId).putExtra("Title", title).putExtra("isMEcard", multiPage);
    }

    /** Opens the catalogue and waits until its grid holds at least count templates. */
    static Hamsavahini_CategoeryecardDataActivity_HH open(Intent intent, int count) throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible. The grid then
        // fills from the server, so the count is awaited.
        Hamsavahini_CategoeryecardDataActivity_HH screen = Robolectric.buildActivity(Hamsavahini_CategoeryecardDataActivity_HH.class, intent).setup().get();
        await(count + " templates", () -> screen.CategoryImgDatum.size() >= count);
        return screen;
    }

    static List<Integer> ids(List<CategoryImgDatum> items) {
        List<Integer> ids = new ArrayList<>();
        for (CategoryImgDatum item : items) ids.add(item.getTemplateID());
        return ids;
    }

    static View row(RecyclerView list, int position) {
        // Measured and laid out at exactly 720 by 2000 px, so rows that fit in that height get
        // view holders. A position outside it gives null, and .itemView then throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the thumbnail slider of a grid row. */
    static void preview(Activity screen, int position) {
        // The slider's first child is the page that is tapped. Idling afterwards runs the work the
        // click posted.
        ViewGroup slider = row(screen.findViewById(R.id.my_recycler_view), position).findViewById(R.id.image_slider);
        slider.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void download(Activity screen, int position) {
        // btnGo is the row's download button. Where it leads depends on the template, as the form
        // and no-form tests show.
        row(screen.findViewById(R.id.my_recycler_view), position).findViewById(R.id.btnGo).performClick();
    }

    @Test
    public void aCategoryPagesInItsNextTemplatesWhenTheLastRowShows() throws Exception {
        Hamsavahini_CategoeryecardDataActivity_HH screen = open(catalogue("2", "Birthday", false), 10);
        // Laying the list out down to row 9, the last of the first ten, makes the screen ask for
        // the next page. The eleventh template is 219.
        row(screen.findViewById(R.id.my_recycler_view), 9);
        await("page 2", () -> screen.CategoryImgDatum.size() == 11);
        assertEquals(Integer.valueOf(219), screen.CategoryImgDatum.get(10).getTemplateID());
    }

    @Test
    public void searchListsTheMatchingTemplates() throws Exception {
        Hamsavahini_CategoeryecardDataActivity_HH screen = open(catalogue("search", "floral", false), 2);
        assertEquals(List.of(201, 204), ids(screen.CategoryImgDatum));
    }

    @Test
    public void aTemplateWithVariantsOpensTheVariantList() throws Exception {
        Hamsavahini_CategoeryecardDataActivity_HH screen = open(catalogue("1", "Wedding", false), 2);
        // Row 0 of Wedding has variants, so its preview opens the catalogue again with catId
        // "varient".
        preview(screen, 0);
        Intent variants = nextStarted(screen);
        assertEquals("varient", variants.getStringExtra("catId"));
        Hamsavahini_CategoeryecardDataActivity_HH list = open(variants, 2);
        assertEquals(List.of(201, 204), ids(list.CategoryImgDatum));
    }

    @Test
    public void aPreviewOpensTheViewerWhereTheCardCanBeLiked() throws Exception {
        Hamsavahini_CategoeryecardDataActivity_HH screen = open(catalogue("2", "Birthday", false), 10);
        preview(screen, 0);
        Intent viewerIntent = nextStarted(screen);
        assertEquals(TiktokViewActivity.class.getName(), viewerIntent.getComponent().getClassName());
        TiktokViewActivity viewer = Robolectric.buildActivity(TiktokViewActivity.class, viewerIntent).setup().get();
        assertEquals("202", viewer.videoItems.get(0).templateid);
        // ViewPager2's first child is the RecyclerView that holds its pages, so row can lay it out
        // too.
        RecyclerView pages = (RecyclerView) ((ViewPager2) viewer.findViewById(R.id.viewpager)).getChildAt(0);
        row(pages, 0).findViewById(R.id.like_icon).performClick();
        // isLike turns true once the like reply comes, and the count then reads "1".
        await("the like", () -> viewer.videoItems.get(0).isLike);
        assertEquals("1", viewer.videoItems.get(0).videLike);
    }

    @Test
    public void aTemplateWithAFormOpensTheFormWhichRefusesAnEmptyMandatoryField() throws Exception {
        Hamsavahini_CategoeryecardDataActivity_HH screen = open(catalogue("1", "Wedding", false), 2);
        // Row 0 of Wedding has a form, so download opens it with the template as ecarddata.
        download(screen, 0);
        Intent formIntent = nextStarted(screen);
        assertEquals(EditWeddingDatamanuaEcardlNew.class.getName(), formIntent.getComponent().getClassName());
        assertEquals(Integer.valueOf(201), ((TemplateEcardCheck) formIntent.getSerializableExtra("ecarddata")).getTemplateID());

        EditWeddingDatamanuaEcardlNew form = Robolectric.buildActivity(EditWeddingDatamanuaEcardlNew.class, formIntent).setup().get();
        List<EditText> fields = new ArrayList<>();
        collect(form.findViewById(R.id.llManyImages), fields);
        // Only the first two fields are filled, and the third is left empty.
        fields.get(0).setText("Asha");
        fields.get(1).setText("Ravi");
        form.findViewById(R.id.btn_save).performClick();
        ShadowLooper.idleMainLooper();
        // No progress dialog and no started activity: the save stopped at the empty field.
        assertNull(form.progressDialog);
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aFilledFormSavesAndOpensThePosterEditorWithTheDownloadedTemplate() throws Exception {
        Hamsavahini_CategoeryecardDataActivity_HH screen = open(catalogue("1", "Wedding", false), 2);
        download(screen, 0);
        EditWeddingDatamanuaEcardlNew form = Robolectric.buildActivity(EditWeddingDatamanuaEcardlNew.class, nextStarted(screen)).setup().get();
        List<EditText> fields = new ArrayList<>();
        collect(form.findViewById(R.id.llManyImages), fields);
        fields.get(0).setText("Asha");
        fields.get(1).setText("Ravi");
        // The third field opens a date picker, and its positive button fills the field.
        fields.get(2).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.btn_save).performClick();

        Intent editor = nextStarted(form);
        assertEquals(Tatparaya_CreatePosterActivity_TT.class.getName(), editor.getComponent().getClassName());
        assertEquals("201", editor.getStringExtra("pos_id"));
        // The default passed is true, so this check shows the extra was set to false.
        assertFalse(editor.getBooleanExtra("ismlutipage", true));
        Ecardtemplatedata card = (Ecardtemplatedata) editor.getSerializableExtra("ecarddata");
        assertEquals("Asha", card.getTemplateEcardData().getFieldDetail().get(0).getFilldata());
        // zippath is a File for the unpacked template, which must hold PSDInfo.json.
        assertTrue(new File((File) editor.getSerializableExtra("zippath"), "PSDInfo.json").isFile());
    }

    @Test
    public void aTemplateWithoutAFormDownloadsUnzipsAndOpensThePosterEditor() throws Exception {
        Hamsavahini_CategoeryecardDataActivity_HH screen = open(catalogue("2", "Birthday", false), 10);
        // Birthday row 0, template 202, has no form, so download goes straight to the poster
        // editor.
        download(screen, 0);
        Intent editor = nextStarted(screen);
        assertEquals(Tatparaya_CreatePosterActivity_TT.class.getName(), editor.getComponent().getClassName());
        assertEquals("MY_TEMP", editor.getStringExtra("Temp_Type"));
        assertEquals(Integer.valueOf(202), ((Ecardtemplatedata) editor.getSerializableExtra("ecarddata")).getTemplateEcardData().getTemplateID());
        assertTrue(new File((File) editor.getSerializableExtra("zippath"), "PSDInfo.json").isFile());
    }

    @Test
    public void aMultiPageTemplateOpensTheMultiPageForm() throws Exception {
        // isMEcard true lists the multi-page template, and its form is expected to show more than
        // one child in llManyImages.
        Hamsavahini_CategoeryecardDataActivity_HH screen = open(catalogue("1", "Wedding", true), 1);
        download(screen, 0);
        Intent form = nextStarted(screen);
        assertEquals(EditWeddingDatamanuaEcardlNewmulti.class.getName(), form.getComponent().getClassName());
        EditWeddingDatamanuaEcardlNewmulti multi = Robolectric.buildActivity(EditWeddingDatamanuaEcardlNewmulti.class, form).setup().get();
        assertTrue(((ViewGroup) multi.findViewById(R.id.llManyImages)).getChildCount() > 1);
    }

    static void collect(View view, List<EditText> out) {
        // Walks the tree depth first and adds each EditText in child order, so index 0 is the
        // first field in the layout. An EditText is not a ViewGroup, so the walk stops there.
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
