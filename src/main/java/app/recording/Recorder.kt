package app.recording

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import android.view.Surface
import java.io.Closeable
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Contains media necessary to encode/record a MediaCodec framework
 * a given recording session.
 *
 * To record:
 * 1. start recording by instantiating this class
 * 2. repeatedly call nextFrame() for each frame, allowing the draw code to draw to a
 *    Canvas backed by `inputSurface`.
 * 3. call drainEncoder(true) to flush all the draw intentions
 * 4. call close() to release all the media encoding resources
 *
 * This class is not thread safe.
 */
class Recorder
constructor(
        mimeType: String, bitrate: Int, i_frame_interval: Int,
        frameRate: Int,
        width: Int, height: Int,
        outputFile: File
) : Closeable {

    /**
     * The multiplex media container into which the encoded video track is recorded.
     */
    private val muxer: MediaMuxer

    /**
     * The MediaCodec which does the encoding.
     */
    private val videoEncoder: MediaCodec

    /**
     * The track number assigned to the encoded video media recorded in the media container.
     * If negative, the track hasn't been added yet.
     */
    private var trackIndex: Int

    /**
     * This is as set to `true` when the the muxer is started. It can only be
     * started once.
     */
    private var muxerStarted: Boolean

    /**
     * Reused buffer information instance.
     */
    private val bufferInfo = MediaCodec.BufferInfo()

    // Timestamps come from a frame count, not the clock: each written sample adds 1000000 /
    // frameRate microseconds, e.g. 33333 at 30 fps.
    private var presentationTimeUs: Long = 0
    private val frameRate: Int

    /**
     * Each frame drawn by the canvas is pushed to this input
     * surface.
     */
    private val inputSurface: Surface

    /**
     * Creates the encoder and the muxer for a new recording.
     *
     * @param mimeType         the MIME type for the video to record (e.g. "video/avc")
     * @param bitrate          the desired bit rate of the video
     * @param i_frame_interval the interval between I frames in seconds
     * @param frameRate        the number of frames per second to record
     * @param width            the width of the recorded video in pixels
     * @param height           the height of the recorded video in pixels
     * @param outputFile       the File path where the recorded video is to be written
     */
    init {
        this.frameRate = frameRate
        if (width < 0) {
            throw IllegalArgumentException("You must set a positive width")
        }
        if (height < 0) {
            throw IllegalArgumentException("You must set a positive height")
        }
        if (frameRate < 0) {
            throw IllegalArgumentException("You must set a positive number of frames per second")
        }
        val format = MediaFormat.createVideoFormat(mimeType, width, height)
        // Set some properties. Failing to specify some of these can cause the MediaCodec
        // configure() call to throw an unhelpful exception.
        format.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        )
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, i_frame_interval)
        // Create a MediaCodec encoder, and configure it with our format.  Get a
        // Surface onto which we can push the frames and record them as video.
        this.videoEncoder = MediaCodec.createEncoderByType(mimeType)
        this.videoEncoder!!.configure(
                format,
                null /* surface */,
                null /* crypto */,
                MediaCodec.CONFIGURE_FLAG_ENCODE
        )

        // MediaCodec requires createInputSurface after configure and before start.
        inputSurface = this.videoEncoder!!.createInputSurface()
        this.videoEncoder!!.start()

        // The muxer is not started here; it needs a track, which only exists once the encoder
        // reports its output format.
        muxer = MediaMuxer(outputFile.toString(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

        // -1 means no track yet; addTrack assigns the real index on the format change.
        this.trackIndex = -1
        this.muxerStarted = false
    }

    /**
     * Extracts all pending data from the encoder.
     *
     *
     * If endOfStream is not set, this returns when there is no more data to
     * drain. If it is set, we send EOS to the encoder, and then iterate
     * until we see EOS on the output.  Calling this with endOfStream set should be done once,
     * right before stopping the recording.
     */
    fun drainEncoder(endOfStream: Boolean) {
        var finalEndOfStream = endOfStream
        if (finalEndOfStream) {
            Log.d("TAG", "sending end of stream to videoEncoder")
            // Calling this w/ an input surface is equivalent to signaling EOS.
            videoEncoder!!.signalEndOfInputStream()
        }
        while (true) {
            // Waits up to 10000 microseconds, 10 ms, for an output buffer.
            val encoderStatus = videoEncoder!!.dequeueOutputBuffer(bufferInfo, 10000)
            // Without end of stream, an empty queue means everything pending is drained; after
            // signalling EOS, keep polling until the EOS buffer arrives.
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!finalEndOfStream) {
                    break
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // This should happen before receiving buffers, and should only happen
                // once. therefore muxerStarted must already be false.
                if (muxerStarted) {
                    throw RuntimeException("format changed twice")
                }
                val newFormat = videoEncoder!!.outputFormat
                Log.d("TAG", "videoEncoder inputSurface format changed: $newFormat")
                // The track uses the encoder's actual output format, which carries the codec
                // config, so the muxer can start only after this.
                trackIndex = muxer!!.addTrack(newFormat)
                muxer!!.start()
                muxerStarted = true
            } else if (encoderStatus < 0) {
                Log.w("TAG", "unexpected result from videoEncoder.dequeueOutputBuffer: $encoderStatus")
            } else {
                val outputBuffer = videoEncoder!!.getOutputBuffer(encoderStatus)!!

                // Codec config already reached the muxer through the output format, so it is not
                // written as a sample.
                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                    bufferInfo.size = 0
                }

                if (bufferInfo.size != 0) {
                    if (!muxerStarted) {
                        throw RuntimeException("muxer hasn't started")
                    }
                    // Restricts the buffer to the valid encoded bytes.
                    outputBuffer.position(bufferInfo.offset)
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
                    // Replaces the encoder's timestamp so samples are evenly spaced by frame rate.
                    bufferInfo.presentationTimeUs = presentationTimeUs
                    presentationTimeUs += 1000000L / frameRate
                    muxer!!.writeSampleData(trackIndex, outputBuffer, bufferInfo)
                }

                // Every dequeued buffer must be released, written or not, or the encoder runs out
                // of output buffers.
                videoEncoder!!.releaseOutputBuffer(encoderStatus, false)

                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                    if (!finalEndOfStream) {
                        Log.w("TAG", "reached endRecording of stream unexpectedly")
                    }
                    break
                }
            }
        }
    }

    /**
     * Release encoding resources. Failure to call this will leak resources
     * and can cause apps to crash.
     */
    override fun close()  {
        // MediaMuxer.stop throws if the muxer never started, so close expects a drain to have seen
        // the format change.
        videoEncoder!!.stop()
        videoEncoder!!.release()
        inputSurface.release()
        muxer!!.stop()
        muxer!!.release()
    }



    /**
     * Latch each frame and push it to input surface for hardware encoding.
     * using android CPU.
     */
    suspend fun nextFrame(drawable: Drawable) {
        // Frees encoder output first so the encoder can keep consuming frames from the surface.
        drainEncoder(false) // dump pending data before new frame
        val canvas = inputSurface!!.lockCanvas(null)
        // Push frame into input surface buffer. lockCanvas allocs and locks a buffer,
        // which nextFrame clears so it can be reused. unlockCanvasAndPost() returns
        // the buffer back to the Surface
        try {
            // Clears the reused buffer so the previous frame does not show through transparent
            // areas.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            // Only drawing moves to the main dispatcher; locking and posting stay on the caller's
            // context.
            withContext(Dispatchers.Main) {
                // draw image onto canvas
                drawable.draw(canvas)
            }
        } finally {
            // In finally so the locked buffer is returned even if drawing throws; otherwise the
            // next lockCanvas fails.
            inputSurface!!.unlockCanvasAndPost(canvas)
        }
    }
}
