// Stand-in for Fast Android Networking's request (the library is not served): downloads the URL
// into dirPath/fileName on a worker thread and reports on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final DownloadBuilder builder;

    private ANRequest(DownloadBuilder builder) {
        this.builder = builder;
    }

    public static class DownloadBuilder {
        final String url;
        final String dirPath;
        final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public void startDownload(DownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dir = new File(builder.dirPath);
            dir.mkdirs();
            File target = new File(dir, builder.fileName);
            try (Response response = CLIENT.newCall(new Request.Builder().url(builder.url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // A failed status gives an ANError whose detail is only "HTTP" and the code,
                    // unlike the library, whose error carries the status in getErrorCode and
                    // "responseFromServerError" as its detail.
                    main.post(() -> listener.onError(new ANError("HTTP " + response.code())));
                    return;
                }
                try (InputStream in = response.body().byteStream()) {
                    Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                main.post(listener::onDownloadComplete);
            } catch (Exception e) {
                target.delete();
                main.post(() -> listener.onError(new ANError(e.getMessage())));
            }
        }).start();
    }
}
