/*
 * Serves both as a Task continuation and as a failure listener for Firestore work. As a
 * continuation, then passes a successful task's result through and turns any failure into a
 * FirebaseFirestoreException, mapping gRPC status errors through Util.exceptionFromStatus. As a
 * failure listener, onFailure logs the exception's message under the Firestore tag. The three
 * shared instances differ only in caseId, which then ignores.
 */
package app.callbacks;

import android.util.Log;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.util.Util;

import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

public final class FirestoreResultHandler implements OnFailureListener, Continuation {
    /**
     * Shared instances, so callers can register one without allocating a new one. caseId 1 and 2
     * take onFailure's default branch.
     */
    public static final FirestoreResultHandler firestoreErrorLogger = new FirestoreResultHandler(1);
    public static final FirestoreResultHandler firestoreExceptionMapper = new FirestoreResultHandler(2);
    public static final FirestoreResultHandler splashErrorLogger = new FirestoreResultHandler(0);
    public final int caseId;

    public FirestoreResultHandler(int i) {
        this.caseId = i;
    }

    @Override
    public Object then(Task task) throws Exception {
        Exception firebaseException;
        Continuation<Void, Void> continuation = Util.VOID_ERROR_TRANSFORMER;
        // A successful task's result is returned unchanged, cast to Void.
        if (task.isSuccessful()) {
            return (Void) task.getResult();
        }
        // gRPC status errors are converted to Firestore exceptions
        Exception exception = task.getException();
        if (exception instanceof StatusException) {
            firebaseException = Util.exceptionFromStatus(((StatusException) exception).getStatus());
        } else if (exception instanceof StatusRuntimeException) {
            firebaseException = Util.exceptionFromStatus(((StatusRuntimeException) exception).getStatus());
        } else {
            firebaseException = exception;
        }
        // An exception that is already a Firestore exception, whether mapped or original, is
        // rethrown as it is.
        if (firebaseException instanceof FirebaseFirestoreException) {
            throw firebaseException;
        }
        // Any other failure is wrapped with code UNKNOWN, and the original is kept as the cause
        // with its message copied.
        throw new FirebaseFirestoreException(firebaseException.getMessage(), FirebaseFirestoreException.Code.UNKNOWN, firebaseException);
    }

    @Override
    public void onFailure(Exception e) {
        // Every caseId writes the same error log line, so the choice of instance does not change
        // what is logged.
        switch (this.caseId) {
            case 0:
                int i = Hamsavahini_SplashActivity_HH.PRIVATE_MODE;
                Log.e("Firestore", "Error: " + e.getMessage());
                return;
            default:
                Log.e("Firestore", "Error: " + e.getMessage());
                return;
        }
    }
}
