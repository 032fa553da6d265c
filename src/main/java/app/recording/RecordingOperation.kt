/*
 * Records an animation frame by frame. Each step reports a count starting at 1, sets the
 * drawable's frame, and encodes it. The recorder is then flushed and closed, and completion is
 * reported.
 */
package app.recording

import com.airbnb.lottie.LottieDrawable

class RecordingOperation (
        private val recorder: Recorder,
        private val frames: FrameCounter,
        private val onComplete: () -> Any?,
        private val onFrame: (Int) -> Any?
) {
    suspend fun start() {
        var currentFrame = 0
        // Index runs up to and including size, so starting at 0 it draws size + 1 frames. The
        // source must be a LottieDrawable or the casts throw.
        while (frames.index <= frames.size) {
            onFrame(++currentFrame)
            ((frames.source) as LottieDrawable).setFrame(frames.index)
            frames.index++
            recorder.nextFrame((frames.source as LottieDrawable))
        }
        // End of stream must be drained before close releases the encoder and muxer.
        recorder.drainEncoder(true)
        recorder.close()
        onComplete()
    }
}
