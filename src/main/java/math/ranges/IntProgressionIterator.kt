/*
 * Yields values from first toward last by step and stops after yielding last.
 */
package math.ranges

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 */
class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val finalElement = last
    /**
     * The iterator is empty when step points away from last, e.g. first 5, last 1, step 1.
     */
    private var hasNextF = if(step > 0) first <= last else first >= last
    private var next = if(hasNextF) first else finalElement

    override fun hasNext(): Boolean = hasNextF

    override fun nextInt(): Int {
        val value = next
        // When last is reached, the flag is cleared instead of stepping. This keeps next from
        // moving past last, so it cannot overflow near Int.MAX_VALUE.
        if(value == finalElement) {
            if(!hasNextF) throw NoSuchElementException()
            hasNextF = false
        } else {
            next += step
        }
        return value
    }
}
