/*
 * Copies local files and downloads a URL into a folder under the app's internal files directory,
 * reporting the outcome through DownloadCallback. downloadFile picks an OkHttp client by URL and
 * enqueues the call asynchronously. On success it writes the whole body to disk and passes back
 * the absolute path, and every failure path reports false with a null path. The callback therefore
 * runs on OkHttp's worker thread, not the caller's thread.
 */
package app.garvotec;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import app.api.JsonInterceptor;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    public static void copyFile(File src, File dst) throws IOException {
        // Both channels close at the end of the try block; dst is created, or overwritten from the
        // start.
        try(FileChannel in = new FileInputStream(src).getChannel();
            FileChannel out = new FileOutputStream(dst).getChannel()) {
            out.transferFrom(in, 0, in.size());
        }
    }

    /** True when folder holds no entries, or is no readable folder. */
    public static boolean isEmptyFolder(File folder) {
        String[] entries = folder.list();
        return entries == null || entries.length == 0;
    }

    public static void copyFileFallback(File src, File dst) throws IOException {
        try(FileChannel in = new FileInputStream(src).getChannel();
            FileChannel out = new FileOutputStream(dst).getChannel()) {
            out.transferFrom(in, 0, in.size());
        }
    }

    public static void downloadFile(final Context context, String url, final String folderName, final String fileName, final DownloadCallback callback) {
        OkHttpClient httpClient;

        // Only .json URLs that are neither _Assets.json nor _Layers.json get JsonInterceptor;
        // every other URL uses a plain client. A new client is built for each call.
        if (url.contains(".json")) {
            if (!url.contains("_Assets.json") && !url.contains("_Layers.json")) {
                httpClient = new OkHttpClient.Builder()
                        .addInterceptor(new JsonInterceptor())
                        .build();
            } else {
                httpClient = new OkHttpClient();
            }
        } else {
            httpClient = new OkHttpClient();
        }

        Request request = new Request.Builder().url(url).build();

        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callback.onResult(false, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // mkdir creates a single level only, so folderName must not need any missing
                    // parent folders.
                    File directory = new File(context.getFilesDir(), folderName);
                    if (!directory.exists()) {
                        directory.mkdir();
                    }

                    File file = new File(directory, fileName);

                    try (OutputStream output = new FileOutputStream(file)) {
                        // bytes() loads the full body into memory and closes it, so a large file
                        // needs that much heap.
                        output.write(response.body().bytes());
                        callback.onResult(true, file.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                        response.close();
                        callback.onResult(false, null);
                    }
                } else {
                    response.close();
                    callback.onResult(false, null);
                }
            }
        });
    }


    public interface DownloadCallback {
        void onResult(boolean success, String filePath);
    }
}
