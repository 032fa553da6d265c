/*
 * Groups four unrelated callbacks in one class. sendRequest posts a gzip-compressed JSON body and
 * folds each outcome into an HttpResponse of status, optional redirect URL and wait time. execute
 * reschedules the store's active transport contexts, and onFailure reports a failed background
 * removal. then turns a Crashlytics enqueue task into a Boolean. Each call uses only its argument
 * and the owner.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.imagecroper.CropActivity;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The single owner field is cast differently in each callback, so it must match the callback being
 * invoked: the CropActivity whose automatic background removal failed for onFailure, Crashlytics'
 * report coordinator for then, datatransport's work initializer for execute and its CCT backend
 * for sendRequest.
 */
public final class TaskHandler implements SynchronizationGuard.CriticalSection, Continuation, OnFailureListener {

    public final Object owner;


    public TaskHandler(Object owner){
        this.owner = owner;
    }


    /**
     * Failures while writing the body become 500 or 400, and a 301, 302 or 307 carries the
     * Location URL. Any other non-200 code is returned as is, and only a 200 has its body parsed.
     * Exceptions from openConnection or getResponseCode are not caught here.
     */
    public final Object sendRequest(Object input) throws IOException {
        CctTransportBackend backend = (CctTransportBackend) this.owner;
        CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) input;

        Objects.requireNonNull(backend);
        Logging.i("CctTransportBackend", "Making request to: %s", request.url);
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        connection.setConnectTimeout(30000);
        // The connect timeout is fixed at 30 seconds, and the read timeout comes from the backend.
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed, so the redirect status and its Location header come back to
        // the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The API key header is sent only when the request carries a key; a null key leaves it
        // off.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Resources close in reverse order, so the gzip stream writes its trailer before the
        // connection's output stream closes.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gzipStream)));
        } catch (ConnectException | UnknownHostException e) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctTransportBackend.HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new CctTransportBackend.HttpResponse(400, null, 0L);
        }

        int responseCode = connection.getResponseCode();
        Logging.i("CctTransportBackend", "Status Code: %d", responseCode);
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Only 301, 302 and 307 count as redirects. For example, a 308 falls to the next check and
        // returns HttpResponse(308, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
            }

            try (InputStream inputStream = connection.getInputStream();
                 InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream)
                         : inputStream) {
                // The wait before the next request comes from the JSON LogResponse.
                long nextRequestWait = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
                return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestWait);
            }
        } else {
            String location = connection.getHeaderField("Location");
            return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
        }
    }


    /**
     * Returns null as the critical section's value; with no active contexts in the store, nothing
     * is scheduled.
     */
    @Override
    public final Object execute() {
        WorkInitializer initializer = (WorkInitializer)this.owner;

        // Each active context from the store is scheduled with attempt 1.
        Iterator iterator = initializer.store.loadActiveContexts().iterator();

        while(iterator.hasNext()) {
            TransportContext context = (TransportContext)iterator.next();
            initializer.scheduler.schedule(context, 1);
        }

        return null;
    }

    @Override
    public void onFailure(Exception exception) {
        CropActivity cropActivity = (CropActivity) owner;
        Objects.requireNonNull(cropActivity);
        String errorMessage = "Something went wrong...";
        // The exception message is appended with no separator, for example "Something went
        // wrong...Timeout". A null message shows as the text null.
        Toast.makeText(cropActivity, errorMessage + exception.getMessage(), Toast.LENGTH_SHORT).show();
        // Hiding the progress view ends the loading state, as ResultHandler.onSuccess does on the
        // success path.
        cropActivity.progressView.setVisibility(View.GONE);
    }


    /**
     * Returns true whenever the task succeeded, even if the report file could not be deleted, and
     * false only when the task failed.
     */
    @Override
    public Object then(Task task) {
        Objects.requireNonNull((SessionReportingCoordinator) owner);
        boolean z;
        if(task.isSuccessful()){
            CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId)task.getResult();

            Logger logger = Logger.getLogger();
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            File fileToDelete = report.getReportFile();
            if (fileToDelete.delete()) {
                logger.d("Deleted report file: " + fileToDelete.getPath());
            } else {
                // A failed delete is only warned about and does not change the true result.
                logger.w("Crashlytics could not delete report file: " + fileToDelete.getPath());
            }
            z = true;
        }else {

            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());

            z = false;
        }

        return Boolean.valueOf(z);
    }

}
