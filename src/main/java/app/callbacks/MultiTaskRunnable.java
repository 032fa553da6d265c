/*
 * Holds one deferred action picked by tag, and casts receiver and argument to that branch's types
 * when run. Tag 0 dismisses a progress dialog for a RewardedAdCallback. Tag 1 passes decoder
 * counters to a VideoEventDispatcher. Tag 2 collects selected response headers of a managed stream
 * for a debug log. Any other tag completes a TaskCompletionSource from FirebaseMessaging.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.util.Logger;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import streams.ManagedStream;
import util.Formatter;
import video.VideoEventDispatcher;

// Runs one of several deferred actions, chosen by tag.
public final class MultiTaskRunnable implements Runnable {
    public final Object receiver;
    public final Object argument;
    public final int tag;

    public MultiTaskRunnable(Object receiver, Object argument, int tag) {
        this.tag = tag;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                RewardedAdCallback rewardedAdCallback = (RewardedAdCallback) this.receiver;
                ProgressDialog progressDialog = (ProgressDialog) this.argument;
                // Read through the negation, the dialog is dismissed only when it is non-null and
                // showing, and the activity is neither finishing nor destroyed.
                if (!(progressDialog == null || !progressDialog.isShowing() || rewardedAdCallback.activity.isFinishing() || rewardedAdCallback.activity.isDestroyed())) {
                    progressDialog.dismiss();
                    return;
                }
                return;
            case 1:
                VideoEventDispatcher.ListenerHolder listenerHolder = (VideoEventDispatcher.ListenerHolder) this.receiver;
                a9.d_2 decoderCounters = (a9.d_2) this.argument;
                // Takes the counters' lock once before they are reported.
                synchronized (decoderCounters) {
                }
                VideoEventDispatcher videoEventDispatcher = listenerHolder.dispatcher;
                int quota = Formatter.PREALLOCATE_QUOTA;
                videoEventDispatcher.onVideoDisabled(decoderCounters);
                return;
            case 2:
                ManagedStream.ResponseObserver responseObserver = (ManagedStream.ResponseObserver) this.receiver;
                io.grpc.p_2 headers = (io.grpc.p_2) this.argument;
                // All header work, including building the name set, happens only when Logger.b()
                // is true, so nothing is allocated otherwise.
                if (Logger.b()) {
                    HashMap hashMap = new HashMap();
                    Set headerNames;
                    if (headers.e()) {
                        headerNames = Collections.emptySet();
                    } else {
                        // The set is sized from headers.b and gets one name for each index from 0
                        // to headers.b - 1. Each byte becomes one char with a high byte of 0, and
                        // a name that appears more than once is kept only once.
                        HashSet names = new HashSet(headers.b);
                        for (int i = 0; i < headers.b; i++) {
                            names.add(new String(headers.g(i), 0));
                        }
                        headerNames = Collections.unmodifiableSet(names);
                    }
                    for (String str : (Set<String>) headerNames) {
                        // A name is kept only if its lowercase form is in that set, and
                        // Locale.ENGLISH makes the lowercasing the same on every device locale.
                        if (((HashSet) com.google.firebase.firestore.remote.b_2.d).contains(str.toLowerCase(Locale.ENGLISH))) {
                            hashMap.put(str, headers.d(io.grpc.p_2.f_2.a(str, io.grpc.p_2.d)));
                        }
                    }
                    // An empty map logs nothing, so a stream with none of the listed headers
                    // writes no log line.
                    if (!hashMap.isEmpty()) {
                        Logger.a(Logger.Level.DEBUG, responseObserver.stream.getClass().getSimpleName(), "(%x) Stream received headers: %s", Integer.valueOf(System.identityHashCode(responseObserver.stream)), hashMap);
                        return;
                    }
                    return;
                }
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.receiver;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                com.google.firebase.messaging.a_2 messagingCache = FirebaseMessaging.n;
                try {
                    // Whatever firebaseMessaging.a() returns becomes the task result. Any
                    // Exception it throws fails the task instead of leaving run().
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
        }
    }
}
