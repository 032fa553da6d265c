// Stand-in for ML Kit's FaceDetector (no served package detects faces). It finds "faces" plainly:
// the image is sampled on a grid of at most 128 cells a side, a cell whose colour is skin-toned
// (red above 95, green above 40, blue above 20, red over green by more than 15 and over blue, a
// spread above 15) is skin, and each 4-connected region of skin cells at least minFaceSize of the
// image's width wide is one face, boxed by that region. A photo with no skin-toned patch has no
// face; two separate patches are two faces.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    private static final int GRID = 128;
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        try {
            return Tasks.forResult(detect(image.getBitmapInternal()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public void close() {
    }

    private List<Face> detect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int step = Math.max(1, (Math.max(width, height) + GRID - 1) / GRID);
        int columns = (width + step - 1) / step;
        int rows = (height + step - 1) / step;
        boolean[] skin = new boolean[columns * rows];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                skin[row * columns + column] = isSkin(bitmap.getPixel(column * step, row * step));
            }
        }
        List<Face> faces = new ArrayList<>();
        boolean[] seen = new boolean[skin.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start] || seen[start]) {
                continue;
            }
            int left = columns, top = rows, right = -1, bottom = -1;
            seen[start] = true;
            queue.add(start);
            while (!queue.isEmpty()) {
                int cell = queue.poll();
                int column = cell % columns, row = cell / columns;
                left = Math.min(left, column);
                right = Math.max(right, column);
                top = Math.min(top, row);
                bottom = Math.max(bottom, row);
                int[] next = {column > 0 ? cell - 1 : -1, column < columns - 1 ? cell + 1 : -1,
                        row > 0 ? cell - columns : -1, row < rows - 1 ? cell + columns : -1};
                for (int n : next) {
                    if (n >= 0 && skin[n] && !seen[n]) {
                        seen[n] = true;
                        queue.add(n);
                    }
                }
            }
            Rect box = new Rect(left * step, top * step, Math.min(width, (right + 1) * step), Math.min(height, (bottom + 1) * step));
            if (box.width() >= options.minFaceSize * width) {
                faces.add(new Face(box));
            }
        }
        return faces;
    }

    private static boolean isSkin(int color) {
        int r = (color >> 16) & 0xff, g = (color >> 8) & 0xff, b = color & 0xff;
        int spread = Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && spread > 15 && r - g > 15 && r > b;
    }
}
