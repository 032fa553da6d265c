/*
 * Splits the uri extra on commas into urls, dropping blank pieces, and keeps only the first page
 * unless ismlutipage is true. Each page gets its own full-width ImageView in sharePages, loaded by
 * Glide. The share button starts a background thread that saves every page as a numbered PNG and
 * turns each file into a FileProvider address. Back on the UI thread it opens a multi-image send
 * chooser. Any failure clears the list and shows a toast instead.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.FenroVel.EViteMaker.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * The share screen of a saved e-card or photoshoot creation: shows its pages ("uri", the
 * comma-separated page images; "ismlutipage", "paymentsatusid", "UserVideoReqID", "way" as the
 * creations page sends them) and shares them, fetched into the app's files, through the chooser.
 */
public class Tatparaya_ShareImageActivity_TT extends AppCompatActivity {
    public final ArrayList<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tatparaya_activity_share_image);
        String uri = getIntent().getStringExtra("uri");
        // A missing extra becomes an empty string, which splits into one blank piece, so urls
        // stays empty and no page is shown.
        for (String url : (uri == null ? "" : uri).split(",")) {
            if (!url.trim().isEmpty()) urls.add(url.trim());
        }
        // For a single-page card, "a.png,b.png" leaves only a.png, both on screen and in the
        // share.
        if (!getIntent().getBooleanExtra("ismlutipage", false) && urls.size() > 1) urls.subList(1, urls.size()).clear();
        LinearLayout pages = findViewById(R.id.sharePages);
        for (String url : urls) {
            ImageView page = new ImageView(this);
            page.setAdjustViewBounds(true);
            pages.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Glide.with(this).load(url).into(page);
        }
        findViewById(R.id.shareBack).setOnClickListener(v -> finish());
        findViewById(R.id.shareButton).setOnClickListener(v -> share());
    }

    /** Fetches the pages into files/share/<UserVideoReqID> and opens the chooser with them. */
    public void share() {
        // All pages of one request share a folder; a missing UserVideoReqID falls back to 0.
        File folder = new File(getFilesDir(), "share/" + getIntent().getIntExtra("UserVideoReqID", 0));
        folder.mkdirs();
        findViewById(R.id.shareProgress).setVisibility(View.VISIBLE);
        new Thread(() -> {
            ArrayList<Uri> uris = new ArrayList<>();
            try {
                for (int i = 0; i < urls.size(); i++) {
                    // Names follow page order from 1, so the second URL becomes Invitation2.png.
                    // REPLACE_EXISTING lets a later share overwrite the files of an earlier one.
                    File file = new File(folder, "Invitation" + (i + 1) + ".png");
                    try (InputStream in = new URL(urls.get(i)).openStream()) {
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    // The authority is the package name plus ".provider". It must match the app's
                    // declared FileProvider, or getUriForFile throws and the toast is shown.
                    uris.add(FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
                }
            } catch (Exception e) {
                // Clearing the list on any failure means a partial set of pages is never shared;
                // the UI branch then shows the toast.
                uris.clear();
            }
            runOnUiThread(() -> {
                findViewById(R.id.shareProgress).setVisibility(View.GONE);
                if (uris.isEmpty()) {
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                // Grants the receiving app read access to the content addresses; without it, that
                // app cannot open the files.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share images to.."));
            });
        }).start();
    }
}
