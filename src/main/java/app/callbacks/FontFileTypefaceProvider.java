/*
 * Lottie font delegate that finds a typeface for a font name by scanning the activity's fonts
 * folder. Each file whose lower-cased name contains "ttf" or "otf" is parsed with FontParser, and
 * the first one whose names list holds the requested name is loaded. Failures fall back to
 * Typeface.SANS_SERIF.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.util.Log;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

import fonts.FontParser;
import com.airbnb.lottie.FontAssetDelegate;

public class FontFileTypefaceProvider extends FontAssetDelegate {

  public final FullscreenActivity activity;

  public FontFileTypefaceProvider(FullscreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public Typeface fetchFont(String fontName) {
    Typeface typeface;
    String path = this.activity.fontsPath;
    Log.d("Files", "Path: " + path);
    File directory = new File(path);
    File[] files = new File[0];
    // If the folder is missing the array stays empty, so the loop is skipped and SANS_SERIF is
    // returned.
    if (directory.exists()) {
      files = directory.listFiles();
      Log.d("Files", "Size: " + files.length);
    }
    for (int i = 0; i < files.length; i++) {
      if (!files[i].getName().toLowerCase(Locale.ROOT).contains("ttf")
              && !files[i].getName().toLowerCase(Locale.ROOT).contains("otf")) {
        continue;
      }
      File file = files[i];
      FileInputStream fis = null;
      try {
        fis = new FileInputStream(files[i]);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      }
      try {
        if (FontParser.parse(fis).names.contains(fontName)) {
          try {
            if (files[i].exists()) {
              typeface = Typeface.createFromFile(files[i]);
            } else {
              typeface = Typeface.DEFAULT;
            }
            return typeface;
          } catch (Exception e) {
            // Only a failure inside createFromFile lands here.
            return Typeface.SANS_SERIF;
          }
        }
        // No match found: fall back to the last font file in the folder
        if (i == files.length - 1) {
          // This is reached only when the last listing entry itself passed the ttf/otf filter; if
          // that entry was filtered out, the loop ends and SANS_SERIF is returned.
          typeface = Typeface.createFromFile(file);
          return typeface;
        }
      } catch (IOException e) {
        // A parse failure skips this file, and the scan goes on with the next one.
        e.printStackTrace();
      }
    }
    return Typeface.SANS_SERIF;
  }
}
