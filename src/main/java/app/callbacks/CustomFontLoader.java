/*
 * Font provider for Lottie that searches the activity's fontsFolder for a font file whose parsed
 * names include the requested family. Files are scanned in listFiles order, and only names
 * containing "ttf" or "otf" are parsed with FontParser. A matching file is loaded with
 * Typeface.createFromFile, and fallbacks return DEFAULT or SANS_SERIF.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.util.Log;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;

import com.airbnb.lottie.FontAssetDelegate;
import fonts.FontParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

public class CustomFontLoader extends FontAssetDelegate {
    public final FullscreenActivityVideo activity;

    public CustomFontLoader(FullscreenActivityVideo activity) {
        this.activity = activity;
    }

    @Override
    public Typeface fetchFont(String fontFamily) {
        String path = this.activity.fontsFolder;
        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        // i and an empty array are set up outside the loop, so a missing folder skips the loop and
        // falls through to SANS_SERIF.
        int i = 0;
        File[] fileArr = new File[0];
        if (directory.exists()) {
            fileArr = directory.listFiles();
            Log.d("Files", "Size: " + fileArr.length);
        }
        for (; i < fileArr.length; i++) {
            // The test is a case-insensitive substring check, so a name like Font.TTF also passes.
            if (fileArr[i].getName().toLowerCase(Locale.ROOT).contains("ttf") || fileArr[i].getName().toLowerCase(Locale.ROOT).contains("otf")) {
                File file = fileArr[i];
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(fileArr[i]);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    // A file whose parsed names lack fontFamily is skipped, except when it is the
                    // last entry of the array.
                    if (!FontParser.parse(fileInputStream).names.contains(fontFamily)) {
                        // No matching font: the last font file in the folder is used instead
                        if (i == fileArr.length - 1) {
                            return Typeface.createFromFile(file);
                        }
                        continue;
                    }
                    File file2 = fileArr[i];
                    // Existence is checked again just before loading. A file that has vanished
                    // yields DEFAULT rather than SANS_SERIF.
                    if (!file2.exists()) {
                        return Typeface.DEFAULT;
                    }
                    try {
                        return Typeface.createFromFile(file2);
                    } catch (Exception e) {
                        // A matching file that createFromFile cannot load ends the search with
                        // SANS_SERIF; later files are not tried.
                        return Typeface.SANS_SERIF;
                    }
                } catch (IOException e2) {
                    // A parse failure is logged and the scan moves on to the next file.
                    e2.printStackTrace();
                }
            }
        }
        // Reached when the folder is missing or empty, when no file is a font, or when the last
        // entry is not a font file or fails to parse.
        return Typeface.SANS_SERIF;
    }
}
