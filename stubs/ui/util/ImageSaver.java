// Stand-in for the image picker library's bitmap saving helper (the library is not served): writes a
// bitmap into the app's pictures folder under the given name and returns the file's path.
package ui.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageSaver {
    public static String saveBitmap(Context context, Bitmap bitmap, String name, Bitmap.CompressFormat format) {
        File dir = new File(context.getFilesDir(), "Pictures");
        dir.mkdirs();
        File file = new File(dir, name + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        } catch (Exception e) {
            return null;
        }
        return file.getPath();
    }
}
