package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.android.installreferrer.api.InstallReferrerClient;

// Runs one of several deferred actions, chosen by tag.
public final class DispatchRunnable implements Runnable {
    public final Object receiver;
    public final Object argument;
    public final int tag;

    public DispatchRunnable(Object receiver, Object argument, int tag) {
        this.tag = tag;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The tag decides which types receiver and argument are cast to.
        switch (this.tag) {
            case 0:
                WhatsAppAdCallback whatsAppAdCallback = (WhatsAppAdCallback) this.receiver;
                ProgressDialog progressDialog = (ProgressDialog) this.argument;
                if (progressDialog != null && progressDialog.isShowing() && !whatsAppAdCallback.holder.activity.isFinishing() && !whatsAppAdCallback.holder.activity.isDestroyed()) {
                    progressDialog.dismiss();
                    return;
                }
                return;
            case 1:
                Hamsavahini_SplashActivity_HH splashActivity = (Hamsavahini_SplashActivity_HH) this.receiver;
                InstallReferrerClient client = (InstallReferrerClient) this.argument;
                int privateMode = Hamsavahini_SplashActivity_HH.PRIVATE_MODE;
                // The library binds the Play Store referrer service and reports the result to the
                // listener: 0 connected, 1 bind blocked, 2 service unavailable, 3 developer error.
                client.startConnection(new InstallReferrerListener(splashActivity, client));
                return;
        }
    }
}
