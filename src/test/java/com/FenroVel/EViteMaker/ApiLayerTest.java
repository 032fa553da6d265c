/*
 * Exercises the app's network code directly against a local backend. Requests built from the app's
 * request models go through MainApiProvider and UploadApiProvider, files come back through
 * FileDownloader, and ZipUtils unpacks them. Tests share AppState's static fields and the
 * evite.backend system property, whose address the app's hosts are redirected to. Asynchronous
 * results are awaited by polling or by a latch with a time limit, so a stalled server fails a test
 * instead of hanging it.
 */
package com.FenroVel.EViteMaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.FenroVel.EViteMaker.models.Dashbordata.AllCategoryDatum;
import com.FenroVel.EViteMaker.models.Dashbordata.DashBoardData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqDashBoard;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateDataEcardNew;
import com.FenroVel.EViteMaker.models.TemplateData.TemplateDetails;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import api.ProgressRequestBody;
import app.api.MainApiProvider;
import app.api.UploadApiProvider;
import app.garvotec.AppState;
import app.garvotec.FileDownloader;
import app.garvotec.ZipUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The app's REST layer (its providers, FileDownloader and ZipUtils) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest extends BackendTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Only the constructor's effect is wanted. The instance is dropped, and the tests then
        // read AppState's static fields such as deviceId.
        new AppState(app);
    }

    /** Downloads url with the app's FileDownloader into filesDir/folder and waits for the result. */
    String download(String url, String folder, String name) throws InterruptedException {
        // A one-element array, because the callback lambda cannot assign a local variable; it
        // stays null when the download reports failure.
        String[] path = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        FileDownloader.downloadFile(app, url, folder, name, (success, filePath) -> {
            path[0] = success ? filePath : null;
            done.countDown();
        });
        // Fails the test if the callback has not fired within 20 seconds, rather than returning a
        // path that would fail later with a less clear error.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return path[0];
    }

    @Test
    public void theSplashRegistrationReachesTheServer() throws Exception {
        Robolectric.buildActivity(Hamsavahini_SplashActivity_HH.class).setup();
        // Polls the log up to 200 times at 50 ms, about 10 seconds, for the splash screen's
        // registration reply. If nothing arrives, get(0) below throws and the test fails.
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("API_SUCCESS").isEmpty(); i++) Thread.sleep(50);
        String reply = ShadowLog.getLogsForTag("API_SUCCESS").get(0).msg;
        assertTrue(reply, reply.contains("UserID"));
    }

    @Test
    public void theDashboardListsTheCatalogueCategories() throws Exception {
        ReqDashBoard request = new ReqDashBoard();
        request.setDeviceID(AppState.deviceId);
        request.setFavCatID(-1);
        request.setFavLanguageID(-1);
        request.setFavReligionID(-1);
        DashBoardData reply = MainApiProvider.createMainApi().getDashBoardDataNewAR2(request).execute().body();
        assertEquals(Integer.valueOf(1), reply.getRetVal());
        List<String> names = new ArrayList<>();
        for (AllCategoryDatum category : reply.getDashBoardData().getAllCategoryData()) names.add(category.getCategoryName());
        assertTrue(names.toString(), names.contains("Wedding") && names.contains("Birthday"));
        // The API address in the reply must begin with the evite.backend address, so later calls
        // made from it reach the same server.
        assertTrue(reply.getDashBoardData().getGarvotecAPI().startsWith(System.getProperty("evite.backend")));
    }

    @Test
    public void anUploadIsStoredAndCanBeDownloadedAgain() throws Exception {
        File photo = new File(app.getCacheDir(), "photo.png");
        byte[] bytes = Files.readAllBytes(new File("src/main/res/drawable/ic_next.png").toPath());
        Files.write(photo.toPath(), bytes);
        List<Integer> progress = new ArrayList<>();
        // Each percentage the request body reports is recorded. Only the last one matters: it must
        // be 100, meaning the whole file was sent.
        ProgressRequestBody body = new ProgressRequestBody(photo, "image", new ProgressRequestBody.UploadListener() {
            @Override
            public void onProgressUpdate(int percentage) {
                progress.add(percentage);
            }

            @Override
            public void onSuccess(String message) {
            }
        });
        MultipartBody.Part part = MultipartBody.Part.createFormData("filename", photo.getName(), body);
        // The server answers with the name it stored the file under, which then forms the /files/
        // URL of the download below.
        String stored = UploadApiProvider.createUploadApi()
                .usersImagesUp(part, RequestBody.create("photo.png", MediaType.parse("text/plain"))).execute().body();
        assertNotNull(stored);
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));

        String path = download(System.getProperty("evite.backend") + "/files/" + stored, "Uploaded", stored);
        assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void anEcardZipDownloadsAndUnzips() throws Exception {
        ReqTemplateDataEcardNew request = new ReqTemplateDataEcardNew();
        request.setTemplateID(201);
        Ecardtemplatedata reply = MainApiProvider.createMainApi().templateDataEcardNew(request).execute().body();
        String zip = download(reply.getTemplateEcardData().getZipPath(), "PosterZip", "card.zip");
        File out = new File(app.getFilesDir(), "PosterResorces");
        // Unpacks into filesDir/PosterResorces. The two named files must appear at its top level,
        // with bg.jpg non-empty.
        ZipUtils.unzip(zip, out.getPath());
        assertTrue(new File(out, "PSDInfo.json").isFile());
        assertTrue(new File(out, "bg.jpg").length() > 0);
    }

    @Test
    public void aZipEntryOutsideTheTargetIsRefused() throws Exception {
        File zip = new File(app.getCacheDir(), "evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The entry name climbs one level, so unpacked into cacheDir/unzipped it would land at
            // cacheDir/escaped.txt, the file checked below.
            out.putNextEntry(new ZipEntry("../escaped.txt"));
            out.write(1);
            out.closeEntry();
        }
        File target = new File(app.getCacheDir(), "unzipped");
        try {
            ZipUtils.unzip(zip.getPath(), target.getPath());
            // fail throws AssertionError, not IOException, so it passes through the catch and the
            // test fails if unzip returns normally.
            fail("the entry was written outside the target");
        } catch (IOException expected) {
            assertFalse(new File(app.getCacheDir(), "escaped.txt").exists());
        }
    }

    @Test
    public void aRequestTheServerRejectsComesBackWithItsMessage() throws Exception {
        ReqTemplateData request = new ReqTemplateData();
        request.setDeviceID(AppState.deviceId);
        request.setTemplateFileID(999999);
        TemplateDetails reply = MainApiProvider.createMainApi().templateDataARNew1(request).execute().body();
        assertEquals(Integer.valueOf(0), reply.getRetVal());
        assertFalse(reply.getRetMsg().isEmpty());
    }

    @Test
    public void withoutTheSettingTheAppKeepsItsOwnHosts() {
        // clearProperty returns the previous value, which the finally block puts back so the last
        // assertion and later tests still see it.
        String backend = System.clearProperty("evite.backend");
        try {
            assertEquals("https://api-host.example/api/", AppState.host("https://api-host.example/api/"));
        } finally {
            System.setProperty("evite.backend", backend);
        }
        assertEquals(backend + "/Upload/x", AppState.host("https://invite-server.example/Upload/x"));
    }
}
