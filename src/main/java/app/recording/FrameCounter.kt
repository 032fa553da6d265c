package app.recording

import app.drawable.ImageDrawable

class FrameCounter {
    val size: Int
    var index: Int = 0
    val source: Any?

    constructor(icon: ImageDrawable) {
        source = icon
        // Scales the drawn width to 720 pixels; an intrinsic width of 360 gives scale 2.
        icon.scale = 720.0f / icon.intrinsicWidth
        size = icon.animation.lastFrame().toInt()
    }

    constructor(size: Int, index: Int) {
        this.size = size
        this.index = index
        source = null
        if (size == 0) throw RuntimeException("Icon must be provided")
    }
}
