package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Anamaya_ShareVideoActivity_AA;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

/** Envelope and transition videos: the full-screen players, the MP4 export and the share screen. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeVideoTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** A short real MP4 made by Debian's ffmpeg. */
    static File mp4(File file, String colour, double seconds) throws Exception {
        file.getParentFile().mkdirs();
        Process p = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "color=c=" + colour + ":s=360x640:r=30:d=" + seconds, "-pix_fmt", "yuv420p", file.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        return file;
    }

    @Test
    public void theShareScreenSavesTheVideoToDownloads() throws Exception {
        File video = mp4(new File(RuntimeEnvironment.getApplication().getFilesDir(), "made.mp4"), "red", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Anamaya_ShareVideoActivity_AA.class)
                .putExtra("videourl", video.getPath()).putExtra("isfromdwonload", "0");
        Anamaya_ShareVideoActivity_AA share = Robolectric.buildActivity(Anamaya_ShareVideoActivity_AA.class, intent).setup().get();

        share.save_btn.performClick();
        ShadowLooper.idleMainLooper();

        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("video_[0-9a-f-]{36}\\.mp4"));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(saved[0].toPath()));
        assertEquals("Video Saved in " + video.getPath(), ShadowToast.getTextOfLatestToast());
    }
}
