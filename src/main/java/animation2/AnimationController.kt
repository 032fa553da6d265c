package animation2

/**
 * Animation behaviour. To be implemented by Animation Controllers.
 */
interface AnimationController {
    fun start()
    fun pause()
    /**
     * Receives only starting coordinates; no target position is passed.
     */
    fun move(fromX: Float, fromY: Float)
    fun stop()
    fun cancel()
    fun reset()
}
