package com.FenroVel.EViteMaker;

import android.provider.Settings;

import com.FenroVel.EViteMaker.models.RequestModel.ReqDashBoard;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import backend.BackendServer;

/**
 * What the tests against the backend stand-in share: the server up before the app builds its clients, each test's
 * requests answered before the next, whose screens load their own user's dashboard.
 */
public abstract class BackendTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @After
    public void settle() throws InterruptedException {
        StartPathTest.awaitRequests();
        AppState.dashBoardData = null;
    }

    /** The home page's data for this device, in AppState as the home screen leaves it. */
    static void signIn(String deviceId) throws IOException {
        ReqDashBoard request = new ReqDashBoard();
        request.setDeviceID(deviceId);
        AppState.dashBoardData = MainApiProvider.createMainApi().getDashBoardDataNewAR2(request).execute().body();
    }

    /** Gives the test a device of its own, so the app signs in a user that no other test has. */
    static void ownDevice(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }
}
