/*
 * Tests the face and background tools against the test backend under Robolectric, using generated
 * PNGs: a plain background with a skin-coloured or other square. The face tests open the video
 * editor on template 101 and lay out its face list by hand. They walk a pick through the slot
 * dialog, the image picker and a faked gallery result, then wait with EcardTest.await for the slot
 * to be marked selected. The saved face crops, caricature and cropped images are decoded from disk
 * and checked by size, aspect and sampled pixel colours, using skin as the colour tolerance check.
 * The background dialog, the manual eraser and the crop screen are started on their own with a
 * photo path or Uri.
 */
package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.FenroVel.EViteMaker.EcardTest.await;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CropActivity_TT;
import com.FenroVel.EViteMaker.imagecroper.ManualBGRemoverActivity;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateData;
import com.shafi.basic_image_picker.activity.ImageUtilActivity;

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
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.garvotec.GarvotecDialog;

/** Face photos and backgrounds: face crops, the caricature upload, background removal, the crop screens. */
@RunWith(RobolectricTestRunner.class)
public class ImageToolsTest extends BackendTest {

    /** A PNG of the given size: a plain background with a filled square in the middle. */
    static File picture(String name, int width, int height, int background, int square) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background);
        Paint paint = new Paint();
        paint.setColor(square);
        // The square covers the middle half on each axis: for 600x400 it spans x 150 to 450 and y
        // 100 to 300, a 300x200 block.
        canvas.drawRect(width / 4f, height / 4f, width * 3 / 4f, height * 3 / 4f, paint);
        // Files are named in the cache dir, so a second call with the same name overwrites the
        // first.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the video editor on template 101 (its field 7 is a two-face caricature) as the template screens do. */
    static EditWeddingDatamanualNew openEditor() throws Exception {
        // The class has no setup method, so AppState is built and the device signed in here,
        // before the template request that uses AppState.deviceId.
        new AppState(RuntimeEnvironment.getApplication());
        signIn(AppState.deviceId);
        ReqTemplateData request = new ReqTemplateData();
        request.setDeviceID(AppState.deviceId);
        request.setTemplateFileID(101);
        // The template data is fetched synchronously and kept in AppState.templateDetails. The
        // editor intent takes its HD video path from it, and the caricature test later reads its
        // retake wait time.
        AppState.templateDetails = MainApiProvider.createMainApi().templateDataARNew1(request).execute().body();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditWeddingDatamanualNew.class)
                .putExtra("Templateid", "101").putExtra("videopath", AppState.templateDetails.getTemplateData().getHDVideoPath());
        return Robolectric.buildActivity(EditWeddingDatamanualNew.class, intent).setup().get();
    }

    /** Taps the caricature field's face slot, chooses the gallery and picks the photo there. */
    static void pickFace(EditWeddingDatamanualNew editor, int slot, File photo) {
        RecyclerView faces = editor.findViewById(R.id.garvotec_face_list);
        // The list is measured and laid out by hand at up to 1000x300 so that it has child views
        // for getChildAt to return.
        faces.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        faces.layout(0, 0, 1000, 300);
        faces.getChildAt(slot).performClick();
        // In the slot's dialog, the option_rate_layout view chooses the gallery; this starts the
        // picker for a result, which pickPhoto takes up.
        ShadowDialog.getLatestDialog().findViewById(R.id.option_rate_layout).performClick();
        pickPhoto(editor, photo);
    }

    /** Picks a face photo for each of the caricature field's two slots, then taps Make. */
    static void makeWithBothFaces(EditWeddingDatamanualNew editor) throws Exception {
        pickFace(editor, 0, picture("groom.png", 300, 300, Color.rgb(30, 60, 200), Color.rgb(224, 172, 140)));
        // Waiting for slot 0 before the second pick keeps the two picks apart, so the second
        // dialog and picker are the latest ones.
        await("the first face", () -> editor.imageUpdater.slots.get(0).isIsselected());
        pickFace(editor, 1, picture("bride.png", 300, 300, Color.rgb(30, 60, 200), Color.rgb(224, 172, 140)));
        await("both faces", () -> editor.imageUpdater.slots.get(1).isIsselected());
        // Both photos are the same 300x300 skin square on blue.
        editor.findViewById(R.id.garvotec_make).performClick();
    }

    /** On the picker screen the editor has just started, picks the photo the gallery hands back. */
    static void pickPhoto(Activity editor, File photo) {
        // The picker's intent is kept so the result can be returned under it.
        Intent pickerIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        ActivityController<ImageUtilActivity> picker = Robolectric.buildActivity(ImageUtilActivity.class, pickerIntent).setup();
        // The picker in turn starts the gallery for a result, answered on the next line with the
        // photo's file Uri.
        Intent gallery = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        shadowOf(picker.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker's result code and intent are forwarded to the editor by hand, under the
        // editor's original request.
        shadowOf(editor).receiveResult(pickerIntent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
    }

    static boolean skin(int color) {
        // Each channel must be within 30 of 224,172,140, the skin colour painted in the face
        // photos, so JPEG drift still passes. For example, 240,180,150 counts as skin, but
        // 200,140,100 does not, since blue is off by 40.
        return Math.abs(Color.red(color) - 224) < 30 && Math.abs(Color.green(color) - 172) < 30 && Math.abs(Color.blue(color) - 140) < 30;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void backgroundRemovalReturnsTheServersImageAndSavesAPng() throws Exception {
        // A 64x64 blue photo with a red square from 16 to 48 on each axis.
        File photo = picture("bg_photo.png", 64, 64, Color.BLUE, Color.RED);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] output = new String[1];
        // The callback stores style and path as "style:path"; style 3 here gives "3:" followed by
        // the saved path.
        GarvotecDialog dialog = new GarvotecDialog(3, photo.getAbsolutePath(), (style, path) -> output[0] = style + ":" + path);
        dialog.show(host.getSupportFragmentManager(), "bg");
        // The idle lets the dialog fragment create its views before its buttons are used.
        ShadowLooper.idleMainLooper();

        dialog.generateButton.performClick();
        // The button's text changing to the regenerate string marks the server's image as
        // received.
        await("the removed background", () -> dialog.generateButton.getText().toString().equals(host.getString(R.string.regenerate)));
        // The preview is ready once its corner pixel, blue in the photo, is transparent.
        await("the previews", () -> dialog.previewOne.getDrawable() != null && dialog.previewOne.getBitmap().getPixel(0, 0) == Color.TRANSPARENT);

        // A tap on statusText saves the picture and calls back with its path.
        dialog.statusText.performClick();
        await("the saved picture", () -> output[0] != null);
        assertTrue(output[0].startsWith("3:"));
        // substring(2) drops the "3:" prefix.
        File saved = new File(output[0].substring(2));
        Bitmap result = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertNotNull(result);
        assertTrue(saved.getName().endsWith(".png"));
        assertEquals(Color.TRANSPARENT, result.getPixel(0, 0));
        // The centre, 32,32, lies inside the red square, which must stay opaque and red.
        int centre = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        assertEquals(255, Color.alpha(centre));
        assertTrue(Color.red(centre) > 200 && Color.blue(centre) < 60);
    }

    @Test
    public void undoInTheManualEraserBringsTheErasedPartBack() throws Exception {
        // The whole photo is green, so any transparent pixel can only come from erasing.
        File photo = picture("erase_photo.png", 100, 100, Color.GREEN, Color.GREEN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualBGRemoverActivity.class).putExtra("bg_image_path", photo.getAbsolutePath());
        ManualBGRemoverActivity activity = Robolectric.buildActivity(ManualBGRemoverActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View canvas = activity.findViewById(R.id.drawView);
        // View pixels per bitmap pixel: if the view is 500 wide, scale is 5, and a touch at
        // 250,250 lands on bitmap pixel 50,50.
        float scale = canvas.getWidth() / 100f;

        // A tap with no moves erases a spot at the bitmap's centre.
        touch(canvas, MotionEvent.ACTION_DOWN, 50 * scale, 50 * scale);
        touch(canvas, MotionEvent.ACTION_UP, 50 * scale, 50 * scale);
        assertEquals(Color.TRANSPARENT, activity.currentBitmap.getPixel(50, 50));
        // The corner, far from the tap, stays untouched.
        assertEquals(Color.GREEN, activity.currentBitmap.getPixel(2, 2));

        // Undo brings back the erased centre and redo erases it again; currentBitmap is read after
        // each.
        activity.findViewById(R.id.undo).performClick();
        assertEquals(Color.GREEN, activity.currentBitmap.getPixel(50, 50));

        activity.findViewById(R.id.redo).performClick();
        assertEquals(Color.TRANSPARENT, activity.currentBitmap.getPixel(50, 50));

        activity.findViewById(R.id.apply).performClick();
        // Apply saves the result and finishes, so the finish is waited for.
        await("the saved result", () -> activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("bg_image_path"));
        assertEquals(Color.TRANSPARENT, saved.getPixel(50, 50));
        assertEquals(Color.GREEN, saved.getPixel(2, 2));
    }

    @Test
    public void aPhotoWithOneFaceFillsTheFaceSlotWithItsCroppedFace() throws Exception {
        // One skin-coloured 300x200 block on a 600x400 blue photo.
        File photo = picture("one_face.png", 600, 400, Color.rgb(30, 60, 200), Color.rgb(224, 172, 140));
        EditWeddingDatamanualNew editor = openEditor();
        // Slot 1 is picked, and slot 0 is checked at the end to stay unselected.
        pickFace(editor, 1, photo);
        await("the face crop", () -> editor.imageUpdater.slots.get(1).isIsselected());

        File saved = new File(editor.getFilesDir(), "GarvotecSaved/" + editor.imageUpdater.slots.get(1).getShortName() + ".jpg");
        Bitmap face = BitmapFactory.decodeFile(saved.getAbsolutePath());
        // The longest side is 256, and the aspect 300 / 200 = 1.5 gives about 256x171.
        assertEquals(256, Math.max(face.getWidth(), face.getHeight()));
        assertEquals(300 / 200f, face.getWidth() / (float) face.getHeight(), 0.05f);
        // Skin in both corners means the crop lies inside the square.
        assertTrue(skin(face.getPixel(2, 2)) && skin(face.getPixel(face.getWidth() - 3, face.getHeight() - 3)));
        assertEquals(saved.getAbsolutePath(), editor.imageUpdater.paths.get(1));
        assertTrue(!editor.imageUpdater.slots.get(0).isIsselected());
    }

    @Test
    public void aPhotoWithTwoFacesIsCroppedAndCheckedAgain() throws Exception {
        // Two 120x200 skin blocks, left and right, with 240 px of blue between them.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(30, 60, 200));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(224, 172, 140));
        canvas.drawRect(60, 100, 180, 300, paint);
        canvas.drawRect(420, 100, 540, 300, paint);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two_faces.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditWeddingDatamanualNew editor = openEditor();
        pickFace(editor, 0, photo);
        // The toast text is matched as it stands.
        await("the second check", () -> "Image Have Mutiple Face".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!editor.imageUpdater.slots.get(0).isIsselected());
    }

    @Test
    public void aPhotoWithNoFaceGoesToTheManualCrop() throws Exception {
        // A green square is not skin, so no face is found.
        File photo = picture("no_face.png", 600, 400, Color.rgb(30, 60, 200), Color.rgb(40, 200, 60));
        EditWeddingDatamanualNew editor = openEditor();
        pickFace(editor, 0, photo);
        await("the manual crop", () -> editor.imageUpdater.slots.get(0).isIsselected());

        Bitmap kept = BitmapFactory.decodeFile(editor.imageUpdater.paths.get(0));
        // 400x400, a square as large as the photo's shorter side.
        assertEquals(400, kept.getWidth());
        assertEquals(400, kept.getHeight());
    }

    /** The colour in the middle of what the face slot shows (a JPEG, so near the photo's), 0 while it shows nothing. */
    static int shown(EditWeddingDatamanualNew editor, int slot) {
        RecyclerView faces = editor.findViewById(R.id.garvotec_face_list);
        faces.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        faces.layout(0, 0, 1000, 300);
        android.graphics.drawable.Drawable picture = ((android.widget.ImageView) faces.getChildAt(slot)).getDrawable();
        // Before any photo shows, 0 is returned; all its channels are 0, so the red and green >
        // 200 waits below can't pass early.
        if (!(picture instanceof android.graphics.drawable.BitmapDrawable)) return 0;
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) picture).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void aFaceSlotPickedAgainShowsTheNewPhoto() throws Exception {
        EditWeddingDatamanualNew editor = openEditor();
        // The square has the background's colour, so the whole photo is one red.
        pickFace(editor, 0, picture("first.png", 600, 400, Color.RED, Color.RED));
        await("the first photo", () -> Color.red(shown(editor, 0)) > 200 && Color.green(shown(editor, 0)) < 60);
        // The second photo goes into the same slot; requiring red < 60 rules out the first photo
        // still showing.
        pickFace(editor, 0, picture("second.png", 600, 400, Color.GREEN, Color.GREEN));
        await("the second photo", () -> Color.green(shown(editor, 0)) > 200 && Color.red(shown(editor, 0)) < 60);
    }

    @Test
    public void theCaricatureUploadReturnsTheServersImageAndARetakeWaitsOutItsCountdown() throws Exception {
        EditWeddingDatamanualNew editor = openEditor();
        makeWithBothFaces(editor);

        // A tap on firstLabel uploads the two faces for the caricature.
        editor.binding.firstLabel.performClick();
        await("the caricature", () -> editor.binding.previewButton.getDrawable() != null);
        File saved = new File(editor.getFilesDir(), "GarvotecSaved/" + editor.selectedFileName);
        Bitmap caricature = BitmapFactory.decodeFile(saved.getAbsolutePath());
        // At 512x256, the points 128,128 and 384,128 are the centres of the left and right
        // 256-pixel halves, and both must be skin.
        assertEquals(256, caricature.getHeight());
        assertEquals(512, caricature.getWidth());
        assertTrue(skin(caricature.getPixel(128, 128)) && skin(caricature.getPixel(384, 128)));
        assertEquals(View.VISIBLE, editor.binding.retryText.getVisibility());
        // During the countdown the retake button is either disabled or hidden.
        assertTrue(!editor.binding.retakeButton.isEnabled() || editor.binding.retakeButton.getVisibility() != View.VISIBLE);

        // Advances the main looper's clock to 2 s before the retake wait time ends, so the
        // countdown is still running.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppState.templateDetails.getTemplateData().getReTakeWaitTime() - 2));
        assertTrue(editor.binding.retryText.getText().toString().startsWith("You can Retry After: "));
        assertEquals(View.GONE, editor.binding.retakeButton.getVisibility());
        // Three more seconds pass the end of the wait by 1 s.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, editor.binding.retakeButton.getVisibility());
        assertTrue(editor.binding.retakeButton.isEnabled());
        assertEquals(View.GONE, editor.binding.retryText.getVisibility());

        // A tap on secondLabel applies the caricature to fieldList index 6, the seventh field.
        editor.binding.secondLabel.performClick();
        assertEquals(editor.selectedFileName, editor.fieldList.get(6).getFilldata());
        assertNotNull(editor.previewView.getDrawable());
    }

    @Test
    public void theChosenCaricatureStyleIsTheOneTheUploadMakes() throws Exception {
        EditWeddingDatamanualNew editor = openEditor();
        makeWithBothFaces(editor);
        RecyclerView styles = editor.binding.secondList;
        styles.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        // Laid out by hand so the style rows exist as children.
        styles.layout(0, 0, 1000, 300);
        // The second style row is tapped, and its ID is read from the same index of the field's
        // list.
        styles.getChildAt(1).performClick();
        int chosen = editor.fieldList.get(6).getSimilarGarvoTecDetail().get(1).getSimilarGarvotecID();

        editor.binding.firstLabel.performClick();
        // The saved name ends with "_" and the chosen ID, for example "_5.png" for ID 5.
        await("the caricature", () -> editor.selectedFileName != null && editor.selectedFileName.endsWith("_" + chosen + ".png"));
    }

    @Test
    public void aCropToAFixedRatioReturnsAnImageOfThatRatio() throws Exception {
        // A 300x200 yellow photo with a blue square.
        File photo = picture("crop_photo.png", 300, 200, Color.YELLOW, Color.BLUE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tatparaya_CropActivity_TT.class).setData(Uri.fromFile(photo));
        Tatparaya_CropActivity_TT activity = Robolectric.buildActivity(Tatparaya_CropActivity_TT.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // The ratio14 view sets the ratio, then crop_done crops and returns the result.
        activity.findViewById(R.id.ratio14).performClick();
        activity.findViewById(R.id.crop_done).performClick();
        await("the cropped picture", () -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getData().getPath());
        // width / height must be 9 / 16 = 0.5625, within 0.02.
        assertEquals(9 / 16f, cropped.getWidth() / (float) cropped.getHeight(), 0.02f);
    }
}
