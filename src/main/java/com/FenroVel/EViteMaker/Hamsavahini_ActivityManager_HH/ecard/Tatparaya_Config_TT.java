/*
 * Resolves app storage folders, saves one int preference and reads a JPEG's EXIF rotation. The
 * font folder is built on the base files folder, which is external when storage is mounted and
 * internal otherwise. The methods are static and share no state except the stored preferences
 * reference.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.ExifInterface;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;

public class Tatparaya_Config_TT {
    /**
     * Set on each SaveInt call to the default preferences of the activity's application context.
     */
    public static SharedPreferences sharedPreferences;

    public static File GetFileDir(Context context) {
        File file;
        // External storage is used only when its state is exactly "mounted"; any other state falls
        // back to internal app storage.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            file = context.getExternalFilesDir(null);
        } else {
            file = context.getFilesDir();
        }
        return file;
    }

    public static File GetFontDir(Context context) {
        File file = GetFileDir(context);
        File font = new File(file.getPath() + File.separator + "font");
        // If the font folder neither exists nor can be created, the base folder is returned
        // instead.
        if (font.exists() || font.mkdirs()) {
            return font;
        } else {
            return file;
        }
    }

    public static void SaveInt(String id, int plan, Activity activity) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(id, plan);
        // commit writes synchronously and blocks until the value is stored.
        editor.commit();
    }


    public static int getExifRotation(String filepath) {
        int exifOrientation = 0;
        try {
            ExifInterface exif = new ExifInterface(filepath);
            String orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            if (!TextUtils.isEmpty(orientation)) {
                int orientationInt = Integer.parseInt(orientation);

                // Only the three pure rotations map to degrees; flipped or unknown orientations
                // leave the result at 0.
                switch (orientationInt) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        exifOrientation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        exifOrientation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        exifOrientation = 270;
                        break;
                }
            }
        } catch (Exception e) {

        }
        // Returns 0 when the tag is missing or empty, and also when the file cannot be read or the
        // value does not parse, since every exception is caught.
        return exifOrientation;
    }

}
