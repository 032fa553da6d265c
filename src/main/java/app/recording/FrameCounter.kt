/*
 * Tracks which frame of an animation is being recorded and how many there are. One constructor
 * wraps a LottieDrawable and sizes it to 720 pixels wide; the other sets the counts directly.
 */
package app.recording

import com.airbnb.lottie.LottieDrawable

class FrameCounter {
    val size: Int
    var index: Int = 0
    val source: Any?

    constructor(icon: LottieDrawable) {
        source = icon
        // Height keeps the aspect ratio: a 360x640 icon gives scale 2.0 and bounds 720x1280.
        val scale = 720.0f / icon.intrinsicWidth
        icon.setBounds(0, 0, 720, (icon.intrinsicHeight * scale).toInt())
        size = icon.maxFrame.toInt()
    }

    constructor(size: Int, index: Int) {
        this.size = size
        this.index = index
        source = null
        // The check runs after the fields are set, so a size of 0 throws.
        if (size == 0) throw RuntimeException("Icon must be provided")
    }
}
