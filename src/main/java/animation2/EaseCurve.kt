package animation2

import kotlin.math.abs
import kotlin.math.pow

/**
 * Applies easing to the animation. Uses a parabolic model.
 */
class EaseCurve {

    /**
     * Computes the eased value for [dist] relative to [totalDistance]
     * using a parabolic formula.
     *
     * @return the eased value, truncated to a whole number
     */
    fun computeEase(dist: Float, totalDistance: Float): Float {
        // Up to totalDistance, the result is just |dist| truncated. Example: total 100, dist 200
        // gives duration 0.25, s 0.1875, ease 37.5, result 175.
        val ratio = 1.0f.coerceAtMost(abs(dist / totalDistance))
        val duration = (0F.coerceAtLeast((abs(dist) - totalDistance).coerceAtMost(totalDistance * 2) / totalDistance) / 4).toDouble()
        val s = duration - duration.pow(2.0)
        val ease = 2 * totalDistance * s.toFloat()
        return (totalDistance * ratio + 2 * ease).toInt().toFloat()
    }
}
