/*
 * Robolectric tests that drive the poster editor through the gestures and dialogs a user would
 * produce. Each test opens template 202 with the static helpers borrowed from PosterEditorTest,
 * acts on the screen, and checks the resulting layer views. Other screens (stickers, backgrounds,
 * cropping, styles) are built directly from the intents the editor started, and their results are
 * handed back through the shadow activity. Asynchronous work is flushed by idling the main looper
 * or by waitFor, which is polled until its lambda returns a non-null view. Local helpers
 * synthesise touches, write small solid PNG files and read back background pixels and selected
 * layers.
 */
package com.FenroVel.EViteMaker;

import static com.FenroVel.EViteMaker.PosterEditorTest.layers;
import static com.FenroVel.EViteMaker.PosterEditorTest.openTemplate;
import static com.FenroVel.EViteMaker.PosterEditorTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_BackgroundImageActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_GarvotecActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_StickerActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_StickerView_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.dialogs.ImageOptionsDialog;
import app.garvotec.AppState;
import app.garvotec.GarvotecDialog;

/** Editing a poster in the editor: texts, stickers, the background and the layers panel. */
@RunWith(RobolectricTestRunner.class)
public class PosterEditingTest extends BackendTest {

    /**
     * Sends one synthetic touch to the view, using the same time for the down time and the event
     * time, then idles the main looper so work posted by the handler (moves, relayouts, undo
     * snapshots) runs before the caller asserts.
     */
    private static void touch(View view, int action, float rawX, float rawY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the MotionEvent pool once dispatched, so a down, move, up
        // sequence needs three calls.
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the topmost text layer, the last in the list from layers; it throws if the page has
     * no text, because index size-1 is then -1.
     */
    private static Tatparaya_AutofitTextRel_TT lastText(Tatparaya_CreatePosterActivity_TT editor) {
        List<Tatparaya_AutofitTextRel_TT> texts = layers(editor, Tatparaya_AutofitTextRel_TT.class);
        return texts.get(texts.size() - 1);
    }

    /**
     * Writes a 60x60 bitmap filled with one colour as a PNG in the app cache and returns the file.
     * PNG is lossless, so any pixel decoded from it equals color exactly. A second call with the
     * same name overwrites the file.
     */
    private static File png(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A text typed into the add-text dialog joins the page; font, size (its corner handle) and colour change it; undo and redo step back and forth (a phone-sized screen, so the text box has room to grow). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTextIsAddedStyledUndoneAndRedone() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = openTemplate(202);
        // Counts the text layers first, so the check after the add does not depend on how many
        // texts template 202 already has.
        int before = layers(editor, Tatparaya_AutofitTextRel_TT.class).size();
        editor.findViewById(R.id.add_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.Tatparaya_edt_text)).setText("Happy Day\n");
        // The trailing newline typed above does not reach the layer, as the equality with "Happy
        // Day" shows.
        dialog.findViewById(R.id.Tatparaya_btn_add).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, layers(editor, Tatparaya_AutofitTextRel_TT.class).size());
        Tatparaya_AutofitTextRel_TT text = lastText(editor);
        assertEquals("Happy Day", text.getText());
        // Remembers the starting colour so the undo below can be shown to restore it.
        int white = text.getTextColor();

        GridView fonts = editor.findViewById(R.id.gridFonts);
        // getView builds the third cell of the font grid, and clicking its label applies that font
        // to the selected text.
        fonts.getAdapter().getView(2, null, fonts).findViewById(R.id.grid_item_label).performClick();
        assertEquals("Montserrat-Medium.ttf", text.getFontName());

        float size = text.Tatparaya_text_iv.getTextSize();
        int width = text.getLayoutParams().width;
        // Child 1 of the text layer is the corner handle. Dragging it from (200,200) to (300,300)
        // adds dx = 100 to the layout width, so the expected width is width + 100.
        View corner = text.getChildAt(1);
        touch(corner, MotionEvent.ACTION_DOWN, 200, 200);
        touch(corner, MotionEvent.ACTION_MOVE, 300, 300);
        touch(corner, MotionEvent.ACTION_UP, 300, 300);
        // Idling 100 ms lets delayed fitting run, so the text size is read after it grows with the
        // box.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(width + 100, text.getLayoutParams().width);
        float bigger = text.Tatparaya_text_iv.getTextSize();
        assertTrue(bigger > size);

        editor.findViewById(R.id.Tatparaya_txtColorsControl).performClick();
        ShadowLooper.idleMainLooper();
        View strip = editor.findViewById(R.id.horizontal_picker);
        // The x coordinate is 7.5/29 of the strip width, which is the middle of the eighth of 29
        // equal spans and keeps the touch off a span border. For a 290 px strip it is 75 px,
        // inside the span from 70 to 80.
        touch(strip, MotionEvent.ACTION_UP, strip.getWidth() * 7.5f / 29, 1);
        assertEquals(Color.parseColor("#ffd700"), text.getTextColor());

        editor.findViewById(R.id.btnUndo).performClick();
        // Undo replaces the layer with a new view, so the wait ends once lastText no longer
        // returns the original object.
        waitFor(() -> lastText(editor) != text ? editor.getWindow().getDecorView() : null);
        assertEquals("Happy Day", lastText(editor).getText());
        assertEquals(white, lastText(editor).getTextColor());
        assertEquals("Montserrat-Medium.ttf", lastText(editor).getFontName());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Only the colour steps back: the font and the enlarged size (within 0.5 px) survive the
        // undo.
        assertEquals(bigger, lastText(editor).Tatparaya_text_iv.getTextSize(), 0.5f);

        // Kept so the redo wait can notice when this view is replaced in turn.
        Tatparaya_AutofitTextRel_TT undone = lastText(editor);
        editor.findViewById(R.id.btnRedo).performClick();
        waitFor(() -> lastText(editor) != undone ? editor.getWindow().getDecorView() : null);
        assertEquals(Color.parseColor("#ffd700"), lastText(editor).getTextColor());
    }

    /** The sticker button opens the sticker screen; its sticker comes back, is dragged, turned by its handle and deleted. */
    @Test
    public void aStickerIsAddedMovedRotatedAndDeleted() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = openTemplate(202);
        editor.findViewById(R.id.add_sticker).performClick();
        // Pops the intent the editor started for a result, which lets the test check its target
        // class and request code.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Tatparaya_StickerActivity_TT.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1002, pick.requestCode);
        File file = png("sticker_heart.png", Color.RED);
        // Delivers the sticker screen's answer straight to the editor's onActivityResult: the PNG
        // path under st_path and an empty st_color.
        Shadows.shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("st_path", file.getPath()).putExtra("st_color", ""));
        // The template already holds one sticker layer, so a count of 2 means the new one has
        // arrived. It sits at index 1.
        waitFor(() -> layers(editor, Tatparaya_StickerView_TT.class).size() == 2 ? editor.getWindow().getDecorView() : null);
        Tatparaya_StickerView_TT sticker = layers(editor, Tatparaya_StickerView_TT.class).get(1);

        float x = sticker.getX();
        touch(sticker, MotionEvent.ACTION_DOWN, 100, 100);
        touch(sticker, MotionEvent.ACTION_MOVE, 140, 130);
        touch(sticker, MotionEvent.ACTION_UP, 140, 130);
        // The finger moves from (100,100) to (140,130), so the sticker's x must grow by 40.
        assertEquals(x + 40, sticker.getX(), 0.5f);

        View rotate = sticker.findViewById(R.id.rotate_iv);
        android.graphics.Rect box = new android.graphics.Rect();
        sticker.getGlobalVisibleRect(box);
        // The drag runs from 100 px right of the sticker's centre to 100 px right and 100 px down,
        // an angle of atan2(100, 100) = 45 degrees around the centre.
        touch(rotate, MotionEvent.ACTION_DOWN, box.centerX() + 100, box.centerY());
        touch(rotate, MotionEvent.ACTION_MOVE, box.centerX() + 100, box.centerY() + 100);
        touch(rotate, MotionEvent.ACTION_UP, box.centerX() + 100, box.centerY() + 100);
        // Adding 360 and taking the remainder maps an equal negative angle onto the same range,
        // for example -315 to 45.
        assertEquals(45f, (sticker.getRotation() + 360) % 360, 1f);

        sticker.findViewById(R.id.delete_iv).performClick();
        // Idling a full second lets any delayed removal finish before the count drops back from 2
        // to 1.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, layers(editor, Tatparaya_StickerView_TT.class).size());
    }

    /**
     * Reads the centre pixel of the background ImageView's bitmap. It throws a ClassCastException
     * if the drawable is not a BitmapDrawable.
     */
    private static int backgroundPixel(Tatparaya_CreatePosterActivity_TT editor) {
        ImageView background = editor.findViewById(R.id.backgroundImage);
        Bitmap bitmap = ((BitmapDrawable) background.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The background takes the colour chosen in the colour dialog, then a picture chosen on the background screen from the server's categories. */
    @Test
    public void theBackgroundBecomesAColourThenAPickedImage() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = openTemplate(202);
        editor.findViewById(R.id.btnColorBackgroundPic).performClick();
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms the colour dialog without choosing anything, so the asserted colour is the one
        // the dialog applies by default.
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Color.parseColor("#4149b6"), backgroundPixel(editor));

        editor.findViewById(R.id.select_backgnd).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1001, pick.requestCode);
        // setup() takes the background screen built from the editor's own intent through create,
        // start and resume, so it loads its categories as it would on a device.
        Tatparaya_BackgroundImageActivity_TT screen = Robolectric.buildActivity(Tatparaya_BackgroundImageActivity_TT.class, pick.intent).setup().get();
        RecyclerView categories = screen.findViewById(R.id.MRecyclerView);
        // Rows appear only after the category reply, so the first row is polled for.
        View row = waitFor(() -> categories.getChildCount() == 0 ? null : categories.getChildAt(0));
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("FLORAL", ((TextView) row.findViewById(R.id.Tatparaya_text)).getText().toString());
        row.findViewById(R.id.Tatparaya_see_more).performClick();
        // The inner list of pictures exists only after see-more opens it, so the lambda checks for
        // a missing view as well as an empty one.
        View first = waitFor(() -> screen.findViewById(R.id.recyclerView) == null || ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildCount() == 0
                ? null : ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0));
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        first.performClick();
        // Tapping a picture ends the screen, and finishing marks the point where its result code
        // and intent are set.
        waitFor(() -> screen.isFinishing() ? first : null);
        Intent chosen = Shadows.shadowOf(screen).getResultIntent();
        Shadows.shadowOf(editor).receiveResult(pick.intent, Shadows.shadowOf(screen).getResultCode(), chosen);
        ShadowLooper.idleMainLooper();
        // The result carries the downloaded picture's file path under "profile". Its centre pixel
        // must equal the new background's centre pixel.
        Bitmap served = BitmapFactory.decodeFile(chosen.getStringExtra("profile"));
        assertEquals(served.getPixel(served.getWidth() / 2, served.getHeight() / 2), backgroundPixel(editor));
    }

    /** Adds a sticker as the sticker screen hands it back, taps a text, then taps the sticker to select it again. */
    private static Tatparaya_StickerView_TT selectedSticker(Tatparaya_CreatePosterActivity_TT editor) throws Exception {
        // Starts the sticker screen directly with request code 1002, the same code the sticker
        // button uses in the test above, so the result takes the editor's sticker path.
        Intent pick = new Intent(editor, Tatparaya_StickerActivity_TT.class);
        editor.startActivityForResult(pick, 1002);
        Shadows.shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("st_path", png("sticker_blue.png", Color.BLUE).getPath()).putExtra("st_color", ""));
        waitFor(() -> layers(editor, Tatparaya_StickerView_TT.class).size() == 2 ? editor.getWindow().getDecorView() : null);
        Tatparaya_StickerView_TT sticker = layers(editor, Tatparaya_StickerView_TT.class).get(1);
        View text = layers(editor, Tatparaya_AutofitTextRel_TT.class).get(0);
        // Tapping a text first hides the new sticker's border, which proves the later tap on the
        // sticker is what selects it.
        touch(text, MotionEvent.ACTION_DOWN, 50, 50);
        touch(text, MotionEvent.ACTION_UP, 50, 50);
        assertFalse(sticker.getBorderVisbilty());
        touch(sticker, MotionEvent.ACTION_DOWN, 50, 50);
        touch(sticker, MotionEvent.ACTION_UP, 50, 50);
        assertTrue(sticker.getBorderVisbilty());
        return sticker;
    }

    /** The background-removal (cut-out) dialog the editor shows, or null. */
    private static GarvotecDialog cutOut(Tatparaya_CreatePosterActivity_TT editor) {
        // Finds the cut-out dialog by its fragment tag. The cast throws if another fragment type
        // holds that tag, and the result is null when no fragment has it.
        return (GarvotecDialog) editor.getSupportFragmentManager().findFragmentByTag("");
    }

    /** The photo button opens the photo dialog; the gallery's photo, through the crop and the cut-out dialog, joins the page. */
    @Test
    public void thePhotoButtonAddsAPickedPhotoToThePage() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = openTemplate(202);
        editor.findViewById(R.id.lin_select_artwork).performClick();
        // Chooses the gallery entry in the photo dialog that the artwork button just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.lay_gallery).performClick();
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(807, gallery.requestCode);
        // Answers the gallery request with a file Uri of a magenta PNG, which makes the editor
        // start the crop screen next.
        Shadows.shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("photo.png", Color.MAGENTA))));
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        // Running UCropActivity through setup lets it produce its own result code and intent,
        // which are then forwarded unchanged.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        Shadows.shadowOf(editor).receiveResult(crop.intent, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());
        // the preview shows the cropped photo (not its placeholder) once it is loaded
        waitFor(() -> cutOut(editor) != null && cutOut(editor).preview != null && cutOut(editor).preview.getBitmap() != null
                && cutOut(editor).preview.getBitmap().getPixel(0, 0) == Color.MAGENTA ? editor.getWindow().getDecorView() : null);
        GarvotecDialog cutOut = cutOut(editor);
        // Tapping the dialog's status text hands the cut-out image to the page as a new sticker
        // layer.
        cutOut.statusText.performClick();
        waitFor(() -> layers(editor, Tatparaya_StickerView_TT.class).size() == 2 ? editor.getWindow().getDecorView() : null);
        Bitmap added = layers(editor, Tatparaya_StickerView_TT.class).get(1).getMainImageBitmap();
        // Magenta at the centre shows the gallery photo itself, not a placeholder, went through
        // the crop and the cut-out dialog.
        assertEquals(Color.MAGENTA, added.getPixel(added.getWidth() / 2, added.getHeight() / 2));
    }

    /** The sticker panel's edit opens the background removal on the selected sticker's picture. */
    @Test
    public void theStickerEditOpensBackgroundRemoval() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = openTemplate(202);
        Tatparaya_StickerView_TT sticker = selectedSticker(editor);
        // With a sticker selected, the edit entry of the sticker panel shows the cut-out dialog.
        editor.findViewById(R.id.lay_edit).performClick();
        ShadowLooper.idleMainLooper();
        GarvotecDialog removal = cutOut(editor);
        assertTrue(removal.isVisible());
        // sameAs compares size, config and every pixel, so the dialog's static bitmap must hold
        // the selected sticker's exact picture.
        assertTrue(GarvotecDialog.backgroundBitmap.sameAs(sticker.getMainImageBitmap()));
    }

    /** The sticker panel's crop hands the selected sticker's picture to the crop screen. */
    @Test
    public void theStickerCropOpensTheCropScreen() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = openTemplate(202);
        Tatparaya_StickerView_TT sticker = selectedSticker(editor);
        editor.findViewById(R.id.lay_crop).performClick();
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen reads its input from a file Uri. Decoding that file and matching widths
        // shows the sticker's picture was written out for it.
        Uri input = crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Bitmap handed = BitmapFactory.decodeFile(input.getPath());
        assertEquals(sticker.getMainImageBitmap().getWidth(), handed.getWidth());
    }

    /** The layers panel lists the page's layers; dragging the top row down puts that layer behind the next; a lock stops its drag. */
    @Test
    public void layersAreReorderedAndLocked() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = openTemplate(202);
        // The page is a static field of the editor. Its last child is drawn on top, so top and
        // second below are the two front layers.
        ViewGroup page = Tatparaya_CreatePosterActivity_TT.Tatparaya_stickerLayout;
        editor.findViewById(R.id.Tatparaya_rel_controller).performClick();
        // Idling a second lets the layers panel open and fill its drag list before its rows are
        // read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layerContainer).getVisibility());
        RecyclerView rows = ((com.woxthebox.draglistview.DragListView) editor.findViewById(R.id.tatparaya_drag_list_view)).getRecyclerView();
        waitFor(() -> rows.getChildCount() > 1 ? rows : null);
        View top = page.getChildAt(page.getChildCount() - 1);
        View second = page.getChildAt(page.getChildCount() - 2);

        View handle = rows.getChildAt(0).findViewById(R.id.tatparaya_layers_image_move);
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        int[] list = new int[2];
        rows.getLocationInWindow(list);
        // Converts the centre of the first row's move handle into the list's own coordinates by
        // subtracting the two window positions, since the list receives these events directly.
        float hx = at[0] - list[0] + handle.getWidth() / 2f, hy = at[1] - list[1] + handle.getHeight() / 2f;
        int step = rows.getChildAt(0).getHeight();
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, hx, hy, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves of 0.4 row heights (1.6 rows in all), 20 ms apart with the looper idled
            // between them, let the drag list notice a long press and scroll the row below the
            // next one.
            rows.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, hx, hy + step * 0.4f * i, 0));
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, hx, hy + step * 1.6f, 0));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // Dropping the top row under the second swaps the two front children of the page, so the
        // old second layer is now last.
        assertEquals(second, page.getChildAt(page.getChildCount() - 1));
        assertEquals(top, page.getChildAt(page.getChildCount() - 2));

        Tatparaya_AutofitTextRel_TT text = layers(editor, Tatparaya_AutofitTextRel_TT.class).get(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder row = rows.getChildViewHolder(rows.getChildAt(i));
            // Each drag-list item is a Pair whose second element is the page view. Only the row
            // bound to the first text gets its lock tapped.
            if (((androidx.core.util.Pair<?, ?>) ((com.woxthebox.draglistview.DragItemAdapter<?, ?>) rows.getAdapter()).getItemList().get(row.getBindingAdapterPosition())).second == text) {
                row.itemView.findViewById(R.id.tatparaya_layers_image_lock).performClick();
            }
        }
        // Locking clears the text's multi-touch flag, so the 50 px drag that follows must leave x
        // unchanged within 0.01.
        assertFalse(text.isMultiTouchEnabled);
        float x = text.getX();
        touch(text, MotionEvent.ACTION_DOWN, 100, 100);
        touch(text, MotionEvent.ACTION_MOVE, 150, 100);
        touch(text, MotionEvent.ACTION_UP, 150, 100);
        assertEquals(x, text.getX(), 0.01f);
    }

    /** Drags a seek bar as a finger does, to the given share of its track. */
    private static void slide(Tatparaya_CreatePosterActivity_TT editor, int bar, float share) {
        // Idles 50 ms first so the panel just opened has laid out the bar, and the assertion
        // checks that it is shown with a width.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        SeekBar seek = editor.findViewById(bar);
        assertTrue(seek.isShown() && seek.getWidth() > 0);
        // The touch x lies share of the way along the track between the paddings. For a 300 px bar
        // with 16 px padding on each side, share 0.5 gives 16 + 0.5 * 268 = 150.
        float x = seek.getPaddingLeft() + share * (seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight());
        touch(seek, MotionEvent.ACTION_DOWN, x, seek.getHeight() / 2f);
        touch(seek, MotionEvent.ACTION_UP, x, seek.getHeight() / 2f);
    }

    /** The text panel's sliders style the tapped text: opacity, shadow, fill opacity, letter and line spacing; another text keeps its look. */
    @Test
    public void theTextPanelsSlidersStyleTheTappedText() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = openTemplate(202);
        Tatparaya_AutofitTextRel_TT text = layers(editor, Tatparaya_AutofitTextRel_TT.class).get(0);
        Tatparaya_AutofitTextRel_TT other = layers(editor, Tatparaya_AutofitTextRel_TT.class).get(1);
        // The second text's colour is kept so the end of the test can show the sliders styled only
        // the tapped text.
        int otherColour = other.Tatparaya_text_iv.getCurrentTextColor();
        touch(text, MotionEvent.ACTION_DOWN, 50, 50);
        touch(text, MotionEvent.ACTION_UP, 50, 50);

        editor.findViewById(R.id.Tatparaya_txtColorsControl).performClick();
        slide(editor, R.id.verticalSeekBar, 0.5f);
        // Half of the track gives an alpha near 255 * 0.5, rounded to 128, within 4.
        assertEquals(128, Color.alpha(text.Tatparaya_text_iv.getCurrentTextColor()), 4);
        editor.findViewById(R.id.Tatparaya_txtShadowControl).performClick();
        slide(editor, R.id.seekBarShadow, 0.2f);
        assertEquals(20, text.Tatparaya_text_iv.getShadowRadius(), 1);
        editor.findViewById(R.id.Tatparaya_txtBgControl).performClick();
        slide(editor, R.id.seekBar3, 0.5f);
        // Half of the fill-opacity track gives the text view's background colour an alpha near
        // 128, within 3.
        assertEquals(128, Color.alpha(((ColorDrawable) text.Tatparaya_text_iv.getBackground()).getColor()), 3);
        editor.findViewById(R.id.Tatparaya_layFontsSpacing).performClick();
        slide(editor, R.id.seek_letterSpacing, 0.31f);
        assertEquals(0.1f, text.Tatparaya_text_iv.getLetterSpacing(), 0.011f);
        slide(editor, R.id.seek_lineSpacing, 0.41f);
        assertEquals(20, text.Tatparaya_text_iv.getLineSpacingExtra(), 1);
        // The untouched text keeps its colour and has no letter spacing, so the sliders act only
        // on the selected layer.
        assertEquals(otherColour, other.Tatparaya_text_iv.getCurrentTextColor());
        assertEquals(0, other.Tatparaya_text_iv.getLetterSpacing(), 0.001f);
    }

    /** The caricature tool: a style from the style screen joins the card and opens the caricature sheet; faces picked into its slots come back from the server as the caricature, which Apply puts on the card. */
    @Test
    public void theCaricatureToolMakesACaricatureOfPickedFaces() throws Exception {
        Tatparaya_CreatePosterActivity_TT editor = openTemplate(202);
        // Creates the editor's sticker directory before the caricature flow, which writes files
        // there.
        editor.Tatparaya_makeStickerDir();
        editor.findViewById(R.id.addcaricature).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        Tatparaya_GarvotecActivity_TT styles = Robolectric.buildActivity(Tatparaya_GarvotecActivity_TT.class, pick.intent).setup().get();
        RecyclerView rows = styles.findViewById(R.id.MRecyclerView);
        RecyclerView row = (RecyclerView) waitFor(() -> rows.getChildCount() == 0 ? null : rows.getChildAt(0).findViewById(R.id.recycler_view));
        // Downloads the first style of the first row. The wait below ends once both the download
        // icon and the progress bar are gone.
        waitFor(() -> row.getChildCount() == 0 ? null : row.getChildAt(0)).findViewById(R.id.img_download).performClick();
        waitFor(() -> row.getChildAt(0).findViewById(R.id.img_download).getVisibility() == View.GONE
                && row.getChildAt(0).findViewById(R.id.progressbar).getVisibility() == View.GONE ? row : null);
        // Tapping the downloaded picture chooses it and sets the styles screen's result, which is
        // then forwarded to the editor.
        row.getChildAt(0).findViewById(R.id.imageview_pic).performClick();
        Shadows.shadowOf(editor).receiveResult(pick.intent, Shadows.shadowOf(styles).getResultCode(), Shadows.shadowOf(styles).getResultIntent());

        // The caricature sheet is kept in the editor's exitDialog field, and the wait ends once it
        // is showing.
        waitFor(() -> editor.exitDialog != null && editor.exitDialog.isShowing() ? editor.exitDialog.cameraOption : null);
        ImageOptionsDialog sheet = editor.exitDialog;
        assertTrue(sheet.cameraOption.isShown() && sheet.deleteOption.isShown() && sheet.removeOption.isShown());
        // Before any caricature is made the sheet hides galleryOption and shows the other three
        // options.
        assertFalse(sheet.galleryOption.isShown());
        RecyclerView faces = sheet.recyclerView;
        Tatparaya_CreatePosterActivity_TT.CustomAdapter slots = (Tatparaya_CreatePosterActivity_TT.CustomAdapter) faces.getAdapter();
        assertEquals(2, slots.getItemCount());
        for (int i = 0; i < 2; i++) {
            // A per-iteration copy of i, because the waitFor lambda may only capture an
            // effectively final variable.
            int slot = i;
            faces.getChildAt(slot).findViewById(R.id.imgGarvotec).performClick();
            // Each slot is filled with a 300x300 picture built from two colours by ImageToolsTest,
            // picked the way its pickPhoto helper does.
            ImageToolsTest.pickPhoto(editor, ImageToolsTest.picture("face" + slot + ".png", 300, 300, Color.rgb(30, 60, 200), Color.rgb(224, 172, 140)));
            waitFor(() -> slots.itemslistout.get(slot).isIsselected() ? faces : null);
        }
        // cameraOption sends the faces to the server. The wait ends when galleryOption appears
        // with the result, and cameraOption then stays disabled.
        sheet.cameraOption.performClick();
        waitFor(() -> sheet.galleryOption.isShown() ? sheet.galleryOption : null);
        assertFalse(sheet.cameraOption.isEnabled());
        Bitmap caricature = ((BitmapDrawable) sheet.previewOption.getDrawable()).getBitmap();
        // Both faces must show as skin at two points 256 px apart on the same row of the
        // caricature.
        assertTrue(ImageToolsTest.skin(caricature.getPixel(128, 128)) && ImageToolsTest.skin(caricature.getPixel(384, 128)));
        // deleteOption acts as Apply here: it closes the sheet and sets the caricature on the
        // editor's changebitmap layer.
        sheet.deleteOption.performClick();
        assertFalse(sheet.isShowing());
        assertTrue(editor.changebitmap.getMainImageBitmap().sameAs(caricature));
    }

    /** A row's see-more list that is closed again before its styles come drops them. */
    @Test
    public void aStylesListClosedBeforeItsRepliesDropsThem() throws Exception {
        // Builds the app state and signs in a user whose name includes System.nanoTime, so every
        // run starts a new account with no earlier data.
        new AppState(RuntimeEnvironment.getApplication());
        signIn("poster-test-" + System.nanoTime());
        Tatparaya_GarvotecActivity_TT styles = Robolectric.buildActivity(Tatparaya_GarvotecActivity_TT.class).setup().get();
        RecyclerView rows = styles.findViewById(R.id.MRecyclerView);
        View seeMore = waitFor(() -> rows.getChildCount() == 0 ? null : rows.getChildAt(0).findViewById(R.id.see_more_text_view));
        seeMore.performClick();
        // Commits the see-more fragment at once, so the back stack holds it and
        // popBackStackImmediate returns true because it closed the list.
        styles.getSupportFragmentManager().executePendingTransactions();
        assertTrue(styles.getSupportFragmentManager().popBackStackImmediate());
        // The list's first page answers now; taking it in would need the closed list's activity.
        StartPathTest.awaitRequests();
    }
}
