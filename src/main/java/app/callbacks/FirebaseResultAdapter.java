/*
 * One class serves four callback interfaces, and kind changes behaviour only in apply. There, kind
 * 1 treats the argument as a Cursor and advances it, while every other kind, including the shared
 * instances 0, 2 and 3, encodes a CrashlyticsReport to UTF-8 JSON bytes. onClick and then behave
 * the same for every kind.
 */
package app.callbacks;

import android.database.Cursor;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import java.nio.charset.Charset;

public final class FirebaseResultAdapter implements SweetAlertDialog.OnSweetClickListener, eventstore.EventStore.Function, com.google.android.datatransport.Transformer, SuccessContinuation {
    public static final FirebaseResultAdapter REPORT_ENCODER = new FirebaseResultAdapter(0);
    public static final FirebaseResultAdapter CURSOR_MOVER = new FirebaseResultAdapter(1);
    public static final FirebaseResultAdapter TASK_CHAIN = new FirebaseResultAdapter(2);
    public static final FirebaseResultAdapter PLAIN_CHAIN = new FirebaseResultAdapter(3);
    public final int kind;

    public FirebaseResultAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            default: {
                CrashlyticsReport crashlyticsReport = (CrashlyticsReport) obj;
                // The report is encoded to a JSON String and then to UTF-8 bytes; an argument that
                // is not a report throws ClassCastException.
                return CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER.encode(crashlyticsReport).getBytes(Charset.forName("UTF-8"));
            }
            case 1: {
                Cursor cursor = (Cursor) obj;
                // moveToNext returns false once the cursor is past its last row, so callers can
                // loop until they get false.
                return cursor.moveToNext();
            }
        }
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Closes the SweetAlert dialog with its exit animation, whichever instance is clicked.
        sweetAlertDialog.dismissWithAnimation();
    }

    @Override
    public Task then(Object result) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) result;
        // The fetch response is only cast, and the chain continues with an already completed task
        // that holds null.
        return Tasks.forResult(null);
    }
}
