/*
 * Handles the install-referrer connection result for the splash activity. On an OK response it
 * reads the referrer string into AppState.userId, posts a CampaignReferrerTask carrying it to the
 * activity's main looper, stores in the activity's private preferences both that the referrer was
 * checked and its value, and closes the client. Every path through the setup callback ends the
 * connection.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;

import app.garvotec.AppState;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public class InstallReferrerListener implements InstallReferrerStateListener {

  public final Hamsavahini_SplashActivity_HH activity;
  public final InstallReferrerClient referrerClient;

  public InstallReferrerListener(Hamsavahini_SplashActivity_HH activity, InstallReferrerClient referrerClient) {
    this.activity = activity;
    this.referrerClient = referrerClient;
  }

  /**
   * A disconnect is ignored, and no reconnect is attempted.
   */
  public void onInstallReferrerServiceDisconnected() {
  }

  public void onInstallReferrerSetupFinished(int responseCode) {
    // Only response code 0 is handled; every other code just closes the client.
    switch (responseCode) {
      case 0:
        ReferrerDetails response;
        try {
          // On a RemoteException nothing is saved and the client is closed.
          response = this.referrerClient.getInstallReferrer();
        } catch (RemoteException remoteException) {
          remoteException.printStackTrace();
          this.referrerClient.endConnection();
          return;
        }
        // The referrer string is kept in AppState.userId, and both the posted task and the stored
        // "installref" value take it from there.
        AppState.userId = response.getInstallReferrer();
        int status = Hamsavahini_SplashActivity_HH.status;
        new Handler(this.activity.getMainLooper()).post(
                new CampaignReferrerTask(this.activity, AppState.userId));
        // commit writes each edit before returning, and checkedInstallReferrer is written before
        // installref.
        this.activity.getPreferences(Context.MODE_PRIVATE)
                .edit()
                .putBoolean("checkedInstallReferrer", true)
                .commit();
        this.activity.getPreferences(Context.MODE_PRIVATE)
                .edit()
                .putString("installref", AppState.userId)
                .commit();
        // Close the connection to the referrer service
        this.referrerClient.endConnection();
        return;
      default:
        this.referrerClient.endConnection();
    }
  }
}
