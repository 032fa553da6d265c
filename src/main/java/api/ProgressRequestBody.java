package api;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file part that reports upload progress: the listener hears the percentage sent after each
 * chunk, on the thread that writes the request, and onSuccess once the whole file is written.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int CHUNK = 2048;

    private final File file;
    private final String contentType;
    private final UploadListener listener;

    public ProgressRequestBody(File file, String contentType, UploadListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType + "/*");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long sent = 0;
        byte[] buffer = new byte[CHUNK];
        try (FileInputStream in = new FileInputStream(file)) {
            for (int read; (read = in.read(buffer)) != -1; ) {
                sink.write(buffer, 0, read);
                sent += read;
                listener.onProgressUpdate((int) (100 * sent / Math.max(total, 1)));
            }
        }
        listener.onSuccess(file.getName());
    }

    public interface UploadListener {
        void onProgressUpdate(int percentage);

        void onSuccess(String message);
    }
}
