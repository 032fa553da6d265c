// Stand-in for Cloud Firestore's util.Util (no Firestore server here): turns a gRPC status into a
// FirebaseFirestoreException with the same code, and passes a Void task's result or error on.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestoreException;

import io.grpc.Status;

public final class Util {
    public static final Continuation<Void, Void> VOID_ERROR_TRANSFORMER = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return task.getResult();
    };

    public static FirebaseFirestoreException exceptionFromStatus(Status status) {
        FirebaseFirestoreException.Code code = FirebaseFirestoreException.Code.values()[status.getCode().value()];
        return new FirebaseFirestoreException(status.getDescription(), code, status.getCause());
    }
}
