package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.imagecroper.CropActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.EncodingException;
import com.shafi.basic_image_picker.R;
import com.shafi.basic_image_picker.activity.ImageUtilActivity;

import fd.i0_2;
import fd.y_2;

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

import k8.q_2;

/**
 * The single owner field is cast differently in each callback, so it must match the callback being
 * invoked.
 */
public final class TaskHandler implements wg.c_2, t8.a_2.a_3, Continuation, androidx.activity.result.b_2 {

    public final Object owner;


    public TaskHandler(Object owner){
        this.owner = owner;
    }

    public final Object sendRequest(Object input) throws IOException {
        i8.b_2 backend = (i8.b_2) this.owner;
        i8.b_2.a_2 request = (i8.b_2.a_2) input;

        Objects.requireNonNull(backend);
        p8.a_2.e("CctTransportBackend", "Making request to: %s", request.a);
        // Redirects are not followed here. A 301, 302 or 307 is returned to the caller with the
        // Location URL and a wait of 0.
        HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
        connection.setConnectTimeout(30000);
        // The connect timeout is fixed at 30 seconds, and the read timeout comes from backend.g.
        connection.setReadTimeout(backend.g);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // The body is gzip-compressed to match the Content-Encoding header. Closing the gzip
        // stream first writes its trailer before the connection stream closes.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            ((he.d_2) backend.a).b(request.b, new BufferedWriter(new OutputStreamWriter(gzipStream)));
        } catch (ConnectException | UnknownHostException e) {
            p8.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new i8.b_2.b_3(500, null, 0L);
        } catch (EncodingException | IOException e) {
            p8.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new i8.b_2.b_3(400, null, 0L);
        }

        int responseCode = connection.getResponseCode();
        p8.a_2.e("CctTransportBackend", "Status Code: %d", responseCode);
        p8.a_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        p8.a_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // Any other non-200 status is returned as is, without reading a body.
            if (responseCode != 200) {
                return new i8.b_2.b_3(responseCode, null, 0L);
            }

            // The response is unzipped only when the server declares gzip. A plain body is read
            // directly.
            try (InputStream inputStream = connection.getInputStream();
                 InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream)
                         : inputStream) {
                // The wait before the next request is read from the response body. Every other
                // outcome uses 0.
                long nextRequestWait = ((j8.j_2) j8.n_2.a(new BufferedReader(new InputStreamReader(responseStream)))).a;
                return new i8.b_2.b_3(responseCode, null, nextRequestWait);
            }
        } else {
            String location = connection.getHeaderField("Location");
            return new i8.b_2.b_3(responseCode, new URL(location), 0L);
        }
    }


    @Override
    public final Object execute() {
        r8.o_2 initializer = (r8.o_2)this.owner;

        // Each item from G() is passed to c.a with 1.
        Iterator iterator = initializer.b.G().iterator();

        while(iterator.hasNext()) {
            q_2 context = (q_2)iterator.next();
            initializer.c.a(context, 1);
        }

        return null;
    }

    @Override
    public final void onActivityResult(Object o) {
        ImageUtilActivity imageUtilActivity = (ImageUtilActivity)this.owner;
        Boolean bool = (Boolean)o;
        imageUtilActivity.getClass();
        // If permission is granted, or q() is true, t() runs. The two dialog branches show the
        // same texts and differ only in the action object passed to x.
        if (qn.f_2.e(bool, Boolean.TRUE)) {
            imageUtilActivity.t();
        } else if (imageUtilActivity.q()) {
            imageUtilActivity.t();
        } else if (e0.b_2.b(imageUtilActivity, "android.permission.CAMERA")) {
            String title = imageUtilActivity.getString(R.string.camera_permission);
            qn.f_2.k(title, "getString(R.string.camera_permission)");
            String message = imageUtilActivity.getString(R.string.you_can_not_capture_image_unless_you_give_camera_permission);
            qn.f_2.k(message, "getString(R.string.you_c…u_give_camera_permission)");
            String prompt = imageUtilActivity.getString(R.string.please_give_camera_permission);
            qn.f_2.k(prompt, "getString(R.string.please_give_camera_permission)");
            imageUtilActivity.x(title, message, prompt, new xi.c_2(imageUtilActivity));
        } else {
            String title = imageUtilActivity.getString(R.string.camera_permission);
            qn.f_2.k(title, "getString(R.string.camera_permission)");
            String message = imageUtilActivity.getString(R.string.you_can_not_capture_image_unless_you_give_camera_permission);
            qn.f_2.k(message, "getString(R.string.you_c…u_give_camera_permission)");
            String prompt = imageUtilActivity.getString(R.string.please_give_camera_permission);
            qn.f_2.k(prompt, "getString(R.string.please_give_camera_permission)");
            imageUtilActivity.x(title, message, prompt, new xi.d_2(imageUtilActivity));
        }
    }

    @Override
    public void onFailure(Exception exception) {
        CropActivity cropActivity = (CropActivity) owner;
        Objects.requireNonNull(cropActivity);
        String errorMessage = "Something went wrong...";
        // getMessage() can be null, and concatenation then appends the text "null" directly after
        // the message, with no separator.
        Toast.makeText(cropActivity, errorMessage + exception.getMessage(), Toast.LENGTH_SHORT).show();
        // The progress view is hidden so that the screen does not stay in a busy state after the
        // failure.
        cropActivity.progressView.setVisibility(View.GONE);
    }


    @Override
    public Object then(Task task) {
        Objects.requireNonNull((i0_2) owner);
        boolean z;
        // The result is true whenever the report was enqueued, even if deleting its file fails. An
        // enqueue failure returns false and only logs a warning.
        if(task.isSuccessful()){
            y_2 report = (y_2)task.getResult();

            cd.e_2 logger = cd.e_2.a;
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.c());
            File fileToDelete = report.b();
            if (fileToDelete.delete()) {
                logger.d("Deleted report file: " + fileToDelete.getPath());
            } else {
                logger.g("Crashlytics could not delete report file: " + fileToDelete.getPath());
            }
            z = true;
        }else {

            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());

            z = false;
        }

        return Boolean.valueOf(z);
    }

}
