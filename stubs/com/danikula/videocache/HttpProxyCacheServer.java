// Stand-in for AndroidVideoCache's HttpProxyCacheServer (the library is not served): plays each video
// from its own URL, so getProxyUrl hands the URL back unchanged.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {
    public final File cacheRoot;
    public final long maxSize;

    HttpProxyCacheServer(File cacheRoot, long maxSize) {
        this.cacheRoot = cacheRoot;
        this.maxSize = maxSize;
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        private File cacheRoot;
        private long maxSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder maxCacheSize(long bytes) {
            this.maxSize = bytes;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot, maxSize);
        }
    }
}
