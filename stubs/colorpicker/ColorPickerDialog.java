package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the colour picker dialog library the editor uses (AmbilWarna-like, not served): an
 * AlertDialog with a grid of hue and grey swatches, OK and Cancel. OK reports the selected colour
 * (the initial colour until a swatch is tapped). The same dialog stands under two field names and
 * three listener names, as its callers spell them.
 */
public class ColorPickerDialog {
    public final AlertDialog dialog;
    public final AlertDialog alertDialog;
    private int color;

    public interface OnColorSelectedListener {
        void onCancel(ColorPickerDialog dialog);

        void onOk(ColorPickerDialog dialog, int color);
    }

    public interface ColorPickerListener extends OnColorSelectedListener {
    }

    public interface OnColorPickListener extends OnColorSelectedListener {
    }

    public ColorPickerDialog(Context context, int initialColor, boolean supportsAlpha, final OnColorSelectedListener listener) {
        this.color = initialColor;
        View swatches = new View(context) {
            private final Paint paint = new Paint();

            @Override
            protected void onDraw(Canvas canvas) {
                float w = getWidth() / 12f, h = getHeight() / 4f;
                for (int row = 0; row < 4; row++) {
                    for (int col = 0; col < 12; col++) {
                        paint.setColor(swatch(row, col));
                        canvas.drawRect(col * w, row * h, (col + 1) * w, (row + 1) * h, paint);
                    }
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
                    int col = Math.min(11, (int) (event.getX() * 12 / getWidth()));
                    int row = Math.min(3, (int) (event.getY() * 4 / getHeight()));
                    color = swatch(row, col);
                }
                return true;
            }
        };
        swatches.setMinimumHeight((int) (160 * context.getResources().getDisplayMetrics().density));
        this.dialog = new AlertDialog.Builder(context)
                .setView(swatches)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onOk(ColorPickerDialog.this, color))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel(ColorPickerDialog.this))
                .setOnCancelListener(d -> listener.onCancel(ColorPickerDialog.this))
                .create();
        this.alertDialog = dialog;
    }

    /** Rows 0-2: twelve hues at three brightnesses; row 3: greys from white to black. */
    private static int swatch(int row, int col) {
        if (row == 3) {
            int v = 255 - col * 255 / 11;
            return Color.rgb(v, v, v);
        }
        return Color.HSVToColor(new float[]{col * 30f, 1f, 1f - row * 0.3f});
    }

    public int getColor() {
        return color;
    }
}
