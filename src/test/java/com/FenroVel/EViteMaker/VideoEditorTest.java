/*
 * Exercises the invite editor end to end: a template or a saved creation is fetched over
 * MainApiProvider into AppState.templateDetails, the editor is built from an intent carrying the
 * template id and video path, its form is filled through its field rows, and the outcome is
 * checked by asking the server for the user's creations and their re-edit data. The music flows
 * run the music screen, the device song list and the trimmer as real activities and hand each
 * result back through returnResult, using the intents recorded when they were started, including
 * the musicIntent field openMusic sets. Waits go through idleUntil, which polls the main looper
 * and a condition together.
 */
package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MusicSelectionActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN.Narayani_Song_List_NN;
import com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN.Narayani_Trim_NN;
import com.FenroVel.EViteMaker.models.MusicData.MusicClas;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateReEditReq;
import com.FenroVel.EViteMaker.models.TemplateData.TemplateDetails;

import app.dialogs.InfoDialog;
import app.dialogs.InviteOptionsDialog;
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
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetCreationBoth;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateData;
import com.FenroVel.EViteMaker.models.TemplateData.FieldDetail;
import com.FenroVel.EViteMaker.models.Mycreation.Mycreationdata;
import com.shafi.basic_image_picker.activity.ImageUtilActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.api.MainApiProvider;
import app.garvotec.AppState;

/** The video-invite editor against the backend stand-in, opened as the template screens open it. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorTest extends BackendTest {

    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        new AppState(app);
        // Every media source now reports a 40000 ms duration and no preparation delay, matching
        // the 40 s song the device-song test generates.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(40000, 0));
        // signIn gets AppState.deviceId, so it has to come after AppState is built on the line
        // above.
        signIn(AppState.deviceId);
    }

    /** Loads a template as TemplateOpenCallback does (or a creation as TemplateFetchCallback does) and starts the editor with its intent. */
    EditWeddingDatamanualNew openEditor(int templateId, Integer userVideoReqId) throws Exception {
        if (userVideoReqId == null) {
            ReqTemplateData request = new ReqTemplateData();
            request.setDeviceID(AppState.deviceId);
            request.setTemplateFileID(templateId);
            // The body goes straight into AppState.templateDetails; the intent below reads its HD
            // video path, so an empty answer ends in a NullPointerException there.
            AppState.templateDetails = MainApiProvider.createMainApi().templateDataARNew1(request).execute().body();
        } else {
            AppState.templateDetails = reEdit(userVideoReqId);
        }
        Intent intent = new Intent(app, EditWeddingDatamanualNew.class)
                .putExtra("Templateid", "" + templateId)
                .putExtra("videopath", AppState.templateDetails.getTemplateData().getHDVideoPath());
        if (userVideoReqId != null) {
            intent.putExtra("uservideoreqid", "" + userVideoReqId);
        }
        return Robolectric.buildActivity(EditWeddingDatamanualNew.class, intent).setup().get();
    }

    EditWeddingDatamanualNew openEditor(Integer userVideoReqId) throws Exception {
        return openEditor(101, userVideoReqId);
    }

    /** The server's copy of a creation, as the re-edit request returns it. */
    TemplateDetails reEdit(int userVideoReqId) throws Exception {
        ReqTemplateReEditReq request = new ReqTemplateReEditReq();
        // Reads the user id from AppState.dashBoardData, so it throws NullPointerException until
        // that has been filled.
        request.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        request.setUserVideoReqID(userVideoReqId);
        request.setDeviceID(AppState.deviceId);
        return MainApiProvider.createMainApi().templateReEditReqARNew2(request).execute().body();
    }

    int newestCreation() throws Exception {
        ReqGetCreationBoth request = new ReqGetCreationBoth();
        request.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        request.setDeviceID(AppState.deviceId);
        // The first entry of the returned list is taken as the newest; an empty list throws
        // IndexOutOfBoundsException.
        return MainApiProvider.createMainApi().getCreationBoth(request).execute().body().getMyCreation().get(0).getUserVideoReqID();
    }

    /** Submits the filled form and waits for the server's reply dialog. */
    void submit(EditWeddingDatamanualNew editor) throws InterruptedException {
        editor.findViewById(R.id.edit_submit).performClick();
        // Fails after idleUntil's 5 s if the flag never turns true, with the latest toast as the
        // failure message.
        idleUntil(() -> editor.isDialogShowing);
    }

    /** Opens the music screen from the editor as its Change Music button does. */
    Hamsavahini_MusicSelectionActivity_HH openMusic(EditWeddingDatamanualNew editor) throws InterruptedException {
        editor.findViewById(R.id.edit_change_music).performClick();
        // The start intent is kept in musicIntent because returnResult needs the very intent that
        // was started to find its request code.
        musicIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        Hamsavahini_MusicSelectionActivity_HH music = Robolectric.buildActivity(Hamsavahini_MusicSelectionActivity_HH.class, musicIntent).setup().get();
        idleUntil(() -> music.localAdapter != null);
        // One more idle after the adapter appears lets the list lay out its rows before tests look
        // up their holders.
        shadowOf(Looper.getMainLooper()).idle();
        return music;
    }

    Intent musicIntent;

    /** Hands a finished screen's result back to the one that started it. */
    static void returnResult(Activity from, Activity to, Intent started) {
        assertTrue(from.isFinishing());
        // Robolectric matches the given intent against the ones started for a result to find the
        // request code, then calls the receiver's onActivityResult with the sender's result code
        // and data.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The form row of the field with this id. */
    static View row(EditWeddingDatamanualNew editor, int fieldId) {
        LinearLayout container = editor.findViewById(R.id.edit_field_container);
        // Rows are matched by position: the container's children are taken to be in fieldList
        // order, one per field, so the photo test's field 6 at fieldList index 5 maps to the sixth
        // child.
        int index = 0;
        for (FieldDetail field : editor.fieldList) {
            if (field.getTemplateFieldID() == fieldId) {
                return container.getChildAt(index);
            }
            index++;
        }
        // An id missing from the form fails with an assertion rather than a null row.
        throw new AssertionError("no field " + fieldId);
    }

    /**
     * The cast throws ClassCastException if the row's ed_1 is not an EditText.
     */
    static void type(EditWeddingDatamanualNew editor, int fieldId, String text) {
        ((EditText) row(editor, fieldId).findViewById(R.id.ed_1)).setText(text);
    }

    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The condition is tested before each sleep, so a met condition costs no wait; 200 rounds
        // of 25 ms give up after 5 s.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On failure the message is the latest toast's text, which shows what the app last
        // reported, or null if none was shown.
        assertTrue(ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    int creationCount() throws Exception {
        ReqGetCreationBoth request = new ReqGetCreationBoth();
        request.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        request.setDeviceID(AppState.deviceId);
        Mycreationdata reply = MainApiProvider.createMainApi().getCreationBoth(request).execute().body();
        // A reply with no list counts as zero creations.
        return reply.getMyCreation() == null ? 0 : reply.getMyCreation().size();
    }

    void fillRequired(EditWeddingDatamanualNew editor) {
        type(editor, 1, "Anna");
        type(editor, 2, "Ben");
        type(editor, 5, "Lake View\nGardens");
        row(editor, 3).findViewById(R.id.ed_1).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0, so 11 means December and is stored as month 12, as the
        // first test's check of fieldList.get(2) shows.
        date.updateDate(2026, 11, 24);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle runs what the OK button's listener posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens template 103 from the home page's Birthday row, as the row's feed and its edit button do. */
    EditWeddingDatamanualNew openFromHomeFeed() throws Exception {
        int row = 0;
        // The loop has no bound: a dashboard without a Birthday category ends in
        // IndexOutOfBoundsException.
        while (!AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(row).getCategoryName().equals("Birthday")) {
            row++;
        }
        // All extras go as strings, including the row found above and the category id.
        Intent feedIntent = new Intent(app, Hamsavahini_TiktokViewActivity_HH.class).putExtra("isfrom", "1").putExtra("selectedrow", "" + row)
                .putExtra("selected", "0").putExtra("musicstatus", "1").putExtra("title", "Birthday").putExtra("catId", "2");
        Hamsavahini_TiktokViewActivity_HH feed = Robolectric.buildActivity(Hamsavahini_TiktokViewActivity_HH.class, feedIntent).setup().get();
        int position = 0;
        while (!feed.videoItems.get(position).templatefileid.equals("103")) {
            position++;
        }
        // Scrolling to the item gives it a holder; without it the lookup below could return null
        // for a row past the screen.
        feed.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        feed.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.editbtn).performClick();
        idleUntil(() -> shadowOf(feed).peekNextStartedActivity() != null);
        // The earlier peek only waited; this call takes the intent so it is not seen again.
        Intent editorIntent = shadowOf(feed).getNextStartedActivity();
        return Robolectric.buildActivity(EditWeddingDatamanualNew.class, editorIntent).setup().get();
    }

    @Test
    public void fillingTheFormAndSubmittingMakesTheCreationOnTheServer() throws Exception {
        EditWeddingDatamanualNew editor = openFromHomeFeed();
        // Counted after the editor opens but before submit, so the rise by one below is this
        // submit's creation.
        int before = creationCount();
        type(editor, 1, "Anna");
        type(editor, 2, "Ben");
        row(editor, 3).findViewById(R.id.ed_1).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 24);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(editor, 4).findViewById(R.id.ed_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The time picker is a fragment found by the tag it is shown with; no time is set, so OK
        // accepts the picker's starting time.
        Fragment time = editor.getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        time.requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        assertEquals("2026-12-24", editor.fieldList.get(2).getFilldata());
        // Only the shape of the time is checked, two-digit hours and minutes with AM or PM, for
        // example 09:30 PM, since the picked time is the picker's default.
        assertTrue(editor.fieldList.get(3).getFilldata(), editor.fieldList.get(3).getFilldata().matches("\\d\\d:\\d\\d [AP]M"));

        submit(editor);
        assertEquals(before + 1, creationCount());
        // Reading the creation back checks that the first field's typed text reached the server.
        assertEquals("Anna", reEdit(newestCreation()).getTemplateData().getFieldDetail().get(0).getFilldata());

        // The success dialog, then "Continue.." of the free-video dialog, opens the main screen on its downloads page.
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.edit_success_ok).performClick();
        InfoDialog choice = (InfoDialog) ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.option_no_layout).performClick();
        Intent main = shadowOf(editor).getNextStartedActivity();
        assertEquals(Hamsavahini_MainActivity_HH.class.getName(), main.getComponent().getClassName());
        assertEquals("download", main.getStringExtra("selectedrow"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aProTemplateShowsItsRewardedAdBeforeTheDownloads() throws Exception {
        // Opened by template id rather than through a feed; the date picker below is accepted with
        // its starting date.
        EditWeddingDatamanualNew editor = openEditor(102, null);
        type(editor, 1, "Anna");
        type(editor, 2, "Ben");
        row(editor, 3).findViewById(R.id.ed_1).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        submit(editor);
        Button watch = ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.edit_success_ok);
        assertEquals("Watch Ad", watch.getText().toString());
        watch.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof InfoDialog);
        ((InfoDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.option_no_layout).performClick();
        assertEquals("download", shadowOf(editor).getNextStartedActivity().getStringExtra("selectedrow"));
        // After the ad and the choice dialog, the editor's pending-ad flag must be cleared.
        assertFalse(editor.proAdPending);
    }

    @Test
    public void aCatalogueSongOrNoMusicGoesWithTheCreation() throws Exception {
        EditWeddingDatamanualNew editor = openEditor(null);
        fillRequired(editor);
        Hamsavahini_MusicSelectionActivity_HH music = openMusic(editor);
        // The second catalogue song; its row holder is found at the same position 1.
        MusicClas song = music.localAdapter.musics.get(1);
        View row = music.localRecycler.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.playbutton).performClick();
        // The file name comes from URLUtil.guessFileName on the song's URL inside
        // AppState.musicDirectory; selection is only tried once that file has bytes and the screen
        // lists a local file.
        File file = new File(AppState.musicDirectory + URLUtil.guessFileName(song.getMusicFilePath(), null, null));
        idleUntil(() -> file.length() > 0 && music.localFileNames.size() > 0);
        row.findViewById(R.id.buttonselect).performClick();
        returnResult(music, editor, musicIntent);
        assertEquals(song.getMusicName(), ((TextView) editor.findViewById(R.id.edit_music_name)).getText().toString());
        submit(editor);
        assertEquals(song.getMusicName(), reEdit(newestCreation()).getTemplateData().getSelectedMusicName());

        EditWeddingDatamanualNew again = openEditor(null);
        fillRequired(again);
        Hamsavahini_MusicSelectionActivity_HH none = openMusic(again);
        none.findViewById(R.id.layout_none_lay).performClick();
        returnResult(none, again, musicIntent);
        submit(again);
        // A creation without music is stored with music id -2, next to -1 for a device song in the
        // test below.
        assertEquals(Integer.valueOf(-2), reEdit(newestCreation()).getTemplateData().getSelectedMusicID());
    }

    /** A device music library of one song, as MediaStore lists it. */
    public static class DeviceSongs extends ContentProvider {
        /**
         * Static because Robolectric builds the provider itself; the test sets the path before
         * registering it.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection, so the nine values of the row fit only a
            // nine-column projection in this order; MatrixCursor.addRow throws
            // IllegalArgumentException on any other count.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The size column is read from the file at query time, so it follows whatever the test
            // generated.
            cursor.addRow(new Object[]{"Our Song", path, "our_song.mp3", "40000", "7", "2024", "Band", "" + new File(path).length(), "audio/mpeg"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aDeviceSongIsTrimmedUploadedAndSubmitted() throws Exception {
        File mp3 = new File(app.getCacheDir(), "our_song.mp3");
        // Needs an ffmpeg program on the PATH: it writes a 40 s 440 Hz sine at 128 kbit/s, about
        // 40 × 16000 = 640000 bytes, the same length the media player and the cursor report.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=40",
                "-b:a", "128k", mp3.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        DeviceSongs.path = mp3.getPath();
        // "media" is MediaStore's authority, so the song list's MediaStore queries reach
        // DeviceSongs.
        Robolectric.setupContentProvider(DeviceSongs.class, "media");
        // Picasso's own provider is registered under the application-id-based authority its
        // library manifest gives it.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.FenroVel.EViteMaker.com.squareup.picasso");
        // Reading audio needs this runtime permission on newer Android levels.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");

        EditWeddingDatamanualNew editor = openEditor(null);
        fillRequired(editor);
        Hamsavahini_MusicSelectionActivity_HH music = openMusic(editor);
        music.findViewById(R.id.layout_import_lay).performClick();
        Intent listIntent = shadowOf(music).getNextStartedActivityForResult().intent;
        Narayani_Song_List_NN list = Robolectric.buildActivity(Narayani_Song_List_NN.class, listIntent).setup().get();
        idleUntil(() -> list.songAdapter != null && list.songList.getChildCount() == 1);
        list.songList.getChildAt(0).performClick();
        Intent trimIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        Narayani_Trim_NN trim = Robolectric.buildActivity(Narayani_Trim_NN.class, trimIntent).setup().get();
        trim.findViewById(R.id.trim_done).performClick();
        File out = new File(AppState.selectedMusicPath);
        // The trimmed file must exist and be smaller than the 40 s source, so some audio was cut.
        assertTrue(out.length() > 0 && out.length() < mp3.length());

        // Results go back in reverse order of starting, each with the intent that started it:
        // trimmer to list, list to music screen, music screen to editor.
        returnResult(trim, list, trimIntent);
        returnResult(list, music, listIntent);
        returnResult(music, editor, musicIntent);
        // -1 marks the editor's music as the user's own file.
        assertEquals(-1, editor.musicId);
        submit(editor);
        assertEquals("Own music", reEdit(newestCreation()).getTemplateData().getSelectedMusicName());
    }

    @Test
    public void aCreationIsEditedAgainAndResubmitted() throws Exception {
        EditWeddingDatamanualNew first = openEditor(null);
        fillRequired(first);
        submit(first);
        int id = newestCreation();
        int before = creationCount();

        EditWeddingDatamanualNew editor = openEditor(id);
        // Reopening by creation id fills the form from the server's copy, so field 2 shows the
        // name typed at the first submit.
        assertEquals("Ben", ((EditText) row(editor, 2).findViewById(R.id.ed_1)).getText().toString());
        type(editor, 2, "Benjamin");
        editor.findViewById(R.id.edit_submit).performClick();
        // Submitting a re-edit first shows a choice dialog; its first option carries the submit
        // through.
        InviteOptionsDialog options = (InviteOptionsDialog) ShadowDialog.getLatestDialog();
        options.findViewById(R.id.invite_options_option_one_layout).performClick();
        idleUntil(() -> editor.isDialogShowing);
        // The count stays the same: resubmitting changes the existing creation instead of adding
        // one.
        assertEquals(before, creationCount());
        TemplateDetails again = reEdit(id);
        assertEquals("Benjamin", again.getTemplateData().getFieldDetail().get(1).getFilldata());
        // The trial count comes back one below the value held in AppState.templateDetails, for
        // example 3 there gives 2.
        assertEquals(Integer.valueOf(AppState.templateDetails.getTrial() - 1), again.getTrial());

        // Without the free WhatsApp video the success dialog goes straight to the downloads page.
        AppState.dashBoardData.getDashBoardData().setFreeVideoonWhatsApp(false);
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.edit_success_ok).performClick();
        assertEquals("download", shadowOf(editor).getNextStartedActivity().getStringExtra("selectedrow"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void anEmptyMandatoryFieldStopsTheSubmit() throws Exception {
        EditWeddingDatamanualNew editor = openEditor(null);
        int before = creationCount();
        type(editor, 1, "Anna");
        editor.findViewById(R.id.edit_submit).performClick();
        // The sleep and idle give any request that might start time to reach the server before the
        // count is checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, creationCount());
        assertEquals(View.GONE, editor.loadingView.getVisibility());
        // The snackbar's text is found by the Material library's own id inside the editor's views.
        TextView message = editor.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please Fill Groom Name", message.getText().toString());
    }

    @Test
    public void aPickedPhotoIsUploadedIntoItsImageField() throws Exception {
        EditWeddingDatamanualNew editor = openEditor(null);
        View imageRow = row(editor, 6);
        imageRow.performClick();
        Intent pickerIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ImageUtilActivity.class.getName(), pickerIntent.getComponent().getClassName());

        File photo = new File(app.getCacheDir(), "couple.png");
        // Any PNG will do; the relative path resolves from the module directory that unit tests
        // run in.
        Files.copy(new File("src/main/res/drawable/ic_next.png").toPath(), photo.toPath());
        ActivityController<ImageUtilActivity> picker = Robolectric.buildActivity(ImageUtilActivity.class, pickerIntent).setup();
        // The picker itself asks for a gallery pick; answering that request with the file's Uri
        // makes the picker finish with its own result.
        Intent gallery = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        shadowOf(picker.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(picker.get().isFinishing());
        // That result is forwarded to the editor with the intent that started the picker.
        shadowOf(editor).receiveResult(pickerIntent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());

        FieldDetail field = editor.fieldList.get(5);
        // Field id 6 is fieldList index 5; the wait ends once its fill data is no longer empty.
        idleUntil(() -> !field.getFilldata().isEmpty());
        assertNotNull(((ImageView) imageRow.findViewById(R.id.icon_profile_audio)).getDrawable());
        assertEquals(View.GONE, editor.loadingView.getVisibility());
    }
}
