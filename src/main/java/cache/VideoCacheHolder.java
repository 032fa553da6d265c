package cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import app.garvotec.AppState;

/**
 * Holds the one video-cache proxy of the app. The application class builds it at start, before it
 * makes this holder, so the holder keeps it and hands it to AppState.videoCacheProxy, which the players read.
 */
public class VideoCacheHolder {
    public static HttpProxyCacheServer proxy;

    public VideoCacheHolder(Context context) {
        AppState.videoCacheProxy = proxy;
    }
}
