package com.master.exoplayer

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.i_2
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.common.collect.ImmutableMap
import com.google.common.collect.y_2
import java.io.File
import pa.f_2
import sa.k_2
import ta.l_2
import ua.a0_2
import w8.w0_2
import y9.g_2
import y9.r_2

/**
 * Builds a player bound to playerView; cache, load control and data source factory live in the
 * companion and are shared by every instance.
 */
class ExoPlayerHelper(
    context: Context,
    val playerView: PlayerView,
    cacheEnabled: Boolean,
    val useController: Boolean,
    val controllerTimeout: Int
) : LifecycleObserver {

    companion object {
        var simpleCache: SimpleCache? = null
        var loadControl: w8.j_2? = null
        var cacheDataSourceFactory: DataSource.Factory? = null
        var cacheEnabled = false
        /**
         * Throws if given null; removes a pending hideRunnable only when delayed hiding is on.
         */
        fun cancelHide(playerPreviewView: ExoPlayerHelper?) {
            if (playerPreviewView!!.delayedHideEnabled && playerPreviewView!!.hideRunnable != null) {
                playerPreviewView!!.handler.removeCallbacks(playerPreviewView!!.hideRunnable!!)
            }
        }
    }

    var player: w0_2

    /**
     * Read once in init, so changing it after construction does not resize the cache. 500 MB is
     * 524,288,000 bytes.
     */
    var cacheSizeMb: Long = 500
    var mediaSourceFactory: r_2? = null
    var isPrepared = false
    var lifecycle: Lifecycle? = null

    // Configuração para atrasar o hide da vista
    var delayedHideEnabled: Boolean = false
    val handler: Handler
    var hideRunnable: Runnable? = null

    // Mudo o player
    fun mute() {
        player.a0(0f)
    }

    // Desmute o player
    fun unmute() {
        player.a0(1f)
    }
    /**
     * Runs only after this helper is added as an observer to a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The cache is shared, so releasing it affects every instance still reading through it.
        if (simpleCache != null) {
            simpleCache!!.release()
        }
        simpleCache = null
        player.r(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        player.r(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        player.r(true)
    }

    // Esta classe ouve para eventos relacionados ao player
    interface PlayerEventListener {
        // O estado de reprodução mudou
        fun onPlayingChanged(isPlaying: Boolean)

        // O estado de buffering mudou
        fun onBufferingChanged(isBuffering: Boolean)

        // O vídeo terminou
        fun onVideoEnded()

        // Ocorreu um erro
        fun onError(error: ExoPlaybackException)

        // O player começou a tocar
        fun onStart()

        fun onStop()
    }

    /**
     * Both callbacks ignore their arguments; the instance only fills the listener slot of the
     * factory.
     */
    class CacheEventListener : CacheDataSource.EventListener {
        override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {}
        override fun onCacheIgnored(reason: Int) {}
    }

    init {
        // Shadows the companion flag, hence the explicit Companion prefix in the comparison.
        var cacheEnabled: Boolean = cacheEnabled
        // Shared objects are rebuilt only when the cache flag differs from the last construction
        // or no factory exists yet; otherwise earlier ones, loadControl included, are reused.
        if (Companion.cacheEnabled != cacheEnabled || cacheDataSourceFactory == null) {
            cacheDataSourceFactory = null
            val httpDataSourceFactory: k_2 =
                k_2(null, ImmutableMap.of(), 2000, ua.b_2.a, false)
            val upstreamFactory: DefaultDataSourceFactory =
                DefaultDataSourceFactory(
                    context,
                    a0_2.B(
                        context,
                        context.getString(R.string.app_name)
                    ),
                    httpDataSourceFactory
                )
            // Without caching, reads go straight through this upstream factory.
            cacheDataSourceFactory = upstreamFactory
            val allocator: sa.j_2 = sa.j_2(true, 2097152)
            // Valida as durações do buffer antes de criar o controle de carga
            w8.j_2.i(5000, 0, "bufferForPlaybackMs", "0")
            w8.j_2.i(5000, 0, "bufferForPlaybackAfterRebufferMs", "0")
            w8.j_2.i(5000, 5000, "minBufferMs", "bufferForPlaybackMs")
            w8.j_2.i(5000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
            w8.j_2.i(5000, 5000, "maxBufferMs", "minBufferMs")
            // These durations match the values checked above; change both together.
            loadControl = w8.j_2(allocator, 5000, 5000, 5000, 5000, -1, true, 0, false)
            if (cacheEnabled) {
                val evictor: l_2 =
                    l_2(cacheSizeMb * 1024 * 1024)
                val downloadDir: File =
                    File(context.cacheDir, "media")
                // SimpleCache allows one instance per folder, so it is created once and reused.
                if (simpleCache == null) {
                    simpleCache = SimpleCache(downloadDir, evictor)
                }
                cacheDataSourceFactory =
                    CacheDataSourceFactory(
                        simpleCache!!,
                        upstreamFactory,
                        i_2(),
                        ta.a_2(
                            simpleCache!!,
                            2097152
                        ),
                        3,
                        CacheEventListener()
                    )
            }
        }
        // Recorded so the next construction can detect a changed flag.
        Companion.cacheEnabled = cacheEnabled
        val renderersFactory: w8.l_2 = w8.l_2(context)
        val trackSelector: f_2 = f_2(
            f_2.d_2.P,
            pa.a_2.d_2()
        )
        val looper: Looper = a0_2.s()
        val analyticsCollector: x8.a_2 = x8.a_2(ua.b_2.a)
        val bandwidthMeter: k_2 = k_2.k(context)
        val dataSourceFactory = DefaultDataSourceFactory(context)
        val extractorsFactory: e9.f_2 = e9.f_2()
        val mediaSourceFactory: g_2 = g_2(dataSourceFactory, extractorsFactory)

        // Builder do player
        val playerBuilder: w0_2.b_2 = w0_2.b_2(context, renderersFactory)
        y_2.o(!playerBuilder.o)
        playerBuilder.d = trackSelector
        y_2.o(!playerBuilder.o)
        playerBuilder.e = mediaSourceFactory
        y_2.o(!playerBuilder.o)
        playerBuilder.f = loadControl
        y_2.o(!playerBuilder.o)
        playerBuilder.g = bandwidthMeter
        y_2.o(!playerBuilder.o)
        playerBuilder.h = analyticsCollector
        y_2.o(!playerBuilder.o)
        playerBuilder.l = true
        y_2.o(!playerBuilder.o)
        playerBuilder.c = ua.b_2.a
        y_2.o(!playerBuilder.o)
        playerBuilder.i = looper
        player = w0_2(playerBuilder)

        // A transparent shutter lets the background show until the first frame is drawn.
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        playerView.setPlayer(player)

        // The no-argument Handler binds to the calling thread's Looper, so construct this helper
        // on a thread that has one.
        handler = Handler()


    }
}
