/*
 * Drives the envelope and creation-video screens end to end against the test backend under
 * Robolectric, running ffmpeg and ffprobe as external processes wherever real video has to exist.
 * Each test builds a creation whose page image is saved in the app's local database, starts a
 * screen with it, and uses await to pump the main looper until downloads and animation loads land.
 * Exports are entered at the hand-over point after recording, with an MP4 made by ffmpeg in place
 * of the recorder's output. The result is checked by its streams and by the share screen started
 * with its path. setUp runs before each test: it sets up AppState, signs in and turns sound off.
 */
package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MusicSelectionActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.VideoExportAction;
import app.callbacks.VideoExportTask;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Anamaya_ShareVideoActivity_AA;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;
import com.FenroVel.EViteMaker.models.Mycreation.MyCreationnew;
import com.airbnb.lottie.LottieDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.garvotec.AppState;

/** Envelope and transition videos: the full-screen players, the MP4 export and the share screen. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeVideoTest extends BackendTest {

    /**
     * The Robolectric application, whose files directory holds the page images, the downloaded
     * layouts and every video the tests make.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Built before the sign-in, which is passed AppState.deviceId.
        new AppState(app);
        signIn(AppState.deviceId);
        AppState.soundEnabled = false;
        // Robolectric's media player knows no file's length: every source plays for 2 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** A short real MP4 made by Debian's ffmpeg. */
    static File mp4(File file, String colour) throws Exception {
        // The output folder is created first so ffmpeg can write the file there.
        file.getParentFile().mkdirs();
        // The lavfi color source makes one second (d=1) of a single colour at 360x640 and 30 fps,
        // so 30 frames. -y overwrites an earlier file of the same name, and inheritIO sends
        // ffmpeg's errors to the test output.
        Process p = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "color=c=" + colour + ":s=360x640:r=30:d=1", file.getPath()).inheritIO().start();
        // A non-zero exit code fails the test here, rather than later on an absent or broken file.
        assertEquals(0, p.waitFor());
        return file;
    }

    /** Runs the main looper until the condition holds, or fails after 60 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pass. Each pass idles the main looper so that
        // callbacks posted by background work run, then sleeps 50 ms to let that work go on.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // This last check after the loop turns a timeout into an assertion failure.
        assertTrue(condition.getAsBoolean());
    }

    static String streams(File video) throws Exception {
        // With csv=p=0, ffprobe prints one line per stream without the section name, for example
        // "video,360,640" for a video stream and "audio" for an audio stream.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height", "-of", "csv=p=0", video.getPath()).start();
        // Lines are joined with commas, so a video stream followed by an audio stream reads
        // "video,360,640,audio", as the tests expect. Output is read in full before waiting, so
        // the process never blocks on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim().replace('\n', ',');
        p.waitFor();
        return out;
    }

    /** A one-page e-card creation whose page the editor saved in the local database. */
    MyCreationnew creation(int id, double ratio) throws Exception {
        // One page file per id, so creations in different tests don't share an image.
        File page = new File(app.getFilesDir(), "page_" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(page)) {
            // 72x128 has the ratio 72 / 128 = 0.5625, which openEcard and openCreationVideo pass
            // for the creation.
            Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Tatparaya_TemplateInfo_TT info = new Tatparaya_TemplateInfo_TT();
        info.setTYPE("USER");
        // The row's server id is the creation's id, set as its request id below, and its thumbnail
        // is the page PNG just written.
        info.setTEMPLATE_SAVESERVERID(String.valueOf(id));
        info.setTHUMB_URI(page.getPath());
        Tatparaya_DatabaseHandler_TT.getDbHandler(app).insertTemplateRow(info, 1);
        MyCreationnew creation = new MyCreationnew();
        creation.setUserVideoReqID(id);
        creation.setRatio(ratio);
        creation.setTotalPages(1);
        creation.setPaymentStatusID(0);
        // The HD video URL points at the test backend's media, taken from the evite.backend system
        // property.
        creation.setHDVideoPath(System.getProperty("evite.backend") + "/media/video_101.mp4");
        return creation;
    }

    /** On the music screen the player opened (request 455), downloads and picks a catalogue song. */
    static void pickSong(Activity player) throws Exception {
        // Taking the next started activity also removes it from the player's queue, so later calls
        // see only what starts after the music screen.
        Intent started = shadowOf(player).getNextStartedActivity();
        // The music screen is built from the player's own intent, so its result can be handed back
        // under that intent.
        Hamsavahini_MusicSelectionActivity_HH music = Robolectric.buildActivity(Hamsavahini_MusicSelectionActivity_HH.class, started).setup().get();
        await(() -> music.localAdapter != null);
        // Adapter position 1 is the second row of the local list; its view holder only exists once
        // the adapter is set, hence the wait above.
        View row = music.localRecycler.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.playbutton).performClick();
        // The tap on play starts a download; the song counts as downloaded once a name appears in
        // localFileNames.
        await(() -> music.localFileNames.size() > 0);
        row.findViewById(R.id.buttonselect).performClick();
        // Robolectric does not pass results between activities by itself, so the music screen's
        // result code and intent are handed to the player by hand.
        shadowOf(player).receiveResult(started, shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        // The picked song must exist as a non-empty file at the path kept in AppState.
        assertTrue(new File(AppState.selectedMusicPath).length() > 0);
    }

    FullscreenActivity openEcard(int id) throws Exception {
        Intent intent = new Intent(app, FullscreenActivity.class).putExtra("myCreations", creation(id, 0.5625));
        FullscreenActivity screen = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
        // The layout arrives after setup, so the wait is for the Lottie composition to be set.
        await(() -> screen.animationView.getComposition() != null);
        return screen;
    }

    /** The creation-video screen for a creation of this id, its envelope layout loaded; the video's first frame is stubbed. */
    FullscreenActivityVideo openCreationVideo(int id) throws Exception {
        // The frame is registered for this path before the screen starts; the file itself is only
        // made later, in the export test.
        File video = new File(app.getFilesDir(), "TestEnvelopevideo/TestEnvelopevideo.mp4");
        // Robolectric's retriever returns only the frames added this way, keyed by data source and
        // time, so this 72x128 bitmap is what the screen gets for time 0.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getAbsolutePath()), 0,
                Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(app, FullscreenActivityVideo.class).putExtra("myCreations", creation(id, 0.5625))
                .putExtra("videourl", System.getProperty("evite.backend") + "/media/video_101.mp4");
        FullscreenActivityVideo screen = Robolectric.buildActivity(FullscreenActivityVideo.class, intent).setup().get();
        // lottieView may still be null right after setup, so it is checked before its composition.
        await(() -> screen.lottieView != null && screen.lottieView.getComposition() != null);
        return screen;
    }

    @Test
    public void anEcardCreationOpensFullScreenWithItsEnvelopeAnimation() throws Exception {
        // Id 41, like each test's own id, keeps its database row and page file apart from the
        // other tests'.
        FullscreenActivity screen = openEcard(41);
        File images = new File(app.getFilesDir(), "testdataenvelope/images");
        assertTrue(new File(images, "img_0.png").exists());
        assertTrue(new File(images, "img_EnvelopeCover.png").exists());
        // The backend's Plain layout for one page at speed 2: 60 envelope frames, then 90 for the page.
        assertEquals(150f, screen.animationView.getMaxFrame(), 0.5f);
    }

    @Test
    public void speedAndTransitionDownloadANewLayout() throws Exception {
        FullscreenActivity screen = openEcard(42);
        File data = new File(app.getFilesDir(), "testdataenvelope/data.json");

        // shareButton opens the transition dialog whose grid is read below.
        screen.shareButton.performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.template_grid);
        // The grid isn't laid out, so the first item's view is built straight from the adapter and
        // its thumbnail tapped; this picks the transition named Fade.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.thumbnail).performClick();
        // The spinner hides once the new layout has been downloaded and applied.
        await(() -> screen.loadingSpinner.getVisibility() != android.view.View.VISIBLE);
        assertEquals("Fade", screen.transitionName);
        // The rewritten data.json must now hold this fragment.
        assertTrue(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8).contains("\"o\":{\"a\":1"));

        // fastForwardButton opens the speed list.
        screen.fastForwardButton.performClick();
        AlertDialog speeds = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item index 4 picks the speed "4" asserted below.
        shadowOf(speeds).clickOnItem(4);
        // The wait also needs the max frame below 140, which tells the new layout apart from the
        // 150-frame one loaded at open.
        await(() -> screen.loadingSpinner.getVisibility() != android.view.View.VISIBLE && screen.animationView.getMaxFrame() < 140f);
        assertEquals("4", screen.speed);
        // At speed 4 the same envelope and page take 105 frames instead of 150.
        assertEquals(105f, screen.animationView.getMaxFrame(), 0.5f);
    }

    @Test
    public void anEcardExportAddsThePickedMusicAndOpensTheShareScreen() throws Exception {
        FullscreenActivity screen = openEcard(45);
        // Lottie asks the image loader for each image as it draws it, and the loader measures the
        // envelope margins; Robolectric draws no frame, so the card image is asked for here.
        ((LottieDrawable) screen.animationView.getDrawable()).getBitmapForId("card");
        screen.musicButton.performClick();
        pickSong(screen);

        // Robolectric has no H.264 encoder, so the Recorder's MP4 is made here and the export
        // continues where the recording hands over.
        File recorded = mp4(new File(app.getFilesDir(), "testdataenvelope/Android_ReelStory_for_Instagram_01.mp4"), "red");
        // The next line reads the started activity without waiting, so invoke is expected to have
        // started the share screen by the time it returns.
        new VideoExportTask(screen, recorded.getPath(), recorded, new int[] {0}).invoke();

        // The music screen's start was already taken in pickSong, so the next started activity is
        // the share screen.
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Anamaya_ShareVideoActivity_AA.class.getName(), share.getComponent().getClassName());
        File result = new File(share.getStringExtra("videourl"));
        assertEquals(new File(app.getFilesDir(), "testdataenvelope/Android_ReelStory_for_Instagram_final01.mp4"), result);
        // The same 360x640 size as the recorded MP4, now with an audio stream from the picked
        // song.
        assertEquals("video,360,640,audio", streams(result));
        // The ecard screen finishes after handing over to the share screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRatioWithoutAnEnvelopeDesignShowsTheServersMessage() throws Exception {
        // The 0.75 ratio has no envelope design on the backend, which answers with the message
        // asserted below.
        Intent intent = new Intent(app, FullscreenActivity.class).putExtra("myCreations", creation(44, 0.75));
        FullscreenActivity screen = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
        // The toast arrives only after the backend's reply, so it is waited for.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No envelope design for this ratio", ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.GONE, screen.loadingSpinner.getVisibility());
        // No composition is ever set, so the animation view stays empty.
        assertEquals(null, screen.animationView.getComposition());
    }

    @Test
    public void aCreationVideoOpensWithItsEnvelopeAndExportsWithMusicToTheShareScreen() throws Exception {
        File work = new File(app.getFilesDir(), "TestEnvelopevideo");
        File video = new File(work, "TestEnvelopevideo.mp4");
        FullscreenActivityVideo screen = openCreationVideo(43);
        // On this screen the envelope image is img_Envelope0.png, in the TestEnvelopevideo folder.
        assertTrue(new File(work, "images/img_Envelope0.png").exists());
        // The label shows the loaded animation's length.
        assertEquals("00:04", screen.durationText.getText().toString());

        screen.musicButton.performClick();
        pickSong(screen);

        // Robolectric has no H.264 encoder, so the Recorder's MP4 of the envelope is made here and
        // the export continues where the recording hands over; the creation video is made real too.
        mp4(video, "blue");
        File recorded = mp4(new File(work, "AndroidReelStoryforInstagram01.mp4"), "red");
        // Unlike the e-card export, this export has not started the share screen when invoke
        // returns, so that start is waited for.
        new VideoExportAction(screen, recorded.getPath(), recorded, work).invoke();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Anamaya_ShareVideoActivity_AA.class.getName(), share.getComponent().getClassName());
        File result = new File(share.getStringExtra("videourl"));
        // The final video is written into the same work folder.
        assertEquals(new File(work, "AndroidReelStoryforInstagramfinalnew112201.mp4"), result);
        // The envelope and the creation video, both scaled to 720x1280, with the picked music.
        assertEquals("video,720,1280,audio", streams(result));
    }

    @Test
    public void aCreationVideosSpeedPickCopiesItsPagesIntoTheEmptiedFolder() throws Exception {
        File work = new File(app.getFilesDir(), "TestEnvelopevideo");
        FullscreenActivityVideo screen = openCreationVideo(46);

        // The composition before the pick; a reload sets a different object, which the wait
        // compares by identity.
        Object before = screen.lottieView.getComposition();
        // On this screen skipButton opens the speed list.
        screen.skipButton.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(4);
        await(() -> screen.lottieView.getComposition() != before);
        assertEquals("4", screen.speed);
        // After the reload the page image is in the work folder's images as img_0.png.
        assertTrue(new File(work, "images/img_0.png").exists());
    }

    @Test
    public void aCreationVideosSpeedPickWithNoLayoutHidesTheWaitAndSaysSo() throws Exception {
        FullscreenActivityVideo screen = openCreationVideo(47);
        // A ratio the backend has no layouts for, so the speed's layout download fails.
        screen.layoutRatio = "2_3";
        // The speed list is opened and speed "4" picked, just as in the test above.
        screen.skipButton.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(4);
        // The loading bar must be hidden again after the failed download.
        await(() -> screen.loadingBar.getVisibility() != android.view.View.VISIBLE);
        assertEquals("Something went wrong Please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShareScreenSavesTheVideoToDownloads() throws Exception {
        File video = mp4(new File(app.getFilesDir(), "made.mp4"), "red");
        // The "isfromdwonload" key is used as it stands, with "0".
        Intent intent = new Intent(app, Anamaya_ShareVideoActivity_AA.class)
                .putExtra("videourl", video.getPath()).putExtra("isfromdwonload", "0");
        Anamaya_ShareVideoActivity_AA share = Robolectric.buildActivity(Anamaya_ShareVideoActivity_AA.class, intent).setup().get();

        share.save_btn.performClick();
        // One idle runs the work that the save button posted.
        ShadowLooper.idleMainLooper();

        // Downloads must hold exactly the one saved file.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        // A UUID string is 36 characters of hex digits and dashes, so the name is video_ followed
        // by one UUID.
        assertTrue(saved[0].getName().matches("video_[0-9a-f-]{36}\\.mp4"));
        // The saved file must be a byte-for-byte copy of the source video.
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(saved[0].toPath()));
        // The toast names the source path given in the intent.
        assertEquals("Video Saved in " + video.getPath(), ShadowToast.getTextOfLatestToast());
    }
}
