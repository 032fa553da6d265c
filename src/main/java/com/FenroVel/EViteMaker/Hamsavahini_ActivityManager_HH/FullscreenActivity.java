/*
 * Plays a downloaded envelope animation full screen with optional background music, lets the user
 * switch the transition, and exports the animation to an MP4 file. onCreate maps the creation's
 * ratio to an aspect label and a ratio ID, sends the dashboard request, and hands the reply to
 * EnvelopeResponseHandler, whose download chain ends by calling loadTemplate on the UI thread.
 * loadTemplate builds the Lottie view from testdataenvelope/data.json with custom image and font
 * loading, and keeps the seek bar and time labels in step. Helper classes share state through its
 * public fields, such as aspectRatio, layoutRatio, speed, transitionName, myCreation, dashBoard
 * and loadingSpinner.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;
import com.FenroVel.EViteMaker.models.Mycreation.MyCreationnew;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetEnvDashBoardDataNew;
import com.FenroVel.EViteMaker.models.ecardmodels.DashBoardData;
import com.FenroVel.EViteMaker.models.ecardmodels.Envelopedesign;
import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.TextDelegate;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.api.MainApiProvider;
import app.callbacks.EnvelopeDownloadClickListener;
import app.callbacks.EnvelopeSelectClickListener;
import app.callbacks.FontFileTypefaceProvider;
import app.callbacks.FullscreenBitmapLoader;
import app.callbacks.FullscreenLayoutListener;
import app.callbacks.ImageDisplayTask;
import app.callbacks.PlayPauseClickListener2;
import app.callbacks.ProgressCallback;
import app.callbacks.SpeedDialogClickListener;
import app.callbacks.VideoExportTask;
import app.callbacks.VideoSeekListener2;
import fonts.FontParser;
import app.recording.FrameCounter;
import app.recording.Recorder;
import app.recording.RecordingOperation;
import app.recording.StartLambda;
import retrofit2.Call;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.garvotec.AppState;
import app.garvotec.FileDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

/**
 * Full-screen preview of an envelope animation with background music,
 * transition selection and video export.
 */
public class FullscreenActivity extends AppCompatActivity {

    public static final int defaultZero = 0x00000000;

    public ImageView prevButton, nextButton, shareButton, fastForwardButton;

    public RecyclerView transitionList;
    public RelativeLayout backLayout, exportButtonLayout;
    public LinearLayout overlayPanel, bottomContainer, envelopeContainer;
    public TextView currentTimeText, totalTimeText, hintText;
    public SeekBar seekBar;

    public RelativeLayout exportOverlay;
    public CircularProgressBar progressRing;
    public Button closeButton;
    public ProgressBar loadingSpinner;

    /**
     * These point at the folder of the last loaded or exported template; imagesPath and fontsPath
     * end with a slash so a file name can be appended directly.
     */
    public File templateDir;
    public String imagesPath, fontsPath;
    /**
     * The size of the last image asset fetched by loadTemplate's image delegate.
     */
    public double assetHeight, assetWidth;

    /**
     * The animation length in whole seconds, refreshed on every frame by the update listener in
     * loadTemplate.
     */
    public float durationSeconds;
    public int totalSeconds;
    /**
     * Set to the envelope container height when the img_Envelope0.png asset is fetched.
     */
    public double envelopeHeight;
    public LottieAnimationView animationView;
    /**
     * Null means the preview plays without music; the player is created on the first music pick
     * and released in onDestroy.
     */
    public MediaPlayer musicPlayer = null;

    public ImageView musicButton;

    /**
     * This is the field's default; loadTemplate has a parameter with the same name, which hides
     * this field inside that method.
     */
    public boolean autoPlay = true;
    /**
     * Set to true in onCreate right after the layout listener is attached.
     */
    public boolean isAnimationReady = false;

    /**
     * This matches the folder literal used by the download classes, so the export reads data.json
     * from, and writes the video into, the folder they fill.
     */
    public String envelopeDirName = "testdataenvelope";

    /**
     * Writes the bitmap as JPEG at quality 100, replacing the file's contents. An IOException is
     * only printed, so callers cannot tell whether the write worked.
     */
    public static void saveBitmapAsJpeg(FullscreenActivity activity, Bitmap bitmap, String name, File file) {
        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // 455 is the request code the music button passes to startActivityForResult.
            if (requestCode == 455) {
                if (resultCode == RESULT_OK) {

                    // AppState.selectedMusicPath is used as the audio file path. When it is null or
                    // empty, the field is set to null and the preview plays without music.
                    if (AppState.selectedMusicPath != null && !AppState.selectedMusicPath.isEmpty()) {
                        // The first pick creates a player; later picks reset the existing one,
                        // which returns it to the idle state where setDataSource may be called
                        // again.
                        if (musicPlayer == null) {
                            musicPlayer = new MediaPlayer();
                            musicPlayer.setDataSource(AppState.selectedMusicPath);
                            musicPlayer.prepare();
                            musicPlayer.setLooping(false);
                            musicPlayer.seekTo(0);
                            musicPlayer.start();
                            // Restarting the animation at frame 0 along with the music makes them
                            // start together.
                            animationView.setFrame(0);

                        } else {
                            musicPlayer.reset();
                            musicPlayer.setDataSource(AppState.selectedMusicPath);
                            musicPlayer.prepare();
                            musicPlayer.setLooping(false);
                            musicPlayer.start();
                            animationView.setFrame(0);

                        }
                    } else {
                        // With no path selected, any existing player is released and dropped, so
                        // code that checks musicPlayer for null then skips music.
                        if (musicPlayer != null) {
                            musicPlayer.release();
                        }
                        musicPlayer = null;
                    }
                }
            }


        } catch (Exception e) {
            // Any failure from the player calls, such as a bad data source or a failed prepare, is
            // only printed.
            e.printStackTrace();

        }
    }

    /**
     * Created while the activity is constructed, so it posts to the thread that built the
     * activity; it carries the action bar tasks below.
     */
    public final Handler handler = new Handler();
    /**
     * Does nothing; initialHideTask posts it 300 ms after hiding the action bar.
     */
    public final Runnable emptyTask = new Runnable() {
        @Override
        public void run() {

        }
    };

    /**
     * Despite its name, this shows the action bar; initialHideTask cancels any pending post of it.
     */
    public final Runnable hideBarTask = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the findViewById calls, which look up views in this layout.
        setContentView(R.layout.template_ec_activity_fullscreen_ttl);

        seekBar = findViewById(R.id.seekBar);
        currentTimeText = findViewById(R.id.currTime);
        hintText = findViewById(R.id.hint_text);

        envelopeContainer = findViewById(R.id.envelope_container);

        progressRing = findViewById(R.id.progressRing);
        exportOverlay = findViewById(R.id.export_overlay);
        bottomContainer = findViewById(R.id.bottom_container);
        loadingSpinner = findViewById(R.id.loading_spinner);
        DoubleBounce loading2Drawable = new DoubleBounce();
        // A SpinKit DoubleBounce drawable replaces the spinner's default graphic.
        loadingSpinner.setIndeterminateDrawable(loading2Drawable);


        overlayPanel = findViewById(R.id.overlay_panel);

        totalTimeText = findViewById(R.id.totalTime);
        closeButton = findViewById(R.id.close_button);
        transitionList = findViewById(R.id.transitionList);

        // One row, scrolling horizontally, holds the transition thumbnails.
        transitionList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1, GridLayoutManager.HORIZONTAL, false));

        prevButton = findViewById(R.id.prev_button);
        nextButton = findViewById(R.id.next_Button);
        shareButton = findViewById(R.id.share_Button);

        fastForwardButton = findViewById(R.id.fastforward_button);
        backLayout = findViewById(R.id.backbutton_layout);
        exportButtonLayout = findViewById(R.id.export_button_layout);

        musicButton = findViewById(R.id.music_button);


        // Closing only hides the overlay panel; nothing else is stopped.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayPanel.setVisibility(View.GONE);

            }
        });


        // Ads load only when AppState.soundEnabled is true.
        if (AppState.soundEnabled) {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }


        musicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String userID = AppState.userId;
                int resultCode = totalSeconds;


                Intent intent = new Intent(FullscreenActivity.this, Hamsavahini_MusicSelectionActivity_HH.class);
                AppState.isLoggedIn = false;
                intent.putExtra("isfromdwonload", "0");
                // The result arrives in onActivityResult, which reads the chosen file from
                // AppState.selectedMusicPath.
                startActivityForResult(intent, 455);
            }
        });


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes the activity; onDestroy then releases the player.
                finish();


            }
        });
        exportButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-element array lets VideoExportTask and ProgressCallback share a single
                // mutable progress counter.
                final int[] exportProgress = {0};
                exportOverlay.setVisibility(View.VISIBLE);


                // Music and the on-screen animation are paused while the export runs.
                if (musicPlayer != null) {
                    musicPlayer.pause();
                }


                loadingSpinner.setVisibility(View.VISIBLE);
                animationView.pauseAnimation();


                Date dt = Calendar.getInstance().getTime();
                // The timestamp holds the day, the short month name in the device locale, the year
                // and the 24-hour time down to seconds, so exports made in different seconds get
                // different names.
                String s = new SimpleDateFormat("dd-MMM-yyyy-HHmmss", Locale.getDefault()).format(dt);


                File directory = new File(getApplicationContext().getFilesDir(), envelopeDirName);
                File videoFile = new File(directory.getAbsolutePath(), "Android_ReelStory_for_Instagram_" + s + ".mp4");


                String videoPath = videoFile.getAbsolutePath();


                // These fields are reset to the testdataenvelope paths here, replacing whatever
                // loadTemplate last set.
                templateDir = new File(getApplicationContext().getFilesDir(), envelopeDirName);

                imagesPath = templateDir.getPath() + "/images/";

                fontsPath = templateDir.getPath() + "/fonts/";


                // If data.json cannot be opened or parsed, comp stays null and the export stops
                // below.
                LottieComposition comp = null;
                try {
                    FileInputStream fs = new FileInputStream(templateDir.getPath() + "/data.json");
                    comp = LottieCompositionFactory.fromJsonInputStreamSync(fs, null).getValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (comp == null) {
                    exportOverlay.setVisibility(View.GONE);
                    loadingSpinner.setVisibility(View.GONE);
                    return;
                }

                // A separate drawable, not animationView, is rendered for the export; it reads
                // images from imagesPath through FullscreenBitmapLoader.
                LottieDrawable d2 = new LottieDrawable();
                d2.setComposition(comp);
                d2.setImagesAssetsFolder(imagesPath);

                FullscreenBitmapLoader loader = new FullscreenBitmapLoader(FullscreenActivity.this);
                d2.setImageAssetDelegate(loader);

                TextDelegate l = new TextDelegate(d2);
                // Lottie's TextDelegate replaces the text "Vinviter" with an empty string in the
                // exported drawable.
                l.setText("Vinviter", "");
                d2.setTextDelegate(l);
                FontFileTypefaceProvider f = new FontFileTypefaceProvider(FullscreenActivity.this);
                d2.setFontAssetDelegate(f);

                Handler imageHandler = new Handler();
                // ImageDisplayTask receives the drawable 100 ms later through a new handler.
                imageHandler.postDelayed(new ImageDisplayTask(FullscreenActivity.this, d2), 100);

                d2.setTextDelegate(l);

                // This is the last frame number, not a time in seconds; ProgressCallback receives
                // it as the total.
                float duration = d2.getMaxFrame();

                try {
                    // The recorder receives the H.264 mime type, the composition's frame rate and
                    // videoFile, and the progress objects share exportProgress.
                    RecordingOperation op = new RecordingOperation(
                            new Recorder("video/avc", 4000000, 5, (int) d2.getComposition().getFrameRate(), 720, 1280, videoFile),
                            new FrameCounter(d2),
                            new VideoExportTask(FullscreenActivity.this, videoPath, videoFile, exportProgress),
                            new ProgressCallback(FullscreenActivity.this, exportProgress, duration)
                    );

                    // Using GlobalScope on Dispatchers.Default runs the export off the main thread
                    // and outside the activity's lifecycle, so leaving the screen does not cancel
                    // it.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new StartLambda(op));
                } catch (Exception ex) {
                    // A failure while building the recorder is only printed.
                    ex.printStackTrace();

                }


            }
        });


        // Progress is a percentage; the update listener in loadTemplate writes values from 0 to
        // 100.
        seekBar.setMax(100);

        Intent intent = getIntent();
        // Without the "myCreations" extra, myCreation stays null and no download starts.
        if (intent.hasExtra("myCreations")) {
            myCreation = (MyCreationnew) intent.getSerializableExtra("myCreations");
        }


        if (myCreation != null) {


            // This holds only the Layout_ prefix; EnvelopeResponseHandler appends the ratio, page
            // count, speed and transition to this builder.
            StringBuilder envelopeLink = new StringBuilder(AppState.host("https://templates.example/EnvJson/Layout_"));

            double ratio = myCreation.getRatio();


            int ratioId = 0;

            // The thresholds are exclusive. A ratio of 1.0 is above 7/8 = 0.875 and gives ID 3 and
            // "1_1". A ratio of 0.75 is above 21/32 = 0.65625 and gives ID 4 and "3_4". A ratio of
            // 0.5625 falls through to ID 1 and "9_16". A ratio of exactly 0.875 gives "3_4".
            if (ratio > 1.5555555555555554) {
                ratioId = 2;
                aspectRatio = "16_9";
            } else if (ratio > 1.1666666666666665) {
                ratioId = 5;

                aspectRatio = "4_3";

            } else if (ratio > (7. / 8.)) {
                ratioId = 3;

                aspectRatio = "1_1";

            } else if (ratio > (21. / 32.)) {
                ratioId = 4;

                aspectRatio = "3_4";

            } else {
                ratioId = 1;

                aspectRatio = "9_16";

            }
            // The same label is copied into layoutRatio, which goes into the data.json file name.
            layoutRatio = aspectRatio;

            // The default speed, which appears in every data.json name.
            speed = "2";


            // Single-page creations hide the buttons that are wired below to the template and
            // speed dialogs.
            if (myCreation.getTotalPages() == 1) {
                shareButton.setVisibility(View.GONE);
                fastForwardButton.setVisibility(View.GONE);
            }


            // The spinner stays visible until EnvelopeResponseHandler or the end of its download
            // chain hides it.
            loadingSpinner.setVisibility(View.VISIBLE);


            ReqGetEnvDashBoardDataNew request = new ReqGetEnvDashBoardDataNew();
            try {
                // A non-numeric user ID is sent as -1.
                request.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));

            } catch (NumberFormatException e) {
                request.setUserID(-1);
            }
            request.setDeviceID(AppState.deviceId);

            try {
                request.setRatioTypeID(ratioId);

            } catch (NumberFormatException e) {
                request.setRatioTypeID(-1);
            }
            // The request carries the user ID, the device ID and the ratio ID picked above.
            Call<Envelopedesign> dashboardCall = MainApiProvider.createMainApi().getEnvDashBoardDataNew(request);
            // enqueue returns at once; EnvelopeResponseHandler handles the reply later.
            dashboardCall.enqueue(new EnvelopeResponseHandler(this, envelopeLink));


        }


        // loadTemplate uses this view when the download chain finishes.
        animationView = (LottieAnimationView) findViewById(R.id.animation_view);


        ViewTreeObserver viewTreeObserver = animationView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new FullscreenLayoutListener(this));
        isAnimationReady = true;

        animationView.setOnClickListener(new PlayPauseClickListener2(this));
        prevButton.setOnClickListener(new EnvelopeDownloadClickListener(this));
        nextButton.setOnClickListener(new EnvelopeSelectClickListener(this));
        shareButton.setOnClickListener(new TemplateDialogClickListener(this));
        fastForwardButton.setOnClickListener(new SpeedDialogClickListener(this));


        seekBar.setOnSeekBarChangeListener(new VideoSeekListener2(this));

        // getDuration is in milliseconds, and integer division truncates, so 7900 ms gives 7.
        durationSeconds = (animationView.getDuration() / 1000);
        totalSeconds = (int) (animationView.getDuration() / 1000);

        // Formatting as mm:ss in GMT turns a date built from elapsed milliseconds into plain
        // minutes and seconds; 75 seconds shows "01:15".
        Date date = new Date((long) totalSeconds * (long) 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String labelText = dateFormat.format(date);
        totalTimeText.setText(labelText);


        // Ten transition choices. FileTitle is the label, and FileName both names the thumbnail
        // GIF and becomes transitionName in the data.json name.
        HashMap<String, Object> item = new HashMap<>();
        item.put("FileTitle", "Fade");
        item.put("FileName", "Fade");
        item.put("isFav", false);
        item.put("IsPro", false);
        transitionItems.add(item);


        HashMap<String, Object> item2 = new HashMap<>();
        item2.put("FileTitle", "Vertical");
        item2.put("FileName", "LinearScrollVertical");
        item2.put("isFav", false);
        item2.put("IsPro", true);
        transitionItems.add(item2);

        HashMap<String, Object> item3 = new HashMap<>();
        item3.put("FileTitle", "Horizontal ");
        item3.put("FileName", "LinearScrollHorizontal");
        item3.put("isFav", false);
        item3.put("IsPro", true);
        transitionItems.add(item3);


        HashMap<String, Object> item4 = new HashMap<>();
        item4.put("FileTitle", "Shinning or Highlighting");
        item4.put("FileName", "Shinning");
        item4.put("isFav", false);
        item4.put("IsPro", true);
        transitionItems.add(item4);

        HashMap<String, Object> item5 = new HashMap<>();
        item5.put("FileTitle", "Card Zoom-In");
        item5.put("FileName", "FrameZoomIn");
        item5.put("isFav", false);
        item5.put("IsPro", false);
        transitionItems.add(item5);


        HashMap<String, Object> item6 = new HashMap<>();
        item6.put("FileTitle", "Right-To-Left Swing");
        item6.put("FileName", "RightToLeftSwing");
        item6.put("isFav", false);
        item6.put("IsPro", true);
        transitionItems.add(item6);

        HashMap<String, Object> item7 = new HashMap<>();
        item7.put("FileTitle", "Card Drop-Down");
        item7.put("FileName", "DropDownRightToLeft");
        item7.put("isFav", false);
        item7.put("IsPro", true);
        transitionItems.add(item7);


        HashMap<String, Object> item8 = new HashMap<>();
        item8.put("FileTitle", "Card Swipe Left");
        item8.put("FileName", "RightToLeftRotateSwipe");
        item8.put("isFav", false);
        item8.put("IsPro", true);
        transitionItems.add(item8);

        HashMap<String, Object> item9 = new HashMap<>();
        item9.put("FileTitle", "Drop-Down & Zoom-In-Out");
        item9.put("FileName", "TopToBottomZoomIn");
        item9.put("isFav", false);
        item9.put("IsPro", false);
        transitionItems.add(item9);

        HashMap<String, Object> item10 = new HashMap<>();
        item10.put("FileTitle", "Curtain");
        item10.put("FileName", "LeftToRightCurtainFast");
        item10.put("isFav", false);
        item10.put("IsPro", true);
        transitionItems.add(item10);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stopping and releasing on destroy frees the player's resources.
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a player that is currently playing is paused.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Hide the action bar shortly after the activity has been created.
        handler.removeCallbacks(initialHideTask);
        // Calling removeCallbacks first keeps a repeated onPostCreate from queueing the task
        // twice.
        handler.postDelayed(initialHideTask, 100);
    }

    /**
     * Posted 100 ms after onPostCreate; it hides the action bar once the activity is up.
     */
    public final Runnable initialHideTask = new Runnable() {
        @Override
        public void run() {
            // Hide UI first
            FullscreenActivity activity = FullscreenActivity.this;
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            // Cancel a pending show and schedule the follow-up task after a delay
            handler.removeCallbacks(hideBarTask);
            handler.postDelayed(emptyTask, 300);
        }
    };


    /**
     * Works depth first, deleting children before their directory, because File.delete fails on a
     * directory that still has entries. A missing file does nothing, and the delete results are
     * ignored.
     */
    public void deleteRecursively(File f) {
        if (f.exists()) {
            if (f.isDirectory()) {
                File[] files = f.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteRecursively(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
            f.delete();
        }
    }


    /**
     * Builds the preview from templateDir: data.json, or data1.json when isFav is true, with
     * images and fonts taken from its images and fonts folders. It sets looping, the image and
     * font delegates and the progress listener, then starts playback. Any exception is swallowed
     * by the final catch.
     */
    public void loadTemplate(Boolean autoPlay, File templateDir, boolean isFav) {
        try {

            // The animation loops without end, restarting from the first frame; the update
            // listener restarts the music at that point.
            animationView.setRepeatCount(ValueAnimator.INFINITE);
            animationView.setRepeatMode(ValueAnimator.RESTART);


            // Kept in fields because the delegates below read them when Lottie asks for an asset.
            imagesPath = templateDir.getPath() + "/images/";
            fontsPath = templateDir.getPath() + "/fonts/";


            FileInputStream step1 = null;
            try {
                // isFav picks data1.json over data.json; a missing file is ignored here, and any
                // later error ends in the final catch.
                if (!isFav) {
                    step1 = new FileInputStream(templateDir.getPath() + "/data.json");
                } else {
                    step1 = new FileInputStream(templateDir.getPath() + "/data1.json");
                }
            } catch (FileNotFoundException ignored) {
            }

            // No cache key: each speed or transition download replaces data.json under the same name.
            LottieComposition composition = LottieCompositionFactory.fromJsonInputStreamSync(step1, null).getValue();
            // Set before the composition so the composition's images resolve against this folder.
            animationView.setImageAssetsFolder(imagesPath);
            animationView.setComposition(composition);

            animationView.setImageAssetDelegate(new ImageAssetDelegate() {

                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    // Bitmaps are read from imagesPath plus the asset file name and scaled to the asset
                    // width by height.
                    String filename = asset.getFileName();

                    File file = new File(imagesPath + filename);
                    Bitmap bitmap = null;
                    Bitmap originalBitmap;

                    // try-with-resources closes the stream; a read error returns null for this
                    // asset.
                    try (FileInputStream imageStream = new FileInputStream(file)) {
                        originalBitmap = BitmapFactory.decodeStream(imageStream);

                    } catch (IOException e) {
                        e.printStackTrace();
                        return bitmap;
                    }

                    // The image is scaled straight to the asset's declared size without filtering,
                    // ignoring the source's own proportions.
                    bitmap = Bitmap.createScaledBitmap(originalBitmap, asset.getWidth(), asset.getHeight(), false);
                    // Worked example: a frameWidth of 1080 gives videoHeight (int) 607.5 = 607. A
                    // square 720 by 720 asset then gives videoHeight2 = 607 / 1.0 = 607, so each
                    // container becomes (1080 - 607) / 2 = 236 pixels high.
                    videoHeight = (int) (frameWidth * .5625);
                    assetHeight = asset.getHeight();
                    assetWidth = asset.getWidth();
                    int videoHeight2 = (int) (videoHeight / (assetWidth / assetHeight));

                    if (asset.getFileName().contains("img_Envelope0.png")) {


                        // The envelope asset sets the top and bottom container heights to the
                        // space left around the scaled video height.
                        envelopeContainer.getLayoutParams().height = (frameWidth - videoHeight2) / 2;

                        envelopeHeight = (frameWidth - videoHeight2) / 2;
                        bottomContainer.getLayoutParams().height = (frameWidth - videoHeight2) / 2;

                    } else if (asset.getFileName().contains("img_0.png") || asset.getFileName().contains("img_1.png")) {

                        double existingHeight = originalBitmap.getHeight();
                        double existingWidth = originalBitmap.getWidth();
                        double ratio = existingWidth / existingHeight;
                        int newHeight = videoHeight;
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, (int) (originalBitmap.getWidth() / ratio), (int) (originalBitmap.getHeight() / ratio), false);

                        // Create a white background
                        Bitmap backgroundBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight() * 4 / 3, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(backgroundBitmap);
                        canvas.drawColor(Color.WHITE);

                        // Draw the bitmap on top of the background, centered horizontally and vertically
                        int left = (backgroundBitmap.getWidth() - originalBitmap.getWidth()) / 2;
                        int top = (backgroundBitmap.getHeight() - originalBitmap.getHeight()) / 2;
                        canvas.drawBitmap(originalBitmap, left, top, null);

                    }


                    // The value returned is always the asset-sized bitmap made above.
                    return bitmap;
                }
            });


            // Lists fontsPath, keeps names containing "ttf" or "otf" in any case, and parses each
            // file to match fontFamily. It returns the first match. If nothing matches and the
            // last listed file is a font, that last font is used; otherwise the result is
            // SANS_SERIF. Example: with a.ttf naming X and b.otf naming Y, a request for Z returns
            // b.otf's typeface.
            animationView.setFontAssetDelegate(new FontAssetDelegate() {
                @Override
                public Typeface fetchFont(final String fontFamily) {

                    String path = fontsPath;
                    Log.d("Files", "Path: " + path);
                    File directory = new File(path);
                    File[] files = new File[0];
                    // A missing folder leaves the empty array, so the result is SANS_SERIF.
                    if (directory.exists()) {
                        files = directory.listFiles();
                        Log.d("Files", "Size: " + files.length);
                    }
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].getName().toLowerCase(Locale.ROOT).contains("ttf") || files[i].getName().toLowerCase(Locale.ROOT).contains("otf")) {
                            File fontPath = files[i];
                            FileInputStream fontFile = null;
                            Typeface tf = null;
                            try {
                                fontFile = new FileInputStream(files[i]);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (FontParser.parse(fontFile).names.contains(fontFamily)) {
                                    fontPath = files[i];
                                    // A file that has vanished gives DEFAULT, and a load error
                                    // gives SANS_SERIF.
                                    if (!fontPath.exists()) {
                                        return Typeface.DEFAULT;
                                    }
                                    try {
                                        tf = Typeface.createFromFile(fontPath);
                                    } catch (Exception e) {
                                        return Typeface.SANS_SERIF;
                                    }
                                    return tf;
                                } else {
                                    // This check sits only inside the font-name branch, so the
                                    // fallback applies only when the last listed entry is itself a
                                    // font file.
                                    if (i == files.length - 1) {
                                        tf = Typeface.createFromFile(fontPath);
                                        return tf;
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // The finally block closes each stream, including on the return
                                // paths above.
                                if (fontFile != null) {
                                    try {
                                        fontFile.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                            }
                        }


                    }
                    return Typeface.SANS_SERIF;


                }
            });


            // Runs on every animation frame to move the seek bar and update both time labels.
            animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    durationSeconds = (animationView.getDuration() / 1000);
                    float maxFrame = (animationView.getMaxFrame());
                    float currentSeconds = (animationView.getFrame());

                    // Worked example: maxFrame 240, frame 60 and 8 seconds give 2.0 seconds and
                    // progress 25; while durationSeconds is not 0, progress equals frame * 100 /
                    // maxFrame.
                    float duration = (currentSeconds * durationSeconds) / maxFrame;
                    float progress = (duration * 100) / durationSeconds;
                    seekBar.setProgress((int) (progress));

                    // Progress reaches 100 on the last frame, so the music restarts from 0 as the
                    // animation restarts.
                    if (progress == 100) {
                        if (musicPlayer != null) {
                            musicPlayer.seekTo(0);
                            musicPlayer.start();
                        }
                    }

                    Date date = new Date((long) duration * (long) 1000);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
                    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String labelText = dateFormat.format(date);

                    currentTimeText.setText(labelText);

                    durationSeconds = (animationView.getDuration() / 1000);
                    int totalSeconds2 = (int) (animationView.getDuration() / 1000);

                    Date date2 = new Date((long) totalSeconds2 * (long) 1000);
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("mm:ss");
                    dateFormat2.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String labelText2 = dateFormat2.format(date2);
                    // totalSeconds follows the loaded composition, replacing the value set in
                    // onCreate.
                    totalSeconds = totalSeconds2;
                    totalTimeText.setText(labelText2);


                }
            });


            animationView.playAnimation();


            autoPlay.booleanValue();
        } catch (Exception ignored) {
        }
    }


    /**
     * One of "16_9", "4_3", "1_1", "3_4" or "9_16", set in onCreate; the image listeners read it
     * when sizing their canvas.
     */
    public String aspectRatio;
    /**
     * Holds the same label as aspectRatio and is used in the data.json file name.
     */
    public String layoutRatio = "";
    /**
     * "Plain" or "Fade" from the dashboard reply, or a FileName chosen in the transition picker.
     */
    public String transitionName = "";
    /**
     * Set to "2" in onCreate.
     */
    public String speed = "";

    /**
     * Starts at 0; fetchBitmap derives videoHeight from it as frameWidth * 0.5625.
     */
    public int frameWidth = 0;


    /**
     * Supplies the ratio, page count, request ID, payment status and video path used by the
     * download code.
     */
    public MyCreationnew myCreation = null;
    /**
     * Filled by EnvelopeResponseHandler; the transition picker reads the envelope zip path from
     * it.
     */
    public DashBoardData dashBoard = null;
    public int videoHeight = 0;


    /**
     * Holds the ten maps built in onCreate, in display order.
     */
    public List<Map<String, Object>> transitionItems = new ArrayList<>();

    /**
     * Abstract base whose click handler casts itself to
     * TemplateGridAdapter. Any other subclass throws
     * ClassCastException when a thumbnail is tapped.
     */
    public abstract class TransitionAdapter extends BaseAdapter {
        /**
         * The context and list are given at construction; getCount and getItem index straight into
         * items.
         */
        public Context context;
        public List<Map<String, Object>> items;

        public TransitionAdapter(Context context, List<Map<String, Object>> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item ID.
            return position;
        }


        /**
         * Caches a row's two views so that recycled rows skip findViewById.
         */
        public class ItemViewHolder {
            public ImageView thumbnail;
            public TextView title;

            public ItemViewHolder(View itemView) {
                thumbnail = itemView.findViewById(R.id.thumbnail);
                title = itemView.findViewById(R.id.title);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            // A new row is inflated only when no recycled view is offered; the holder is kept in
            // the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.transition_item, parent, false);
                holder = new ItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }


            Map<String, Object> transitionItem = items.get(position);
            ImageView thumb = holder.thumbnail;
            TextView text = holder.title;
            // The thumbnail is a GIF named after FileName in the host-prefixed transitions folder;
            // Glide loads it asynchronously.
            String gifUrl = AppState.host("https://assets.example/iOS_Apps_Source_Code/Lottie/Transitions/") + transitionItem.get("FileName") + ".gif";
            Glide.with(context).load(gifUrl).into(thumb);
            text.setText(transitionItem.get("FileTitle").toString());
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This adapter is only used through the transition dialog's subclass
                    TemplateGridAdapter dialogAdapter = (TemplateGridAdapter) TransitionAdapter.this;
                    FullscreenActivity activity = dialogAdapter.clickListener.activity;

                    // For example, tapping "Card Zoom-In" sets transitionName to "FrameZoomIn".
                    activity.transitionName = dialogAdapter.items.get(position).get("FileName").toString();
                    activity.loadingSpinner.setVisibility(View.VISIBLE);


                    // This needs dashBoard from an earlier successful dashboard reply; the zip
                    // path comes from the first envelope entry.
                    String envelopeZip = activity.dashBoard.getLandScapeList().getEnvData().get(0).getEnvZipPath();
                    String landScapeVideoPath = activity.myCreation.getHDVideoPath();
                    // A fresh builder on each tap, so the new name never stacks onto an earlier
                    // one.
                    StringBuilder newName = new StringBuilder(AppState.host("https://templates.example/EnvJson/") + "Layout_");
                    List<String> normalPaths = new ArrayList<>();
                    Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(activity.getApplicationContext());
                    // Uses the same query and path rule as EnvelopeResponseHandler, so the image
                    // count in the name matches the images it copied.
                    ArrayList<Tatparaya_TemplateInfo_TT> mSelectList = db.getTemplateListcreatidvice("USER", activity.myCreation.getUserVideoReqID(), true);
                    if (mSelectList != null && mSelectList.size() > 0) {
                        for (Tatparaya_TemplateInfo_TT itemSelect : mSelectList) {
                            if (activity.myCreation.getPaymentStatusID() == 1) {
                                normalPaths.add(itemSelect.getTEMP_PATH());
                            } else {
                                normalPaths.add(itemSelect.getTHUMB_URI());
                            }
                        }
                    }
                    String[] paths2 = normalPaths.toArray(new String[0]);
                    String numImages = paths2.length + "";
                    int numImages2 = paths2.length;


                    // For example, "9_16", three images, speed "2" and "FrameZoomIn" give
                    // "Layout_9_16_Page_3_Speed_2_Transition_FrameZoomIn.json" after the host
                    // prefix.
                    newName.append(activity.layoutRatio + "_Page_" + numImages + "_Speed_" + activity.speed + "_Transition_" + activity.transitionName + ".json");
                    String jsonUrlForImages = newName.toString();
                    CountDownLatch latch = new CountDownLatch(numImages2);
                    File zipDest = new File(activity.getFilesDir(), "testdataenvelope/images");
                    // The new data.json download is chained to ZipDownloadCallback, which
                    // receives the envelope zip URL and the images folder. The images folder is
                    // not cleared here.
                    FileDownloader.downloadFile(activity.getApplicationContext(), jsonUrlForImages, "testdataenvelope", "data.json", new ZipDownloadCallback(dialogAdapter, envelopeZip, "testdataenvelope", "images.zip", zipDest));

                    // The dialog closes right after the download starts, and the download goes on
                    // without it.
                    dialogAdapter.dialog.dismiss();

                }
            });
            return convertView;
        }
    }


}
