/*
 * Full-screen preview and export screen for an envelope animation built from a creation's pages.
 * onCreate binds the views, maps the creation's aspect ratio to a layout name and sends the
 * dashboard request. The EnvelopeDesignCallback chain then fills the TestEnvelopevideo folder with
 * the video, a first-frame image, the unzipped images and data.json, and calls loadAnimation. The
 * animation plays once with the chosen music, then the downloaded video takes over in videoView1.
 * The transition grid rebuilds the folder for another transition. The export button renders
 * data.json offscreen into an mp4 in the background. State lives in public fields that the
 * callback classes read and write directly.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.CryptoHelper;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;
import com.FenroVel.EViteMaker.models.Mycreation.MyCreationnew;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetEnvDashBoardDataNew;
import com.FenroVel.EViteMaker.models.ecardmodels.DashBoardData;
import com.FenroVel.EViteMaker.models.ecardmodels.EnvDatum;
import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.TextDelegate;
import com.arthenica.mobileffmpeg.AsyncFFmpegExecuteTask;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.garvotec.FileDownloader;
import app.callbacks.CustomFontLoader;
import app.callbacks.ScaledBitmapLoader;
import app.callbacks.ShowImageTask;
import app.callbacks.VideoCompletionListener;
import app.callbacks.VideoPreparedListener;
import app.callbacks.VideoProgressCallback;
import fonts.FontParser;
import app.recording.FrameCounter;
import app.recording.Recorder;
import app.recording.RecordingOperation;
import app.recording.StartLambda;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public class FullscreenActivityVideo extends AppCompatActivity {

    /**
     * Subfolder of the app's files directory that holds the downloaded mp4, data.json, images and
     * fonts. The callback chain and the transition picker spell the same name as a literal, so
     * renaming it here alone would split the paths.
     */
    public String workFolderName = "TestEnvelopevideo";
    /**
     * Hidden while the animation plays. onAnimationEnd shows it and loads TestEnvelopevideo.mp4
     * from the work folder.
     */
    public VideoView videoView1;

    /**
     * Stays null until music is chosen or the animation starts. onActivityResult and
     * onAnimationStart reuse it after a reset, and onDestroy releases it and clears the reference.
     */
    public MediaPlayer musicPlayer = null;

    /**
     * Derived in the image delegate as 9/16 of screenWidth, truncated.
     */
    public int videoHeight = 0;
    public boolean autoPlay = true;

    /**
     * Bound by the setup task once the downloads finish, not in onCreate. The export button and
     * the music result therefore need that task to have run first.
     */
    public LottieAnimationView lottieView;

    /**
     * Click listeners are attached in the setup task. Rewind and skip are also hidden in onCreate.
     */
    public ImageView playButton, forwardButton, rewindButton, skipButton, musicButton;

    public SeekBar seekBar;
    public static final int
            DEFAULT_INDEX = 0;
    public RelativeLayout closeLayout;
    public RelativeLayout progressOverlay, exportLayout;
    public ProgressBar loadingBar;
    public CircularProgressBar progressCircle;
    public TextView progressText;
    public TextView durationText;

    /**
     * Set by the export click to the work folder. The click passes its own local copy of the same
     * path to VideoExportAction.
     */
    public File workDir;
    /**
     * Path prefixes read by the font and image delegates. imagesFolder must end with a slash
     * because fetchBitmap joins it to the asset file name by plain concatenation. Both
     * loadAnimation and the export click overwrite them.
     */
    public String fontsFolder, imagesFolder;

    /**
     * Set to true by the setup task after the animation view and controls are bound.
     */
    public boolean animationReady = false;


    /**
     * Deserialized from the "myCreations" extra. When it is absent, onCreate skips the ratio
     * mapping and the request carries ratio type 0.
     */
    public MyCreationnew myCreation = null;
    /**
     * Filled by EnvelopeDesignCallback on a successful response. The prepare task and the
     * transition click both read the first envelope entry of its landscape list.
     */
    public DashBoardData dashBoardData = null;
    /**
     * Taken from the "videourl" extra. EnvelopeDesignCallback downloads it as
     * TestEnvelopevideo.mp4.
     */
    public String videourl = "";

    /**
     * Size of the last image asset decoded by the image delegate. They are doubles so their ratio
     * keeps its fraction.
     */
    public double assetWidth, assetHeight;

    /**
     * new Handler() binds to the looper of the thread that constructs the activity, which is the
     * main thread.
     */
    public final Handler handler = new Handler();

    /**
     * Does nothing. showActionBarTask posts it with a 300 ms delay.
     */
    public final Runnable emptyTask = () -> {
    };

    /**
     * Shows the support action bar when one exists. showActionBarTask cancels any pending run of
     * it.
     */
    public final Runnable hideActionBarTask = () -> {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    };

    /**
     * Hides the support action bar and cancels a pending hideActionBarTask, so the bar is not
     * shown again right away. It then posts emptyTask. onPostCreate schedules this task.
     */
    public final Runnable showActionBarTask = () -> {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        handler.removeCallbacks(hideActionBarTask);
        handler.postDelayed(emptyTask, 300);
    };

    /**
     * One-row horizontal grid, set up in onCreate.
     */
    public RecyclerView templateList;
    /**
     * Ten transition entries built at the end of onCreate. FileName names both the thumbnail gif
     * and the _Transition_ part of the layout JSON file. FileTitle is the caption.
     */
    public List<Map<String, Object>> templateItems = new ArrayList<>();

    /**
     * Binds every view before starting the dashboard request, because the response callback and
     * the setup task read loadingBar, the buttons and the containers. It then reads the creation
     * and the video URL from the intent, maps the ratio, enqueues the request with the layout URL
     * builder and fills templateItems.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreenvideo);

        // Status bar styling on API 35 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            getWindow().setStatusBarColor(ContextCompat.getColor(FullscreenActivityVideo.this, R.color.statusbar_black));

            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat edgeToEdgeHelper = new WindowInsetsControllerCompat(window, decorView);
            edgeToEdgeHelper.setAppearanceLightStatusBars(true);
        }

        seekBar = findViewById(R.id.seek_bar);
        // Hidden at start. Its range is set to 0 to 100 further down.
        seekBar.setVisibility(View.GONE);

        RelativeLayout econtentRl = findViewById(R.id.rl_econtent);
        econtentRl.setVisibility(View.GONE);

        TextView toggleTv = findViewById(R.id.toggle_tv);
        topContainer = findViewById(R.id.top_container);
        progressCircle = findViewById(R.id.circular_progress_bar);
        progressOverlay = findViewById(R.id.progress_overlay);
        bottomContainer = findViewById(R.id.bottom_container);
        videoView1 = findViewById(R.id.video_view);
        progressText = findViewById(R.id.progress_text);
        loadingBar = findViewById(R.id.loadingBar);
        DoubleBounce loadingDrawable = new DoubleBounce();
        // A DoubleBounce animation replaces the loading bar's indeterminate drawable.
        loadingBar.setIndeterminateDrawable(loadingDrawable);
        controlsLayout = findViewById(R.id.play_menu_layout);

        durationText = findViewById(R.id.duration_text);
        hideButton = findViewById(R.id.play_menu_close_bttn);
        templateList = findViewById(R.id.recycler_view);
        // A span count of 1 with horizontal orientation gives a single row that scrolls sideways.
        templateList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1, RecyclerView.HORIZONTAL, false));
        playButton = findViewById(R.id.play_toggle_bttn);
        forwardButton = findViewById(R.id.play_forward_bttn);
        rewindButton = findViewById(R.id.play_backward_bttn);
        skipButton = findViewById(R.id.play_skip_bttn);
        closeLayout = findViewById(R.id.close_layout);
        exportLayout = findViewById(R.id.export_layout);
        musicButton = findViewById(R.id.songbutton);
        // These two stay hidden even though the setup task later attaches click listeners to them.
        rewindButton.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);

        // The banner ad is requested only when AppState.soundEnabled is true. Otherwise the AdView
        // never receives a request.
        if (AppState.soundEnabled) {
            AdView mAdView = findViewById(R.id.adView);
            final AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }


        // Collapses the playback controls row.
        hideButton.setOnClickListener(view -> controlsLayout.setVisibility(View.GONE));

        // Opens music selection with request code 455, which onActivityResult matches. The chosen
        // track comes back through AppState.selectedMusicPath, not through the result intent.
        musicButton.setOnClickListener(view -> {
            int durationInSeconds = durationSeconds;

            String userToken = AppState.userId;

            Intent create = new Intent(FullscreenActivityVideo.this, Hamsavahini_MusicSelectionActivity_HH.class);
            AppState.isLoggedIn = false;
            create.putExtra("isfromdwonload", "0");
            startActivityForResult(create, 455);
        });

        // Finishing lets onDestroy stop and release the music player.
        closeLayout.setOnClickListener(v -> {
            FullscreenActivityVideo.this.finish();
        });
        // Export shows the progress popup and pauses music and animation. It loads data.json
        // synchronously on the main thread into a separate LottieDrawable set up like the preview.
        // It then starts a RecordingOperation in a coroutine. Progress and the finished file
        // arrive through VideoProgressCallback and VideoExportAction.
        exportLayout.setOnClickListener(v -> {
            progressCircle.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            progressText.setText("First Process Start");
            progressOverlay.setVisibility(View.VISIBLE); // Show popup

            if (musicPlayer != null) {
                musicPlayer.pause();
            }
            loadingBar.setVisibility(View.VISIBLE);
            // lottieView must already be bound by the setup task at this point.
            lottieView.pauseAnimation();

            Date currentTime = Calendar.getInstance().getTime();
            // The timestamp goes down to the second in the device locale, so two exports within
            // the same second produce the same name.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy-HHmmss", Locale.getDefault());
            String formattedDate = sdf.format(currentTime);
            File workDir = new File(getApplicationContext().getFilesDir(), workFolderName);
            File encryptedVideoFile = new File(workDir.getAbsolutePath(), CryptoHelper.combine("AndroidReelStoryforInstagram", formattedDate, ".mp4"));
            String mp4OutputPath = encryptedVideoFile.getAbsolutePath();

            // Also stores the folder in the field. The local workDir above shadows it and is the
            // one given to VideoExportAction.
            this.workDir = new File(getApplicationContext().getFilesDir(), workFolderName);
            // Overwrites the shared prefixes, so the on-screen delegates read these same values
            // afterwards. Both end with a slash here.
            imagesFolder = this.workDir.getPath() + "/images/";
            fontsFolder = this.workDir.getPath() + "/fonts/";

            LottieComposition mComposition = null;
            // A missing or unreadable data.json is logged; mComposition then stays null and the
            // export stops.
            try {
                FileInputStream inputStream = new FileInputStream(this.workDir.getPath() + "/data.json");
                mComposition = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null).getValue();
            } catch (Exception je) {
                je.printStackTrace();
            }
            // Hides the popup and the loading bar again, so the screen is usable after a failed
            // load.
            if (mComposition == null) {
                progressOverlay.setVisibility(View.GONE);
                loadingBar.setVisibility(View.GONE);
                return;
            }

            // The recording uses its own drawable, so rendering frames does not move the preview's
            // playback position.
            LottieDrawable imageDrawable = new LottieDrawable();
            imageDrawable.setComposition(mComposition);

            // Same images subfolder the preview uses, with the trailing slash set above.
            imageDrawable.setImagesAssetsFolder(imagesFolder);

            ScaledBitmapLoader scaledBitmapLoader = new ScaledBitmapLoader(FullscreenActivityVideo.this);
            imageDrawable.setImageAssetDelegate(scaledBitmapLoader);

            // Blank out the "Vinviter" text layer
            TextDelegate updatableAssets = new TextDelegate(imageDrawable);
            updatableAssets.setText("Vinviter", "");
            imageDrawable.setTextDelegate(updatableAssets);

            CustomFontLoader fontLoader = new CustomFontLoader(FullscreenActivityVideo.this);
            imageDrawable.setFontAssetDelegate(fontLoader);

            new Handler().postDelayed(new ShowImageTask(FullscreenActivityVideo.this, imageDrawable), 100);
            imageDrawable.setTextDelegate(updatableAssets);
            // Holds the drawable's last frame number, not a time. VideoProgressCallback receives
            // it to scale progress.
            float durationMicroseconds = imageDrawable.getMaxFrame();
            // Truncated to int, so a 29.97 fps composition records at 29.
            int frameRate = (int) imageDrawable.getComposition().getFrameRate();
            Recorder recorder = new Recorder("video/avc", 4000000, 5, frameRate, 720, 1280, encryptedVideoFile);
            FrameCounter frameSource = new FrameCounter(imageDrawable);
            VideoExportAction frameSink = new VideoExportAction(
                    FullscreenActivityVideo.this,
                    mp4OutputPath,
                    encryptedVideoFile,
                    workDir
            );
            RecordingOperation operation = new RecordingOperation(
                    recorder,
                    frameSource,
                    frameSink,
                    new VideoProgressCallback(this, durationMicroseconds)
            );

            // Runs on the Default dispatcher in GlobalScope. Recording therefore stays off the
            // main thread and is not cancelled when the activity is destroyed.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new StartLambda(operation)); // Start the operation in the background
        });


        // The seek bar works on a 0 to 100 scale.
        seekBar.setMax(100);
        Intent intent = getIntent();

        if (intent.hasExtra("myCreations")) {
            // getSerializableExtra returns Object, so the value is cast to MyCreationnew.
            myCreation = (MyCreationnew) intent.getSerializableExtra("myCreations");
        }
        if (intent.hasExtra("videourl")) {
            videourl = intent.getStringExtra("videourl");
        }

        // Base of the layout JSON URL. EnvelopeDesignCallback keeps this builder, and the prepare
        // task appends the file name to it.
        StringBuilder builder = new StringBuilder(AppState.host("https://layouts.example/EnvJson/Layout_"));
        // Stays 0 when there is no creation, and is sent as is.
        int RatioTypeID = 0;

        // Map the creation's aspect ratio to a layout name and ratio type id
        if (myCreation != null) {
            double ratio = myCreation.getRatio();
            // Each threshold lies halfway between two neighbouring ratios: 16:9 and 4:3, 4:3 and
            // 1:1, 1:1 and 3:4, 3:4 and 9:16. The creation therefore gets the nearest one. For
            // example, 1.4 is above 1.1667 but not above 1.5556, so it maps to 4_3 with type id 5.
            if (ratio > 1.5555555555555554) {
                RatioTypeID = 2;
                ratioName = "16_9";
            } else if (ratio > 1.1666666666666665) {
                RatioTypeID = 5;
                ratioName = "4_3";
            } else if (ratio > 0.875) {
                RatioTypeID = 3;
                ratioName = "1_1";
            } else if (ratio > 0.65625) {
                RatioTypeID = 4;
                ratioName = "3_4";
            } else {
                RatioTypeID = 1;
                ratioName = "9_16";
            }
            // layoutRatio names the layout JSON. Speed 2 matches the value the prepare task uses.
            layoutRatio = ratioName;
            speed = "2";
            // Shown as soon as a creation is present. ZipExtractCallback hides it when the images
            // zip download reports back.
            loadingBar.setVisibility(View.VISIBLE);
        }


        ReqGetEnvDashBoardDataNew reqData = new ReqGetEnvDashBoardDataNew();

        try {
            // A non-numeric user ID in the global dashboard data becomes -1.
            reqData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
        } catch (NumberFormatException e) {
            reqData.setUserID(-1);
        }

        reqData.setDeviceID(AppState.deviceId);

        try {
            reqData.setRatioTypeID(RatioTypeID);
        } catch (NumberFormatException e) {
            reqData.setRatioTypeID(-1);
        }

        // The request is asynchronous. The builder travels with the callback so the download chain
        // can finish the JSON URL.
        MainApiProvider.createMainApi().getEnvDashBoardDataNew(reqData)
                .enqueue(new FullscreenActivityVideo$EnvelopeDesignCallback(this, builder));


        // The grid adapter reads only FileName and FileTitle from these maps.
        Map<String, Object> item1 = new HashMap<>();
        item1.put("FileTitle", "Fade");
        item1.put("FileName", "Fade");
        item1.put("isFav", false);
        item1.put("IsPro", false);
        templateItems.add(item1);

        Map<String, Object> item2 = new HashMap<>();
        item2.put("FileTitle", "Vertical");
        item2.put("FileName", "LinearScrollVertical");
        item2.put("isFav", false);
        item2.put("IsPro", true);
        templateItems.add(item2);

        Map<String, Object> item3 = new HashMap<>();
        item3.put("FileTitle", "Horizontal ");
        item3.put("FileName", "LinearScrollHorizontal");
        item3.put("isFav", false);
        item3.put("IsPro", true);
        templateItems.add(item3);

        Map<String, Object> item4 = new HashMap<>();
        item4.put("FileTitle", "Shinning or Highlighting");
        item4.put("FileName", "Shinning");
        item4.put("isFav", false);
        item4.put("IsPro", true);
        templateItems.add(item4);

        Map<String, Object> item5 = new HashMap<>();
        item5.put("FileTitle", "Card Zoom-In");
        item5.put("FileName", "FrameZoomIn");
        item5.put("isFav", false);
        item5.put("IsPro", false);
        templateItems.add(item5);

        Map<String, Object> item6 = new HashMap<>();
        item6.put("FileTitle", "Right-To-Left Swing");
        item6.put("FileName", "RightToLeftSwing");
        item6.put("isFav", false);
        item6.put("IsPro", true);
        templateItems.add(item6);

        Map<String, Object> item7 = new HashMap<>();
        item7.put("FileTitle", "Card Drop-Down");
        item7.put("FileName", "DropDownRightToLeft");
        item7.put("isFav", false);
        item7.put("IsPro", true);
        templateItems.add(item7);

        Map<String, Object> item8 = new HashMap<>();
        item8.put("FileTitle", "Card Swipe Left");
        item8.put("FileName", "RightToLeftRotateSwipe");
        item8.put("isFav", false);
        item8.put("IsPro", true);
        templateItems.add(item8);

        Map<String, Object> item9 = new HashMap<>();
        item9.put("FileTitle", "Drop-Down & Zoom-In-Out");
        item9.put("FileName", "TopToBottomZoomIn");
        item9.put("isFav", false);
        item9.put("IsPro", false);
        templateItems.add(item9);

        Map<String, Object> item10 = new HashMap<>();
        item10.put("FileTitle", "Curtain");
        item10.put("FileName", "LeftToRightCurtainFast");
        item10.put("isFav", false);
        item10.put("IsPro", true);
        templateItems.add(item10);

    }

    /**
     * Releasing the player and clearing the reference means a later null check sees the player as
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (musicPlayer != null) {
            musicPlayer.stop();  // Stop the music
            musicPlayer.release();  // Release resources
            musicPlayer = null;
        }

    }

    /**
     * Pauses only while the track is playing, so pause is never called on a player that is not in
     * a playing state.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    /**
     * Removes any pending run first, so repeated calls leave exactly one showActionBarTask
     * pending, 100 ms out.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        handler.removeCallbacks(showActionBarTask);
        handler.postDelayed(showActionBarTask, 100);
    }


    public LinearLayout topContainer, bottomContainer, controlsLayout;

    public Button hideButton;

    /**
     * Request 455 comes from the music button. A non-empty path either creates a player or resets
     * and reuses the existing one. Both branches restart the animation at frame 0 together with
     * the music. An empty or null path releases the player and drops its reference. Any exception, such as a bad
     * path or a failed prepare, is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 455 && resultCode == RESULT_OK) {
                // An empty or missing path from the selection screen means no music.
                if (AppState.selectedMusicPath != null && !AppState.selectedMusicPath.isEmpty()) {
                    if (musicPlayer == null) {
                        musicPlayer = new MediaPlayer();
                        musicPlayer.setDataSource(AppState.selectedMusicPath);
                        musicPlayer.prepare();
                        musicPlayer.setLooping(false);
                        musicPlayer.seekTo(0);
                        musicPlayer.start();
                        // If lottieView is not bound yet, this throws after the music has already
                        // started, and the catch below only logs it.
                        lottieView.setFrame(0);
                    } else {
                        // reset puts a used MediaPlayer back into its idle state, the only state
                        // in which setDataSource is allowed.
                        musicPlayer.reset();
                        musicPlayer.setDataSource(AppState.selectedMusicPath);
                        musicPlayer.prepare();
                        musicPlayer.setLooping(false);
                        musicPlayer.start();
                        lottieView.setFrame(0);
                    }
                } else {
                    if (musicPlayer != null) {
                        // The player is released and cleared, so the next selection builds a fresh
                        // one.
                        musicPlayer.release();
                    }
                    musicPlayer = null;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The statistics callback is global, so this listener replaces any earlier one. Progress is the event
     * value divided by videoDuration, times 100. For example, 4500 of 9000 gives 50. Anything
     * above 100 is shown as 98%. The label assumes 5 videos in total.
     */
    public void exportVideo(String videoPath, int videoDuration, final ProgressCallback callback) {
        // Counts calls. The progress label shows it as the current video number.
        videoIndex = videoIndex + 1;
        Config.enableStatisticsCallback(new StatisticsCallback() {
            @Override
            public void apply(Statistics eventData) {
                // Converted to float so the division below keeps its fraction. With int division,
                // 4500 / 9000 would give 0.
                float progressValue = Float.parseFloat(String.valueOf(eventData.getTime()));
                int counter = (int) ((progressValue / videoDuration) * 100);

                if (counter > 100) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressCircle.setProgress(98);
                            progressText.setText("98%");
                        }
                    });

                } else {

                    int finalCounter = counter;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressCircle.setProgress(finalCounter);
                            progressText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                            // Reads videoIndex when the event arrives, not when this call started.
                            progressText.setText(finalCounter + "% \n Video in Progress: " + videoIndex + " out of 5");
                        }
                    });

                }

            }
        });
        // Callback for the FFmpeg execution
        ExecuteCallback ffmpegCallback = new ProgressHandler(this, callback);
        // Each run takes the next id from FFmpeg's shared atomic counter.
        long executionId = FFmpeg.executionIdCounter.incrementAndGet();

        // Execute FFmpeg command asynchronously
        new AsyncFFmpegExecuteTask(executionId, videoPath, ffmpegCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public int videoIndex = 1;
    /**
     * Passed on to ProgressHandler together with this activity.
     */
    public interface ProgressCallback {
        void onProgress(int progress);
    }

    /**
     * Starts at 0. The image delegate derives videoHeight and the top and bottom container heights
     * from it.
     */
    public int screenWidth = 0;
    /**
     * Whole seconds of the loaded animation. The setup task sets it and the music button handler
     * reads it.
     */
    public int durationSeconds = 0;
    public final int[] countHolder = {0};
    /**
     * Layout JSON file names follow
     * layoutRatio_Page_pageCount_Speed_speed_Transition_transitionName.json, built from these
     * fields.
     */
    public String ratioName;
    public String layoutRatio = "";
    public String transitionName = "";
    public String pageCount = "";
    public String speed = "";

    /**
     * Works depth-first because File.delete removes only empty directories. A missing path does
     * nothing, and failed deletes are not reported.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) deleteRecursive(child);
            }
            fileOrDirectory.delete();
        }

    }

    /**
     * Reads data.json, or data1.json when demo is set, from the directory. It sets up font and
     * image lookup for lottieView and attaches the music and end-of-animation listeners. A missing
     * JSON leaves the stream null. Any exception is logged.
     */
    public void loadAnimation(final Boolean play, File directory, boolean demo) {
        try {
            // A repeat count of 0 plays the animation once, so onAnimationEnd fires after a single
            // pass and hands over to the video.
            lottieView.setRepeatCount(0);
            // The trailing slash is needed because fetchBitmap appends the asset file name
            // directly. fontsFolder has none, which File accepts.
            imagesFolder = directory.getPath() + "/images/";
            fontsFolder = directory.getPath() + "/fonts";
            FileInputStream inputStream;
            try {
                if (!demo) {
                    inputStream = new FileInputStream(directory.getPath() + "/data.json");
                } else {
                    inputStream = new FileInputStream(directory.getPath() + "/data1.json");

                }
            } catch (FileNotFoundException e) {
                inputStream = null;
            }


            // No cache key: each speed or transition download replaces data.json under the same name.
            LottieComposition mComposition = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null).getValue();
            lottieView.setImageAssetsFolder(imagesFolder);
            // Scans fontsFolder for names containing ttf or otf. It parses each file's font names
            // and returns the first file that lists the requested font. SANS_SERIF comes back when
            // the folder is missing or empty, or when no file matches and the last listed entry is
            // not a font. listFiles promises no order, so which file counts as last depends on the
            // file system.
            lottieView.setFontAssetDelegate(new FontAssetDelegate() {
                @Override
                public Typeface fetchFont(String font) {
                    String path = fontsFolder;
                    Log.d("Files", "Path: " + path);
                    File directory = new File(path);
                    File[] files = new File[0];
                    if (directory.exists()) {
                        files = directory.listFiles();
                        Log.d("Files", "Size: " + files.length);
                    }

                    for (int i = 0; i < files.length; i++) {
                        if (files[i].getName().toLowerCase(Locale.ROOT).contains("ttf") || files[i].getName().toLowerCase(Locale.ROOT).contains("otf")) {
                            File ff = files[i];

                            FileInputStream ttfFs = null;

                            try {
                                ttfFs = new FileInputStream(files[i]);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            try {
                                FontParser fontParser = FontParser.parse(ttfFs);

                                if (fontParser.names.contains(font)) {

                                    File file = files[i];
                                    if (file.exists()) {
                                        try {
                                            return Typeface.createFromFile(file);
                                        } catch (Exception e) {
                                            return Typeface.SANS_SERIF;
                                        }
                                    } else {
                                        return Typeface.DEFAULT;
                                    }

                                } else {
                                    // The last font file is used when no file contains the requested name
                                    if (i == files.length - 1) {
                                        return Typeface.createFromFile(ff);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();

                            }
                        }
                    }
                    return Typeface.SANS_SERIF;
                }
            });
            lottieView.setComposition(mComposition);

            // Decodes imagesFolder plus the asset's file name and scales it, without filtering, to
            // the size declared in the JSON. For the envelope image it also sizes the top and
            // bottom containers. With screenWidth 1080, videoHeight is 607. A 1280 by 720 asset
            // has ratio 1.778, so scaledHeight is 341 and each container gets (1080 - 341) / 2 =
            // 369.
            lottieView.setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    Bitmap imageBitmap = null;
                    File imageFile = new File(imagesFolder + asset.getFileName());
                    Bitmap bm;
                    FileInputStream in;
                    try {
                        in = new FileInputStream(imageFile);
                        bm = BitmapFactory.decodeStream(in);
                        in.close();
                        imageBitmap = Bitmap.createScaledBitmap(bm, asset.getWidth(), asset.getHeight(), false);
                        videoHeight = (int) (screenWidth * 0.5625);
                        assetHeight = (double) asset.getHeight();
                        assetWidth = (double) asset.getWidth();
                        double aspectRatio = assetWidth / assetHeight;
                        int scaledHeight = (int) (videoHeight / aspectRatio);
                        Log.d("imgasset", assetWidth + "widh" + assetHeight);
                        Log.d("imgasset1", scaledHeight + "widh" + aspectRatio);

                        if (asset.getFileName().contains("img_Envelope0.png")) {
                            ViewGroup.LayoutParams topPar = topContainer.getLayoutParams();
                            topPar.height = (screenWidth - scaledHeight) / 2;
                            ViewGroup.LayoutParams bottomPar = bottomContainer.getLayoutParams();
                            bottomPar.height = (screenWidth - scaledHeight) / 2;
                        } else if (asset.getFileName().contains("img_0.png") || asset.getFileName().contains("img_1.png")) {
                            double aspectRatio1 = bm.getWidth() / (double) bm.getHeight();

                            Bitmap bm2 = Bitmap.createScaledBitmap(bm, (int) (bm.getWidth() / aspectRatio1), (int) (bm.getHeight() / aspectRatio1), false);

                            int newWidth = bm.getWidth();
                            int newHeight2 = bm.getHeight() * 4 / 3;
                            Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight2, Bitmap.Config.ARGB_8888);

                            Canvas canvas = new Canvas(newBitmap);
                            canvas.drawColor(Color.WHITE);

                            float left = (newWidth - bm.getWidth()) / 2;
                            float top = (newHeight2 - bm.getHeight()) / 2;
                            canvas.drawBitmap(bm, left, top, null);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    return imageBitmap;
                }
            });

            lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                }
            });
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {

                // Each start of the animation restarts the music from the beginning. Errors while
                // setting the source or preparing are logged and the music is not started.
                @Override
                public void onAnimationStart(Animator animation) {
                    if (musicPlayer == null) {
                        musicPlayer = new MediaPlayer();
                        try {
                            musicPlayer.setDataSource(AppState.selectedMusicPath);
                            musicPlayer.prepare();
                            musicPlayer.setLooping(false);
                            musicPlayer.seekTo(0);
                            musicPlayer.start();
                        } catch (Exception e) {
                            Log.e("loadAnimation", "Music could not be started", e);
                        }
                        lottieView.setFrame(0);
                    } else {
                        musicPlayer.reset();
                        try {
                            musicPlayer.setDataSource(AppState.selectedMusicPath);
                            musicPlayer.prepare();
                            musicPlayer.setLooping(false);
                            musicPlayer.start();
                        } catch (Exception e) {
                            Log.e("loadAnimation", "Music could not be started", e);
                        }
                        lottieView.setFrame(0);
                    }

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    lottieView.setVisibility(View.GONE);
                    videoView1.setVisibility(View.VISIBLE);

                    // Get the directory inside filesDir
                    String filesDirPath = new File(getFilesDir(), workFolderName).getAbsolutePath();

                    // Append the filename
                    String fullVideoPath = filesDirPath + "/TestEnvelopevideo.mp4";

                    // Set the video URI
                    videoView1.setVideoURI(Uri.parse(fullVideoPath));

                    videoView1.setOnPreparedListener(new VideoPreparedListener(FullscreenActivityVideo.this));
                    videoView1.setOnCompletionListener(new VideoCompletionListener(FullscreenActivityVideo.this));


                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });


            // Starting playback fires onAnimationStart, which starts the music from the beginning.
            lottieView.playAnimation();
            if (play) {
            }
        } catch (Exception e) {
            // Any failure during setup is logged, and the steps after it are skipped.
            Log.e("loadAnimation", "Animation setup failed", e);
        }
    }

    /**
     * Transition picker grid. The click handler casts this to
     * TemplatePickerAdapter, so any other concrete subclass would fail on click.
     */
    public abstract class TransitionGridAdapter extends BaseAdapter {
        /**
         * Used for inflating rows and for Glide.
         */
        public Context context;
        /**
         * Each row is a map with FileTitle and FileName keys. getItem returns the whole map.
         */
        public List<Map<String, Object>> items;

        public TransitionGridAdapter(Context context, List<Map<String, Object>> items) {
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

        /**
         * Reuses a recycled row through the ViewHolder stored in its tag, so findViewById runs
         * only when a row is first inflated.
         */
        @Override
        public View getView(final int position, View view, ViewGroup group) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.transition_item, group, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            Map<String, Object> map = items.get(position);
            // The thumbnail is a gif named after FileName under the transitions path.
            Glide.with(context)
                    .load(AppState.host("https://media.example/Lottie/Transitions/") + map.get("FileName") + ".gif")
                    .into(holder.image);
            holder.title.setText(map.get("FileTitle").toString());
            // Selecting a transition clears TestEnvelopevideo and copies the creation's page
            // images in. It then downloads the layout JSON for the new transition as data.json,
            // hands the rest to ImageZipDownloadCallback and closes the dialog.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    TemplatePickerAdapter dialogAdapter = (TemplatePickerAdapter) TransitionGridAdapter.this;
                    Map<String, Object> selected = dialogAdapter.items.get(position);
                    FullscreenActivityVideo activity = dialogAdapter.listener.activity;
                    activity.transitionName = selected.get("FileName").toString();
                    activity.loadingBar.setVisibility(View.VISIBLE);
                    String envZipPath = ((EnvDatum) activity.dashBoardData.getLandScapeList().getEnvData().get(0)).getEnvZipPath();
                    activity.myCreation.getHDVideoPath();
                    StringBuilder builder = new StringBuilder(AppState.host("https://layouts.example/EnvJson/Layout_"));
                    File workFolder = new File(activity.getApplicationContext().getFilesDir(), "TestEnvelopevideo");
                    if (workFolder.exists()) {
                        // Removes the whole work folder, including the downloaded video and the
                        // previous data.json.
                        activity.deleteRecursive(workFolder);
                    }
                    ArrayList<String> attachments = new ArrayList<>();
                    ArrayList<Tatparaya_TemplateInfo_TT> listarray = Tatparaya_DatabaseHandler_TT.getDbHandler(activity.getApplicationContext())
                            .getTemplateListcreatidvice("USER", activity.myCreation.getUserVideoReqID(), true);
                    if (listarray != null && listarray.size() > 0) {
                        for (Tatparaya_TemplateInfo_TT info : listarray) {
                            // Paid creations (status 1) use the stored page file, others the
                            // thumbnail URI, the same rule the prepare task applies.
                            if (activity.myCreation.getPaymentStatusID() == 1) {
                                attachments.add(info.getTEMP_PATH());
                            } else {
                                attachments.add(info.getTHUMB_URI());
                            }
                        }
                    }
                    String[] attachmentArray = attachments.toArray(new String[0]);
                    // Unlike the prepare task, the page count here is the number of images. Three
                    // pages with layout 4_3, speed 2 and Fade give
                    // Layout_4_3_Page_3_Speed_2_Transition_Fade.json after the base URL.
                    activity.pageCount = "" + attachmentArray.length;
                    String jsonUrl = builder.append(activity.layoutRatio + "_Page_" + attachmentArray.length + "_Speed_" + activity.speed
                            + "_Transition_" + activity.transitionName + ".json").toString();
                    new CountDownLatch(attachmentArray.length);
                    File imagesFolder = new File(activity.getFilesDir(), "TestEnvelopevideo/images");
                    // mkdirs recreates TestEnvelopevideo together with images, since the delete
                    // above removed both.
                    imagesFolder.mkdirs();
                    int index = 0;
                    // Copy each page image as img_<index>.png
                    for (String attachment : attachmentArray) {
                        // The first page becomes img_0.png, the second img_1.png, and so on. These
                        // are the names the image delegate checks for.
                        String imageName = "img_" + index + ".png";
                        index++;
                        try {
                            FileDownloader.copyFileFallback(new File(attachment), new File(imagesFolder.getAbsolutePath() + "/" + imageName));
                        } catch (IOException e) {
                            // A failed copy hides the loading bar and returns before the download
                            // and before the dialog is dismissed.
                            activity.loadingBar.setVisibility(View.GONE);
                            return;
                        }
                    }
                    FileDownloader.downloadFile(activity.getApplicationContext(), jsonUrl, "TestEnvelopevideo", "data.json",
                            new ImageZipDownloadCallback(dialogAdapter, envZipPath, "TestEnvelopevideo", "images.zip", attachmentArray, imagesFolder));
                    // Reached only when every copy succeeded.
                    dialogAdapter.dialog.dismiss();
                }
            });
            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the thumbnail and title views of one row.
         */
        public class ViewHolder {
            public ImageView image;
            public TextView title;

            public ViewHolder(View view) {
                image = (ImageView) view.findViewById(R.id.thumbnail);
                title = (TextView) view.findViewById(R.id.title);
            }
        }
    }
}
