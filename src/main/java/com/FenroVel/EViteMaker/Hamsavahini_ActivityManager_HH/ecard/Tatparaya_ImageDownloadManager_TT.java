/*
 * Queues download tasks on one shared single-thread executor, so tasks finish in the order addTask
 * received them. Each task's URLs are fetched in list order with one OkHttp client. A task stops
 * at its first failed URL and reports only that failure. Otherwise it reports the full list of
 * saved URLs. getInstance hands every caller the same queue, client and main-looper Handler.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads each task's URLs into its folder, one task at a time on a worker thread, keeping each
 * file's name from the URL. The callback runs on the main thread, as its callers toast and touch views.
 */
public class Tatparaya_ImageDownloadManager_TT {

    public enum Task {
        DOWNLOAD
    }

    /** Why a task failed: the URL that could not be saved and the error. */
    public static class ImageSaveFailureReason {
        public final String url;
        public final Exception cause;

        public ImageSaveFailureReason(String url, Exception cause) {
            this.url = url;
            this.cause = cause;
        }

        @Override
        public String toString() {
            return url + ": " + cause;
        }
    }

    public interface Callback {
        void onFailure(ImageSaveFailureReason reason);

        void onSuccess(ImageDownloadTask task, ArrayList<String> successUrls);
    }

    public static class ImageDownloadTask {
        public final Object tag;
        public final Task task;
        public final ArrayList<String> urls;
        public final String folderPath;
        public final Callback callback;

        public ImageDownloadTask(Object tag, Task task, ArrayList<String> urls, String folderPath, Callback callback) {
            this.tag = tag;
            this.task = task;
            this.urls = urls;
            this.folderPath = folderPath;
            this.callback = callback;
        }
    }

    private static Tatparaya_ImageDownloadManager_TT instance;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the single instance lazily under the class lock, so concurrent first calls still
     * share one object.
     */
    public static synchronized Tatparaya_ImageDownloadManager_TT getInstance(Context context) {
        if (instance == null) {
            instance = new Tatparaya_ImageDownloadManager_TT();
        }
        return instance;
    }

    public void addTask(final ImageDownloadTask task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> saved = new ArrayList<>();
                for (String url : task.urls) {
                    try {
                        // The file name is everything after the last slash, so a URL ending in
                        // /cards/photo.png is saved as photo.png. lastIndexOf gives -1 for a URL
                        // with no slash, so the whole text becomes the name.
                        download(url, new File(task.folderPath, url.substring(url.lastIndexOf('/') + 1)));
                        saved.add(url);
                    } catch (IOException e) {
                        // On the first IOException the run returns. Later URLs are not fetched and
                        // onSuccess is never posted for this task. Files already written stay in
                        // the folder.
                        mainHandler.post(() -> task.callback.onFailure(new ImageSaveFailureReason(url, e)));
                        return;
                    }
                }
                // Reached only when every URL was saved, so saved then matches task.urls in order.
                // An empty URL list gives onSuccess with an empty list.
                mainHandler.post(() -> task.callback.onSuccess(task, saved));
            }
        });
    }

    private void download(String url, File target) throws IOException {
        // Creates any missing parent folders. The result of mkdirs is not checked, so a folder
        // that cannot be made shows up as an IOException from the copy.
        target.getParentFile().mkdirs();
        // try-with-resources closes the response and frees its connection, even when the status
        // check below throws.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status becomes an IOException, so it reaches onFailure the same way a
                // network error does.
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream()) {
                // REPLACE_EXISTING overwrites a file of the same name, so downloading it again
                // refreshes the file instead of failing.
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
