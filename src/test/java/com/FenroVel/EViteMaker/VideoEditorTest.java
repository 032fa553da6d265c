package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.models.Dashbordata.DashBoardData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqDashBoard;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetCreationBoth;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateData;
import com.FenroVel.EViteMaker.models.TemplateData.FieldDetail;
import com.FenroVel.EViteMaker.models.Mycreation.Mycreationdata;
import com.shafi.basic_image_picker.activity.ImageUtilActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import backend.BackendServer;

/** The video-invite editor (issue 8) against the backend stand-in, opened as the template screens open it. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorTest {
    Application app;

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        new AppState(app);
        ReqDashBoard dashboard = new ReqDashBoard();
        dashboard.setDeviceID(AppState.deviceId);
        dashboard.setFavCatID(-1);
        dashboard.setFavLanguageID(-1);
        dashboard.setFavReligionID(-1);
        AppState.dashBoardData = MainApiProvider.createMainApi().getDashBoardDataNewAR2(dashboard).execute().body();
    }

    /** Loads template 101 as TemplateOpenCallback does and starts the editor with its intent. */
    ActivityController<EditWeddingDatamanualNew> openEditor(String userVideoReqId) throws Exception {
        ReqTemplateData request = new ReqTemplateData();
        request.setDeviceID(AppState.deviceId);
        request.setTemplateFileID(101);
        AppState.templateDetails = MainApiProvider.createMainApi().templateDataARNew1(request).execute().body();
        Intent intent = new Intent(app, EditWeddingDatamanualNew.class)
                .putExtra("Templateid", "101")
                .putExtra("videopath", AppState.templateDetails.getTemplateData().getHDVideoPath());
        if (userVideoReqId != null) {
            intent.putExtra("uservideoreqid", userVideoReqId);
        }
        return Robolectric.buildActivity(EditWeddingDatamanualNew.class, intent).setup();
    }

    /** The form row of the field with this id. */
    static View row(EditWeddingDatamanualNew editor, int fieldId) {
        LinearLayout container = editor.findViewById(R.id.edit_field_container);
        int index = 0;
        for (FieldDetail field : editor.fieldList) {
            if (field.getTemplateFieldID() == fieldId) {
                return container.getChildAt(index);
            }
            index++;
        }
        throw new AssertionError("no field " + fieldId);
    }

    static void type(EditWeddingDatamanualNew editor, int fieldId, String text) {
        ((EditText) row(editor, fieldId).findViewById(R.id.ed_1)).setText(text);
    }

    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    int creationCount() throws Exception {
        ReqGetCreationBoth request = new ReqGetCreationBoth();
        request.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        request.setDeviceID(AppState.deviceId);
        Mycreationdata reply = MainApiProvider.createMainApi().getCreationBoth(request).execute().body();
        return reply.getMyCreation() == null ? 0 : reply.getMyCreation().size();
    }

    void fillRequired(EditWeddingDatamanualNew editor) {
        type(editor, 1, "Anna");
        type(editor, 2, "Ben");
        type(editor, 5, "Lake View\nGardens");
        row(editor, 3).findViewById(R.id.ed_1).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 24);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void fillingTheFormAndSubmittingMakesTheCreationOnTheServer() throws Exception {
        EditWeddingDatamanualNew editor = openEditor(null).get();
        int before = creationCount();
        fillRequired(editor);
        row(editor, 4).findViewById(R.id.ed_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment time = editor.getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        time.requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        assertEquals("2026-12-24", editor.fieldList.get(2).getFilldata());
        assertTrue(editor.fieldList.get(3).getFilldata(), editor.fieldList.get(3).getFilldata().matches("\\d\\d:\\d\\d [AP]M"));

        editor.findViewById(R.id.edit_submit).performClick();
        idleUntil(() -> editor.isDialogShowing);
        assertEquals(before + 1, creationCount());
    }

    @Test
    public void anEmptyMandatoryFieldStopsTheSubmit() throws Exception {
        EditWeddingDatamanualNew editor = openEditor(null).get();
        int before = creationCount();
        type(editor, 1, "Anna");
        editor.findViewById(R.id.edit_submit).performClick();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, creationCount());
        assertEquals(View.GONE, editor.loadingView.getVisibility());
    }

    @Test
    public void aPickedPhotoIsUploadedIntoItsImageField() throws Exception {
        EditWeddingDatamanualNew editor = openEditor(null).get();
        View imageRow = row(editor, 6);
        imageRow.performClick();
        Intent pickerIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ImageUtilActivity.class.getName(), pickerIntent.getComponent().getClassName());

        File photo = new File(app.getCacheDir(), "couple.png");
        Files.copy(new File("src/main/res/drawable/ic_next.png").toPath(), photo.toPath());
        ActivityController<ImageUtilActivity> picker = Robolectric.buildActivity(ImageUtilActivity.class, pickerIntent).setup();
        Intent gallery = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        shadowOf(picker.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(picker.get().isFinishing());
        shadowOf(editor).receiveResult(pickerIntent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());

        FieldDetail field = editor.fieldList.get(5);
        idleUntil(() -> !field.getFilldata().isEmpty());
        assertNotNull(((ImageView) imageRow.findViewById(R.id.icon_profile_audio)).getDrawable());
        assertEquals(View.GONE, editor.loadingView.getVisibility());
    }
}
