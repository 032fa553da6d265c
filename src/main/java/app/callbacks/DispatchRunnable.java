package app.callbacks;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import checks.StateChecks;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.google.firebase.firestore.remote.Stream;
import com.google.firebase.firestore.util.Logger;

import io.grpc.Status;

import java.util.List;

import logs.ReferrerLog;
import referrer.ReferrerClient;
import referrer.ReferrerListener;
import streams.ManagedStream;
import util.Formatter;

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
        PackageManager packageManager;
        int compatible = 1;
        // The tag decides which types receiver and argument are cast to. Tags other than 0, 1 and
        // 2 run the stream-close branch.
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
                ReferrerListener referrerListener = (ReferrerListener) this.argument;
                int privateMode = Hamsavahini_SplashActivity_HH.PRIVATE_MODE;
                InstallReferrerListener installReferrerListener = new InstallReferrerListener(splashActivity, referrerListener);
                ReferrerClient client = (ReferrerClient) referrerListener;
                // Codes reported to the listener, as the logs describe them: 0 already connected,
                // 3 connecting or closed, 2 service unavailable or Play Store too old, 1 bind
                // blocked.
                if (client.isReady()) {
                    ReferrerLog.info("InstallReferrerClient", "Service connection is valid. No need to re-initialize.");
                    installReferrerListener.onResult(0);
                    return;
                } else if (client.state == 1) {
                    ReferrerLog.warn("InstallReferrerClient", "Client is already in the process of connecting to the service.");
                    installReferrerListener.onResult(3);
                    return;
                } else if (client.state == 3) {
                    ReferrerLog.warn("InstallReferrerClient", "Client was already closed and can't be reused. Please create another instance.");
                    installReferrerListener.onResult(3);
                    return;
                } else {
                    ReferrerLog.info("InstallReferrerClient", "Starting install referrer service setup.");
                    Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                    intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                    // The explicit component targets the Play Store referrer service. If nothing
                    // resolves, state resets to 0 and 2 is reported.
                    List<ResolveInfo> queryIntentServices = client.context.getPackageManager().queryIntentServices(intent, 0);
                    boolean hasServices = queryIntentServices != null && !queryIntentServices.isEmpty();
                    ServiceInfo serviceInfo = null;
                    if (hasServices) {
                        serviceInfo = queryIntentServices.get(0).serviceInfo;
                    }
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        // Only a Play Store of version 8.3.73 or later can serve the referrer.
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            try {
                                packageManager = client.context.getPackageManager();
                                // 80837300 is the version code that the log message gives as
                                // 8.3.73. Flag 128 is GET_META_DATA. A missing package counts as
                                // incompatible.
                                if (packageManager.getPackageInfo("com.android.vending", 128).versionCode < 80837300) {
                                    compatible = 0;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                compatible = 0;
                            }
                        } else {
                            compatible = 0;
                        }
                        if (compatible == 0) {
                            ReferrerLog.warn("InstallReferrerClient", "Play Store missing or incompatible. Version 8.3.73 or later required.");
                            // State goes back to 0 so that a later attempt can start setup again.
                            client.state = 0;
                            installReferrerListener.onResult(2);
                            return;
                        }
                        // The bind uses a copy of the intent, and flag 1 is BIND_AUTO_CREATE. On
                        // success, no result is reported here; the connection reports it later.
                        Intent intent2 = new Intent(intent);
                        ReferrerClient.ReferrerServiceConnection referrerServiceConnection = client.new ReferrerServiceConnection(installReferrerListener, null);
                        client.serviceConnection = referrerServiceConnection;
                        if (client.context.bindService(intent2, referrerServiceConnection, 1)) {
                            ReferrerLog.info("InstallReferrerClient", "Service was bonded successfully.");
                            return;
                        }
                        ReferrerLog.warn("InstallReferrerClient", "Connection to service is blocked.");
                        client.state = 0;
                        installReferrerListener.onResult(1);
                        return;
                    }
                    client.state = 0;
                    ReferrerLog.info("InstallReferrerClient", "Install Referrer service unavailable on device.");
                    installReferrerListener.onResult(2);
                    return;
                }
            case 2:
                com.google.android.exoplayer2.audio.a_2.a_3 listenerHolder = (com.google.android.exoplayer2.audio.a_2.a_3) this.receiver;
                w8.z_2 formatHolder = (w8.z_2) this.argument;
                com.google.android.exoplayer2.audio.a_2 audioEventDispatcher = listenerHolder.b;
                int quota = Formatter.PREALLOCATE_QUOTA;
                audioEventDispatcher.onAudioInputFormatChanged(formatHolder);
                return;
            default:
                ManagedStream.ResponseObserver responseObserver = (ManagedStream.ResponseObserver) this.receiver;
                Status status = (Status) this.argument;
                // A close is logged at DEBUG or WARN depending on the status, tagged with the
                // stream's identity hash in hex.
                if (status.e()) {
                    Logger.a(Logger.Level.DEBUG, responseObserver.stream.getClass().getSimpleName(), "(%x) Stream closed.", Integer.valueOf(System.identityHashCode(responseObserver.stream)));
                } else {
                    Logger.a(Logger.Level.WARN, responseObserver.stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", Integer.valueOf(System.identityHashCode(responseObserver.stream)), status);
                }
                // The stream must already be started. The close is always recorded as State.Error,
                // even on the DEBUG path.
                StateChecks.hardAssert(responseObserver.stream.isStarted(), "Can't handle server close on non-started stream!");
                responseObserver.stream.closeStream(Stream.State.Error, status);
                return;
        }
    }
}
