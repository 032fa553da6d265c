package storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the files the app ships under assets/assetFolder into filesDir/folder, keeping files
 * already there (a downloaded template's own images and fonts win).
 */
public class FolderUtils {
    public static void processFolder(Context context, String folder, String assetFolder) throws IOException {
        String[] names = context.getAssets().list(assetFolder);
        if (names == null || names.length == 0) {
            return;
        }
        File target = new File(context.getFilesDir(), folder);
        target.mkdirs();
        for (String name : names) {
            File out = new File(target, name);
            if (out.exists()) {
                continue;
            }
            try (InputStream in = context.getAssets().open(assetFolder + "/" + name); OutputStream os = new FileOutputStream(out)) {
                in.transferTo(os);
            }
        }
    }
}
