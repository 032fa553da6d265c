package cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * Holds the one video-cache proxy of the app. The application class builds it at start, before it
 * makes this holder, so the holder only keeps it.
 */
public class VideoCacheHolder {
    public static HttpProxyCacheServer proxy;

    public VideoCacheHolder(Context context) {
    }
}
