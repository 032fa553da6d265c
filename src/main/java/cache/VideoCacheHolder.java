package cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * Holds the one video-cache proxy of the app; the application class creates it at start.
 */
public class VideoCacheHolder {
    public static HttpProxyCacheServer proxy;

    public VideoCacheHolder(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer.Builder(context.getApplicationContext()).maxCacheSize(1073741824L).build();
        }
    }
}
