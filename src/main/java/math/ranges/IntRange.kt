package math.ranges

/**
 * A range of values of type `Int`.
 *
 * In addition to the operations provided for ranges in general, allows checking for containment using the [contains] function.
 */
public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    /**
     * Checks whether the specified [value] belongs to the range.
     */
    operator fun contains(value: Int): Boolean = first <= value && value <= last

    val start: Int get() = first

    /**
     * Every empty range equals every other, whatever its bounds, so hashCode gives all of them the
     * same value, -1.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    override fun hashCode(): Int =
            if (isEmpty()) -1 else 31 * first + last

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    /**
     * 1..0 is empty because first exceeds last.
     */
    companion object {
        /** An empty range of values of type Int. */
		val EMPTY = IntRange(1, 0)
    }
}
