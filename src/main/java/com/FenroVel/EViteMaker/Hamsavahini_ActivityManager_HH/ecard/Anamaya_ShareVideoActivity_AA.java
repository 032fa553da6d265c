/*
 * Plays a video whose path arrives in the launching intent and offers buttons to save or share it.
 * Playback loops, and a tap on the video toggles pause and a play or pause overlay. Each button
 * passes a type code from 1 to 5 to sharevideofile. On API 29 and lower, a button first checks the
 * write-storage permission. If it is missing, the path and code are stored in downloadlocationnew
 * and numnew, and onRequestPermissionsResult runs that stored request once the user grants it.
 * Every save or share first copies the source into a freshly named file in the public Downloads
 * folder and works on that copy.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import app.astronomy.BaseActivity;
import com.bumptech.glide.Glide;
import com.karumi.dexter.R;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.UUID;

public class Anamaya_ShareVideoActivity_AA extends BaseActivity {

    /**
     * Buttons found and animated in Anamaya_initView; onCreate wires each one to a type code: save
     * 1, more 2, insta 3, facebook 4, Anamaya_whatsapp 5.
     */
    public ImageView save_btn, Anamaya_whatsapp, facebook, more, insta;
    /**
     * Set from the "isfromdwonload" extra; the home button is shown only when it equals "0".
     */
    public String isfromdownload = "";
    public VideoView Anamaya_videoView;
    public RelativeLayout Anamaya_progressOverlay;
    private Activity Anamaya_context;
    public ImageView Anamaya_playPuase;
    public RelativeLayout Anamaya_rlPlaypause;
    public RelativeLayout adView;
    /**
     * Source path of the video, read from the "videourl" extra; both playback and every save or
     * share use it.
     */
    private String videoUrl = "";
    /**
     * Path stored while the permission dialog is open, so onRequestPermissionsResult can run the
     * same request afterwards.
     */
    public String downloadlocationnew = "";
    /**
     * Type code stored alongside downloadlocationnew; it keeps the code of the last button tapped
     * while permission was missing.
     */
    public int numnew = 1;

    /**
     * Needs videoUrl to be set first, which is why onCreate calls it only after reading the intent
     * extras.
     */
    private void Anamaya_initVideo() {

        if (getIntent() != null) {
            try {
                // Any failure to parse or open the path is caught and printed, so the screen still
                // opens with no video playing.
                Anamaya_videoView.setVideoURI(Uri.parse(videoUrl));
                Anamaya_rlPlaypause.setVisibility(View.GONE);
                Anamaya_videoView.requestFocus();
                Anamaya_videoView.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Starting again from the completion callback makes the video loop for as long as the
        // screen is open.
        Anamaya_videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer player) {
                // restart playback when the video ends
                Anamaya_videoView.start();
            }
        });


        // Tapping the video toggles between pause and play and shows the overlay with the icon for
        // the action now available.
        Anamaya_videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                if (Anamaya_videoView.isPlaying()) {
                    Anamaya_videoView.pause();
                    Anamaya_rlPlaypause.setVisibility(View.VISIBLE);
                    Anamaya_playPuase.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                } else {
                    Anamaya_playPuase.setImageResource(R.drawable.ic_pause_circle);
                    Anamaya_videoView.start();
                    // After a resume the overlay stays visible for 2000 ms and is then hidden, but
                    // only if the video is still playing by then.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        public final void run() {
                            if (Anamaya_videoView.isPlaying()) {
                                Anamaya_rlPlaypause.setVisibility(View.GONE);
                            }
                        }
                    }, 2000);

                }
                // Returning false leaves the touch event unconsumed, so the VideoView still
                // receives it.
                return false;
            }
        });
    }

    public void Anamaya_ShowAdsFull() {
    }

    /**
     * All view ids must exist in the anamaya_activity_showvideo layout; onCreate calls this before
     * attaching any listener to these fields.
     */
    private void Anamaya_initView() {
        save_btn = findViewById(R.id.save_vedio);
        Anamaya_videoView = findViewById(R.id.video_view);
        Anamaya_playPuase = findViewById(R.id.play_puase);
        Anamaya_rlPlaypause = findViewById(R.id.rl_playpause);
        Anamaya_whatsapp = findViewById(R.id.whatshap_vedio);
        facebook = findViewById(R.id.fb_vedio);
        insta = findViewById(R.id.insta_vedio);
        more = findViewById(R.id.more_vedio);

        // Each button image is an animated GIF from the raw resources, loaded through Glide.
        Glide.with(this).asGif().load(R.raw.sccc).into(Anamaya_whatsapp);
        Glide.with(this).asGif().load(R.raw.saccc).into(facebook);
        Glide.with(this).asGif().load(R.raw.sacccc).into(insta);
        Glide.with(this).asGif().load(R.raw.scccc).into(more);
        Glide.with(this).asGif().load(R.raw.sdavc).into(save_btn);
    }

    /**
     * Used by saveVideoToDownloadsAndScan; it returns silently if the source is absent, and any
     * copy error is only printed, so the caller learns nothing about failure.
     */
    private void copyFile1(File sourceFile, File destFile)  {

        if (!sourceFile.exists()) {
            return;
        }
        // The try-with-resources closes both channels whether or not the transfer throws.
        try (FileChannel source = new FileInputStream(sourceFile).getChannel(); FileChannel destination = new FileOutputStream(destFile).getChannel()) {
            destination.transferFrom(source, 0, source.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the new file with the media scanner so it shows up in gallery and media apps; the
     * completion callback does nothing.
     */
    private void scanFile(String filePath) {
        MediaScannerConnection.scanFile(this, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                ;
            }
        });
    }

    /**
     * Returns false when opening or transferring fails, and throws IOException only from file
     * creation or from closing a channel.
     */
    public boolean copyFile(File sourceFile, File destFile) throws IOException {
        // Parent folders are created first, so a missing Downloads folder does not make the copy
        // fail.
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        // Tracks whether this call created the destination, so that on failure only a file made
        // here is deleted and an existing file is left in place.
        boolean created = false;
        if (!destFile.exists()) {
            created = destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            // FileOutputStream truncates an existing destination, so the file ends up holding only
            // the source bytes.
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } catch (Exception e) {
            if (created) {
                destFile.delete();
            }
            return false;
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anamaya_activity_showvideo);
        Anamaya_initView();
        Anamaya_progressOverlay = findViewById(R.id.progress_overlay);

        Anamaya_context = this;
        // getStringExtra returns null for an absent key, so when extras are present the
        // "isfromdwonload" extra must be among them for the equals call below.
        Intent intent = getIntent();

        if (intent.getExtras() != null) {
            videoUrl = intent.getStringExtra("videourl");
            isfromdownload = intent.getStringExtra("isfromdwonload");
        }

        ImageView home = findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });

        // With the default "" or any value other than "0", the home button stays hidden.
        if (isfromdownload.equals("0")) {
            home.setVisibility(View.VISIBLE);
        } else {
            home.setVisibility(View.GONE);
        }
        Anamaya_initVideo();
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // Above API 29 the write-storage permission is not checked and sharevideofile runs
                // at once; on lower versions a missing permission leads to a request with code 1.
                if (Build.VERSION.SDK_INT > 29) {
                    sharevideofile(videoUrl, 1);
                } else {
                    // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as
                    // missing permission.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        downloadlocationnew = videoUrl;
                        numnew = 1;
                        requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    } else {
                        sharevideofile(videoUrl, 1);
                    }
                }
            }
        });
        // Same permission flow as the save button, with type code 5.
        Anamaya_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (Build.VERSION.SDK_INT > 29) {
                    sharevideofile(videoUrl, 5);
                } else {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        downloadlocationnew = videoUrl;
                        numnew = 5;
                        requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    } else {
                        sharevideofile(videoUrl, 5);
                    }
                }
            }
        });
        // Same permission flow, with type code 4.
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (Build.VERSION.SDK_INT > 29) {
                    sharevideofile(videoUrl, 4);
                } else {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        downloadlocationnew = videoUrl;
                        numnew = 4;
                        requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    } else {
                        sharevideofile(videoUrl, 4);
                    }
                }
            }
        });
        // Same permission flow, with type code 3.
        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (Build.VERSION.SDK_INT > 29) {
                    sharevideofile(videoUrl, 3);
                } else {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        downloadlocationnew = videoUrl;
                        numnew = 3;
                        requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    } else {
                        sharevideofile(videoUrl, 3);
                    }
                }
            }
        });
        // Same permission flow, with type code 2, which opens the general share chooser.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (Build.VERSION.SDK_INT > 29) {
                    sharevideofile(videoUrl, 2);
                } else {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        downloadlocationnew = videoUrl;
                        numnew = 2;
                        requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    } else {
                        sharevideofile(videoUrl, 2);
                    }
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback while the screen is in the background; onResume starts it
        // again.
        Anamaya_videoView.pause();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Runs the stored request only for request code 1 and only when the first result is
        // granted (0); a denial does nothing.
        if (i == 1 && iArr.length > 0 && iArr[0] == 0) {
            sharevideofile(downloadlocationnew, numnew);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the overlay and resumes playback, so a return to the screen always shows the video
        // playing.
        Anamaya_rlPlaypause.setVisibility(View.GONE);
        Anamaya_videoView.start();
    }

    /**
     * Copies the file at sourceFilePath into Downloads under a name built by CryptoHelper.combine
     * from "video_", a random UUID and ".mp4", then scans the copy.
     */
    public void saveVideoToDownloadsAndScan(String sourceFilePath, Context context) {
        File downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String uniqueFileName = CryptoHelper.combine("video_", UUID.randomUUID().toString(), ".mp4");
        File destFile = new File(downloadsDirectory, uniqueFileName);

        File sourceFile = new File(sourceFilePath);
        copyFile1(sourceFile, destFile);

        // The "Video Saved" toast appears in the scan callback, after the scan and whether or not
        // copyFile1 actually copied anything.
        MediaScannerConnection.scanFile(context, new String[]{destFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Toast.makeText(getApplicationContext(), "Video Saved", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses runOnUiThread so that code on a background thread can hide the progress overlay.
     */
    public void setInvisible() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Anamaya_progressOverlay.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Same as setInvisible but shows the overlay; view changes have to happen on the UI thread.
     */
    public void setVisible() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Anamaya_progressOverlay.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * type 1 saves; 2 opens a chooser for any app that accepts a video; 3, 4 and 5 restrict the
     * share to one package. Each call copies into a new file, so tapping twice gives two copies.
     */
    public void sharevideofile(String file_location, int type) {
        File downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // A random UUID gives each call its own file name, so earlier copies are never
        // overwritten.
        String fileName = CryptoHelper.combine("video_", UUID.randomUUID().toString(), ".mp4");
        File destFile = new File(downloadsPath, fileName);
        File file = new File(file_location);
        file.getName();
        if (type == 1) {
            //save
            try {
                boolean f2 = copyFile(file, destFile);
                // The scan is requested before the copy result is checked, so it also runs when
                // the copy failed.
                scanFile(destFile.getAbsolutePath());
                if (f2) {
                    Toast.makeText(getApplicationContext(), "Video Saved in " + videoUrl, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Video Can't Saved", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            //more
            try {
                boolean f2 = copyFile(file, destFile);
                if (f2) {
                    Uri contentUri = null;
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("video/*");
                    contentUri = Uri.fromFile(destFile);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.putExtra(Intent.EXTRA_STREAM, contentUri);
                    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
                    startActivity(Intent.createChooser(i, "Share Your Video!"));
                } else {
                    Toast.makeText(getApplicationContext(), "Video Can't Share", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (type == 3) {


            //for insta
            try {
                boolean f2 = copyFile(file, destFile);
                if (f2) {
                    Uri contentUri = null;
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("video/*");
                    contentUri = Uri.fromFile(destFile);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.putExtra(Intent.EXTRA_STREAM, contentUri);
                    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
                    // setPackage limits the intent to one app; failure to start it is reported as
                    // a toast asking the user to install that app.
                    i.setPackage("com.instagram.android");
                    try {
                        startActivity(Intent.createChooser(i, "Share Video..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), "Please Install Instagram", Toast.LENGTH_LONG).show();

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Video Can't Share", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (type == 4) {

            //for fb
            try {
                boolean f2 = copyFile(file, destFile);
                if (f2) {
                    Uri contentUri = null;
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("video/*");
                    contentUri = Uri.fromFile(destFile);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.putExtra(Intent.EXTRA_STREAM, contentUri);
                    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
                    // Same pattern as type 3 but for another package, with the toast text taken
                    // from a string resource.
                    i.setPackage("com.facebook.katana");
                    try {
                        startActivity(Intent.createChooser(i, "Share Video..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), R.string.install_facebook, Toast.LENGTH_LONG).show();

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Video Can't Share", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (type == 5) {
            //for whatshap
            try {
                boolean f2 = copyFile(file, destFile);
                if (f2) {
                    Uri contentUri = Uri.fromFile(destFile);
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    // Unlike types 3 and 4, the catch below handles any Exception raised while
                    // starting the chooser, not only ActivityNotFoundException.
                    i.setPackage("com.whatsapp");
                    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
                    i.putExtra(Intent.EXTRA_STREAM, contentUri);
                    i.setType("video/*");
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(Intent.createChooser(i, "Share Video..."));
                    } catch (Exception ex) {
                        Toast.makeText(getApplicationContext(), "Please Install Whatsapp", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Video Can't Share", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            //more
            try {
                boolean f2 = copyFile(file, destFile);
                if (f2) {
                    Uri contentUri = null;
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    contentUri = Uri.fromFile(destFile);
                    i.setType("video/*");
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.putExtra(Intent.EXTRA_STREAM, contentUri);
                    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
                    startActivity(Intent.createChooser(i, "Share Your Video!"));
                } else {
                    Toast.makeText(getApplicationContext(), "Video Can't Share", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
