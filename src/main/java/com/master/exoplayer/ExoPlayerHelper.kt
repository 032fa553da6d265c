/*
 * Builds one ExoPlayer per instance and binds it to a PlayerView, while the data source factory,
 * load control and disk cache sit in the companion object and are shared by every instance. The
 * init block rebuilds that shared setup only when the requested cache flag differs from the last
 * one used or the factory has been cleared; otherwise a new player reuses it. Once registered with
 * a Lifecycle, the annotated methods start and stop playback through playWhenReady. On destroy the
 * shared SimpleCache is released and the factory dropped, so the next instance rebuilds them.
 */
package com.master.exoplayer

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.FenroVel.EViteMaker.R
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import java.io.File

class ExoPlayerHelper(
    context: Context,
    val playerView: PlayerView,
    cacheEnabled: Boolean,
    val useController: Boolean,
    val controllerTimeout: Int
) : LifecycleObserver {

    companion object {
        /**
         * One shared instance, because ExoPlayer's SimpleCache refuses a second instance on the
         * same folder within a process.
         */
        var simpleCache: SimpleCache? = null
        var loadControl: DefaultLoadControl? = null
        var cacheDataSourceFactory: DataSource.Factory? = null
        /**
         * Flag the shared factory was last built with; init compares the constructor argument
         * against it.
         */
        var cacheEnabled = false
        /**
         * Removes a pending hideRunnable only when delayed hiding is on; a null helper throws
         * NullPointerException.
         */
        fun cancelHide(playerPreviewView: ExoPlayerHelper?) {
            if (playerPreviewView!!.delayedHideEnabled && playerPreviewView!!.hideRunnable != null) {
                playerPreviewView!!.handler.removeCallbacks(playerPreviewView!!.hideRunnable!!)
            }
        }
    }

    var player: ExoPlayer

    /**
     * Read by init when it builds the evictor, so changing it after construction has no effect;
     * 500 gives 500 * 1024 * 1024 = 524,288,000 bytes.
     */
    var cacheSizeMb: Long = 500
    var mediaSourceFactory: MediaSource.Factory? = null
    var isPrepared = false
    var lifecycle: Lifecycle? = null

    // Configuração para atrasar o hide da vista
    var delayedHideEnabled: Boolean = false
    /**
     * Assigned at the end of init and used by cancelHide to drop queued hide callbacks.
     */
    val handler: Handler
    var hideRunnable: Runnable? = null

    // Mudo o player
    fun mute() {
        player.volume = 0f
    }

    // Desmute o player
    fun unmute() {
        player.volume = 1f
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The factory is cleared only when a cache existed, because it wraps that cache; a plain
        // upstream factory is kept for reuse.
        if (simpleCache != null) {
            simpleCache!!.release()
            cacheDataSourceFactory = null
        }
        simpleCache = null
        player.playWhenReady = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        player.playWhenReady = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        player.playWhenReady = true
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
     * Callbacks left empty; registered only so the cache factory has a listener.
     */
    class CacheEventListener : CacheDataSource.EventListener {
        override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {}
        override fun onCacheIgnored(reason: Int) {}
    }

    init {
        // Local copy shadows the companion field, which is why the companion is named explicitly
        // below.
        var cacheEnabled: Boolean = cacheEnabled
        // Example: a first helper with caching builds everything; a second with caching reuses it;
        // a third without caching rebuilds a plain, uncached factory.
        if (Companion.cacheEnabled != cacheEnabled || cacheDataSourceFactory == null) {
            cacheDataSourceFactory = null
            // Despite its name this is a bandwidth meter, with a sliding window weight of 2000
            // that keeps its estimate across network type changes.
            val httpDataSourceFactory: DefaultBandwidthMeter =
                DefaultBandwidthMeter.Builder(context).setSlidingWindowMaxWeight(2000)
                    .setResetOnNetworkTypeChange(false).build()
            val upstreamFactory: DefaultDataSourceFactory =
                DefaultDataSourceFactory(
                    context,
                    Util.getUserAgent(
                        context,
                        context.getString(R.string.app_name)
                    ),
                    httpDataSourceFactory
                )
            // Default when caching is off; the cache branch replaces it with a factory wrapping
            // this upstream.
            cacheDataSourceFactory = upstreamFactory
            // 2097152 bytes is 2 MiB per allocation. The shared load control keeps all four buffer
            // thresholds at 5000 ms, lets time thresholds win over byte size, leaves the byte
            // target unset and keeps no back buffer.
            val allocator: DefaultAllocator = DefaultAllocator(true, 2097152)
            // The builder checks the buffer durations before it makes the load control.
            loadControl = DefaultLoadControl.Builder().setAllocator(allocator)
                .setBufferDurationsMs(5000, 5000, 5000, 5000).setTargetBufferBytes(-1)
                .setPrioritizeTimeOverSizeThresholds(true).setBackBuffer(0, false).build()
            if (cacheEnabled) {
                val evictor: LeastRecentlyUsedCacheEvictor =
                    LeastRecentlyUsedCacheEvictor(cacheSizeMb * 1024 * 1024)
                // Stored under the app cache directory, which the system may clear.
                val downloadDir: File =
                    File(context.cacheDir, "media")
                // Reuses the cache left by an earlier helper and creates one only after it was
                // released or never made.
                if (simpleCache == null) {
                    simpleCache = SimpleCache(downloadDir, evictor)
                }
                // 2 MiB write fragments; flags 3 combine blocking on a locked cache entry with
                // bypassing the cache after a cache error.
                cacheDataSourceFactory =
                    CacheDataSource.Factory().setCache(simpleCache!!)
                        .setUpstreamDataSourceFactory(upstreamFactory)
                        .setCacheReadDataSourceFactory(FileDataSource.Factory())
                        .setCacheWriteDataSinkFactory(
                            CacheDataSink.Factory().setCache(simpleCache!!).setFragmentSize(2097152)
                        )
                        .setFlags(3)
                        .setEventListener(CacheEventListener())
            }
        }
        // Recorded after any rebuild so the next constructor compares against the flag now in use.
        Companion.cacheEnabled = cacheEnabled
        val renderersFactory: DefaultRenderersFactory = DefaultRenderersFactory(context)
        val trackSelector: DefaultTrackSelector = DefaultTrackSelector(
            context,
            AdaptiveTrackSelection.Factory()
        )
        // The player's application looper; player calls must come from this thread.
        val looper: Looper = Util.getCurrentOrMainLooper()
        val analyticsCollector: DefaultAnalyticsCollector = DefaultAnalyticsCollector(Clock.DEFAULT)
        val bandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
        // Non-null here: either the condition above held and a factory was assigned, or it was
        // already non-null.
        val dataSourceFactory: DataSource.Factory = cacheDataSourceFactory!!
        val extractorsFactory: DefaultExtractorsFactory = DefaultExtractorsFactory()
        val mediaSourceFactory: DefaultMediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory)

        // Builder do player
        val playerBuilder: ExoPlayer.Builder = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(loadControl!!)
            .setBandwidthMeter(bandwidthMeter)
            .setAnalyticsCollector(analyticsCollector)
            .setUseLazyPreparation(true)
            .setClock(Clock.DEFAULT)
            .setLooper(looper)
        // Lazy preparation defers preparing media sources until playback needs them.
        player = playerBuilder.build()

        // Transparent shutter lets whatever is behind the view show until the first frame renders.
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        playerView.setPlayer(player)

        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none.
        handler = Handler()


    }
}
