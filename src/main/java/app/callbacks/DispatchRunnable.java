/*
 * Wraps a deferred action as a Runnable, and the tag picks one of three branches. One dismisses a
 * progress dialog tied to a WhatsAppAdCallback. One starts the install referrer connection for the
 * splash activity. The third logs and closes a managed stream after the server has closed it.
 * Receiver and argument are untyped, so each branch casts them, and pairing a tag with the wrong
 * objects throws ClassCastException when run.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.firebase.firestore.remote.Stream;
import com.google.firebase.firestore.util.Assert;
import com.google.firebase.firestore.util.Logger;

import io.grpc.Status;

import streams.ManagedStream;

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
        // The tag decides which types receiver and argument are cast to. Tags other than 0 and 1
        // run the stream-close branch.
        switch (this.tag) {
            case 0:
                WhatsAppAdCallback whatsAppAdCallback = (WhatsAppAdCallback) this.receiver;
                ProgressDialog progressDialog = (ProgressDialog) this.argument;
                // A null or hidden dialog is left alone, and so is one whose activity is finishing
                // or destroyed.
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
            default:
                ManagedStream.ResponseObserver responseObserver = (ManagedStream.ResponseObserver) this.receiver;
                Status status = (Status) this.argument;
                // An OK status is a normal close and is logged only at debug level. Any other
                // status is logged as a warning with the status attached. The hex value is the
                // stream's identity hash, so log lines from the same stream instance can be
                // matched.
                if (status.isOk()) {
                    Logger.debug(responseObserver.stream.getClass().getSimpleName(), "(%x) Stream closed.", Integer.valueOf(System.identityHashCode(responseObserver.stream)));
                } else {
                    Logger.warn(responseObserver.stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", Integer.valueOf(System.identityHashCode(responseObserver.stream)), status);
                }
                // The stream must already be started, and this is checked before closing, so a
                // close for an unstarted stream fails here. Even an OK status closes the stream in
                // the Error state.
                Assert.hardAssert(responseObserver.stream.isStarted(), "Can't handle server close on non-started stream!");
                responseObserver.stream.closeStream(Stream.State.Error, status);
        }
    }
}
