/*
 * Keeps an immutable originalBitmap that restore strokes paint from, and a mutable currentBitmap
 * that canvas draws into and drawView shows. Each finished stroke pushes one entry onto each of
 * the four undo lists. redo moves the last redo entries back, and updateCanvas copies the chosen
 * state into currentBitmap. A new stroke empties the redo lists. redrawCanvas puts a copy of the
 * edited picture into the static baseBitmap, and BitmapTaskListener closes the screen with the
 * saved file's path.
 */
package com.FenroVel.EViteMaker.imagecroper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.FenroVel.EViteMaker.R;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ActionClickListener2;
import app.callbacks.DialogActionClickListener;
import app.callbacks.SwitchClickListener;
import app.callbacks.SwitchClickListener2;
import app.callbacks.ToggleClickListener;
import app.callbacks.ViewClickListener;
import app.garvotec.GarvotecDialog;
import listeners.BitmapTaskListener;

/**
 * Manual background eraser. The picture comes from "bg_image_path" (or the background dialog's
 * picture); a finger stroke erases it (mode 0) or restores the original there (mode 4), each stroke
 * can be undone and redone, and apply saves the result as a PNG returned under "bg_image_path".
 */
public class ManualBGRemoverActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by all instances and kept after the activity finishes.
     */
    public static Bitmap baseBitmap;
    public Bitmap currentBitmap;
    public Bitmap originalBitmap;
    public Canvas canvas;
    /**
     * Only 0 (erase) and 4 (restore) make onStroke draw; any other value leaves touches unhandled.
     */
    public int currentMode = 0;
    public int editState = 0;
    public int toolMode = 0;
    public boolean isToggled = true;
    public boolean isActive = false;
    public boolean isPanning = false;
    public boolean isModified = false;
    public View backgroundPreview, undoButton, redoButton, toggleView, toolbarLayout, optionsLayout, offsetLayout;
    public DrawView drawView;
    public ZoomLayout zoomLayout;
    /** Per stroke: the picture after it, the original it restores from, the picture before it, its mode. */
    public List undoList = new ArrayList(), undoOriginalList = new ArrayList(), undoCopyList = new ArrayList(), undoStateList = new ArrayList();
    /**
     * Kept in step with each other like the undo lists: index i of each list belongs to the same
     * stroke.
     */
    public List redoList = new ArrayList(), redoOriginalList = new ArrayList(), redoCopyList = new ArrayList(), redoStateList = new ArrayList();
    /**
     * Copy of currentBitmap taken at finger down; it becomes the picture before the stroke when
     * the finger lifts.
     */
    private Bitmap strokeStart;
    /**
     * Picture coordinates of the previous touch event; each move draws a line from here to the new
     * point.
     */
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_bg_remover);
        String path = getIntent().getStringExtra("bg_image_path");
        // Falls back to the background dialog's path, and then to its bitmap when there is no path
        // either.
        if (path == null) {
            path = GarvotecDialog.imagePath;
        }
        Bitmap source = path != null ? BitmapFactory.decodeFile(path) : GarvotecDialog.backgroundBitmap;
        // originalBitmap is immutable, so storing its reference in the undo lists keeps the same
        // pixels. currentBitmap must be mutable because a Canvas can only draw into a mutable
        // bitmap.
        originalBitmap = source.copy(Bitmap.Config.ARGB_8888, false);
        currentBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(currentBitmap);
        backgroundPreview = findViewById(R.id.backgroundPreview);
        undoButton = findViewById(R.id.undo);
        redoButton = findViewById(R.id.redo);
        toggleView = findViewById(R.id.toggle);
        toolbarLayout = findViewById(R.id.toolbarLayout);
        optionsLayout = findViewById(R.id.optionsLayout);
        offsetLayout = findViewById(R.id.offsetLayout);
        drawView = findViewById(R.id.drawView);
        zoomLayout = findViewById(R.id.zoomLayout);
        drawView.setImageBitmap(currentBitmap);
        drawView.setOnTouchListener((view, event) -> onStroke(event));
        // Both buttons start disabled because all undo and redo lists start empty.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        undoButton.setOnClickListener(new DialogActionClickListener(this, 2));
        redoButton.setOnClickListener(view -> redo());
        findViewById(R.id.erase).setOnClickListener(view -> {
            currentMode = 0;
            selectTool(0);
        });
        findViewById(R.id.restore).setOnClickListener(new ViewClickListener(this, 2));
        toggleView.setOnClickListener(new ToggleClickListener(this, 2));
        findViewById(R.id.darkBackground).setOnClickListener(new SwitchClickListener(this, 1));
        findViewById(R.id.lightBackground).setOnClickListener(new ActionClickListener2(this, 1));
        findViewById(R.id.apply).setOnClickListener(new SwitchClickListener2(this, 1));
    }

    /** Erases (mode 0) or restores (mode 4) a round brush along the finger, in picture pixels. */
    boolean onStroke(MotionEvent event) {
        // Returning false leaves the touch unconsumed.
        if (isPanning || (currentMode != 0 && currentMode != 4)) {
            return false;
        }
        // Maps view pixels to picture pixels. For a 1000-pixel-wide picture in a 500-pixel-wide
        // view, scale is 2 and a touch at (100, 50) lands at (200, 100). y uses the same width
        // ratio.
        float scale = (float) currentBitmap.getWidth() / Math.max(1, drawView.getWidth());
        float x = event.getX() * scale, y = event.getY() * scale;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // One tenth of the picture's width, at least 4: a 1000-pixel picture gets a 100-pixel
        // brush, a 30-pixel one gets 4.
        paint.setStrokeWidth(Math.max(4, currentBitmap.getWidth() / 10f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (currentMode == 0) {
            // CLEAR makes the pixels under the brush fully transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            // The shader lines originalBitmap up with picture coordinates, and SRC writes its
            // pixels, alpha included, so restored areas match the original exactly.
            paint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The snapshot is taken before the first point is drawn, so it holds the picture
                // without this stroke.
                strokeStart = currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
                canvas.drawPoint(x, y, paint);
                break;
            case MotionEvent.ACTION_MOVE:
                canvas.drawLine(lastX, lastY, x, y, paint);
                break;
            case MotionEvent.ACTION_UP:
                canvas.drawLine(lastX, lastY, x, y, paint);
                // The picture after the stroke is copied because currentBitmap keeps changing with
                // later strokes.
                undoList.add(currentBitmap.copy(Bitmap.Config.ARGB_8888, false));
                undoOriginalList.add(originalBitmap);
                undoCopyList.add(strokeStart);
                undoStateList.add(currentMode);
                // Redo entries describe a history this new stroke replaces, so all four redo lists
                // are emptied together.
                redoList.clear();
                redoOriginalList.clear();
                redoCopyList.clear();
                redoStateList.clear();
                redoButton.setEnabled(false);
                undoButton.setEnabled(true);
                isModified = true;
                break;
        }
        // Saved after every event, so the next move continues from this point.
        lastX = x;
        lastY = y;
        drawView.invalidate();
        return true;
    }

    void redo() {
        int size = redoList.size();
        // With nothing to redo, the call does nothing.
        if (size == 0) {
            return;
        }
        int last = size - 1;
        undoList.add(redoList.remove(last));
        undoOriginalList.add(redoOriginalList.remove(last));
        undoCopyList.add(redoCopyList.remove(last));
        undoStateList.add(redoStateList.remove(last));
        // Stays enabled while entries remain: with 3 redo entries, last is 2 and the button stays
        // on; with 1, last is 0 and it turns off.
        redoButton.setEnabled(last > 0);
        undoButton.setEnabled(true);
        // forward shows the entry that was just moved to the end of the undo lists.
        updateCanvas(true);
    }

    /**
     * Shows the picture after the last stroke still done (forward) or, after an undo, the picture
     * before the stroke just undone.
     */
    public void updateCanvas(boolean forward) {
        // Takes the last entry of the undo lists or of the redo lists, so the chosen list must not
        // be empty.
        Bitmap state = forward ? (Bitmap) undoList.get(undoList.size() - 1) : (Bitmap) redoCopyList.get(redoCopyList.size() - 1);
        // originalBitmap follows the shown state, so later restore strokes paint from the original
        // that belonged to it.
        originalBitmap = forward ? (Bitmap) undoOriginalList.get(undoOriginalList.size() - 1) : (Bitmap) redoOriginalList.get(redoOriginalList.size() - 1);
        // Clearing first and drawing with SRC copies the state's pixels, transparency included,
        // rather than blending them over the old picture.
        currentBitmap.eraseColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        canvas.drawBitmap(state, 0, 0, paint);
        drawView.invalidate();
    }

    /** Marks the screen busy while the result is saved, so apply runs once. */
    public void setEditing(boolean editing) {
        editState = editing ? 1 : 0;
    }

    /** The picture as edited becomes the result to save. */
    public void redrawCanvas() {
        // An immutable copy, so strokes made after this point do not change the picture being
        // saved.
        baseBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        drawView.invalidate();
    }

    /** Leaves the offset mode (2); the offset panel closes. */
    public void finishMode(boolean keep) {
        // INVISIBLE hides the panel but keeps its space in the layout.
        offsetLayout.setVisibility(keep ? View.VISIBLE : View.INVISIBLE);
        drawView.invalidate();
    }

    /** Shows which tool is on: erase 0, restore 4. */
    public void selectTool(int tool) {
        findViewById(R.id.erase).setSelected(tool == 0);
        findViewById(R.id.restore).setSelected(tool == 4);
        // drawView gets mode 2 for restore and 1 for any other tool.
        drawView.setMode(tool == 4 ? 2 : 1);
    }

    /** Saves the result (a PNG) off the main thread; BitmapTaskListener hands it back. */
    public static class BitmapTask extends GarvotecDialog.SaveBitmapTask {
        public BitmapTask(Activity activity, Bitmap bitmap) {
            super(activity, bitmap);
        }
    }

    /** The picture being edited, drawn over the chosen background. */
    public static class DrawView extends AppCompatImageView {
        public int mode = 1;

        public DrawView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }

    /** Holds the picture; while panning is off, touches go to the brush. */
    public static class ZoomLayout extends FrameLayout {
        public boolean pan;

        public ZoomLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setPan(boolean pan) {
            this.pan = pan;
        }
    }
}
