// Stand-in for Fetch2's Fetch (com.tonyodev.fetch2, not served): each enqueued request is downloaded
// for real with OkHttp, at most the configured number at once, into its file; the enqueue callbacks
// and the listeners hear of it on the main thread. A closed instance drops its listeners and downloads.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Impl downloads each valid request as one OkHttp GET on a pool of at most concurrentLimit daemon
 * threads, streaming it into its file and updating a shared Item. Every callback is posted to the
 * main looper and reaches only the listeners registered when it runs, so close, which clears them,
 * silences events still pending.
 */
public interface Fetch {
    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    void close();

    boolean isClosed();

    final class Impl implements Fetch {
        private static final OkHttpClient CLIENT = new OkHttpClient();

        private final ThreadPoolExecutor executor;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
        private volatile boolean closed;

        private Impl(FetchConfiguration configuration) {
            executor = new ThreadPoolExecutor(configuration.concurrentLimit, configuration.concurrentLimit, 5,
                    TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
                        Thread thread = new Thread(runnable, "fetch2");
                        thread.setDaemon(true);
                        return thread;
                    });
            executor.allowCoreThreadTimeOut(true);
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Impl(configuration);
        }

        @Override
        public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
            if (request.getUrl() == null || HttpUrl.parse(request.getUrl()) == null || request.getFile() == null) {
                mainHandler.post(() -> {
                    if (func2 != null) {
                        func2.call(Error.REQUEST_NOT_SUCCESSFUL);
                    }
                });
                return this;
            }
            Item item = new Item(request);
            item.status = Status.QUEUED;
            mainHandler.post(() -> {
                if (func != null) {
                    func.call(request);
                }
                for (FetchListener listener : listeners) {
                    listener.onAdded(item);
                    listener.onQueued(item, false);
                }
            });
            executor.execute(() -> download(item));
            return this;
        }

        @Override
        public Fetch addListener(FetchListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public Fetch removeListener(FetchListener listener) {
            listeners.remove(listener);
            return this;
        }

        @Override
        public void close() {
            closed = true;
            listeners.clear();
            executor.shutdownNow();
        }

        @Override
        public boolean isClosed() {
            return closed;
        }

        private void download(Item item) {
            item.status = Status.DOWNLOADING;
            mainHandler.post(() -> {
                for (FetchListener listener : listeners) {
                    // This stub always reports an empty block list and never calls
                    // onDownloadBlockUpdated, whereas Fetch2 reports the blocks of a download.
                    listener.onStarted(item, Collections.emptyList(), 1);
                }
            });
            File file = new File(item.file);
            okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(item.url).build();
            try (Response response = CLIENT.newCall(httpRequest).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    fail(item, response.code() == 404 ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL, null);
                    return;
                }
                File parent = file.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    fail(item, Error.FILE_NOT_CREATED, null);
                    return;
                }
                item.total = body.contentLength();
                long start = System.nanoTime();
                int reported = -2;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        item.downloaded += read;
                        int progress = item.getProgress();
                        if (progress != reported) {
                            reported = progress;
                            long elapsed = Math.max(1, System.nanoTime() - start);
                            long bytesPerSecond = item.downloaded * 1_000_000_000L / elapsed;
                            long eta = item.total > 0 && bytesPerSecond > 0
                                    ? (item.total - item.downloaded) * 1000 / bytesPerSecond : -1;
                            mainHandler.post(() -> {
                                for (FetchListener listener : listeners) {
                                    listener.onProgress(item, eta, bytesPerSecond);
                                }
                            });
                        }
                    }
                }
                item.total = item.downloaded;
                item.status = Status.COMPLETED;
                mainHandler.post(() -> {
                    for (FetchListener listener : listeners) {
                        listener.onCompleted(item);
                    }
                });
            } catch (IOException e) {
                // The partial file is deleted, so nothing resumes here; Fetch2 keeps its progress
                // and can resume a download.
                file.delete();
                fail(item, e instanceof SocketTimeoutException ? Error.CONNECTION_TIMED_OUT : Error.UNKNOWN, e);
            }
        }

        private void fail(Item item, Error error, Throwable throwable) {
            item.status = Status.FAILED;
            item.error = error;
            mainHandler.post(() -> {
                for (FetchListener listener : listeners) {
                    listener.onError(item, error, throwable);
                }
            });
        }

        private static final class Item implements Download {
            final String url;
            final String file;
            volatile Status status = Status.NONE;
            volatile Error error = Error.NONE;
            volatile long downloaded;
            volatile long total = -1;

            Item(Request request) {
                url = request.getUrl();
                file = request.getFile();
            }

            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public String getFile() {
                return file;
            }

            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public Error getError() {
                return error;
            }

            @Override
            public int getProgress() {
                if (total < 1) {
                    return -1;
                }
                return downloaded >= total ? 100 : (int) (downloaded * 100 / total);
            }
        }
    }
}
