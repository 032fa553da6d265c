package app.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;

import app.garvotec.AppState;

public class InstallReferrerListener implements b4.ReferrerStateListener {

  public final Hamsavahini_SplashActivity_HH activity;
  public final b4.ReferrerClient referrerClient;

  public InstallReferrerListener(Hamsavahini_SplashActivity_HH activity, b4.ReferrerClient referrerClient) {
    this.activity = activity;
    this.referrerClient = referrerClient;
  }

  public void onSetupFinished(int responseCode) {
    // Only response code 0 is handled; every other code does nothing.
    switch (responseCode) {
      case 0:
        b4.ReferrerDetails response;
        try {
          // On a RemoteException nothing is saved and the client is not closed.
          response = this.referrerClient.getInstallReferrer();
        } catch (RemoteException remoteException) {
          remoteException.printStackTrace();
          return;
        }
        // The referrer string becomes AppState.userId and is passed on to the splash activity's
        // main-thread runnable.
        AppState.userId = (((Bundle) response.bundle).getString("install_referrer"));
        int status = Hamsavahini_SplashActivity_HH.status;
        new Handler(this.activity.getMainLooper()).post(
                new InstallReferrerRunnable(this.activity, AppState.userId));
        // Each commit() writes synchronously; the checked flag is stored before the referrer
        // string.
        this.activity.getPreferences(Context.MODE_PRIVATE)
                .edit()
                .putBoolean("checkedInstallReferrer", true)
                .commit();
        this.activity.getPreferences(Context.MODE_PRIVATE)
                .edit()
                .putString("installref", AppState.userId)
                .commit();
        // Close the connection to the referrer service
        b4.ReferrerClientImpl client = (b4.ReferrerClientImpl) this.referrerClient;
        // Marks the client closed. It unbinds only when a connection exists, since unbinding an
        // unbound connection throws.
        client.clientState = 3;
        if (client.serviceConnection != null) {
          a.ReferrerLogger.verbose("InstallReferrerClient", "Unbinding from service.");
          client.context.unbindService(client.serviceConnection);
          client.serviceConnection = null;
        }
        client.service = null;
        return;
    }
  }
}
