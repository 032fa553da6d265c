/*
 * Helpers that build progressions from Ints and clamp Floats to a bound.
 */
package math.ranges

public infix fun Int.until(to: Int): IntRange {
    // to - 1 would overflow at Int.MIN_VALUE, so that case returns the empty range. For example, 3
    // until 6 gives 3..5.
    return if (to <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(this, to - 1)
}

public fun Float.coerceAtLeast(minimumValue: Float): Float =
    if (this < minimumValue) minimumValue else this

public fun Float.coerceAtMost(maximumValue: Float): Float =
    if (this > maximumValue) maximumValue else this

public infix fun Int.downTo(to: Int): IntProgression {
    return IntProgression(this, to, -1)
}

fun IntProgression.step(step: Int): IntProgression {
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    // The existing direction is kept, so 10 downTo 1 step 3 uses -3.
    return IntProgression(first, last, if (this.step > 0) step else -step)
}
