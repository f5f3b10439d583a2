/*
 * Clamping and progression helpers for Float, Long, Int and Double values. The coerceIn variants
 * throw IllegalArgumentException when the bounds are inverted, while coerceAtLeast, coerceAtMost
 * and coercePercent never throw. withStep keeps a progression's direction, and until guards
 * against overflow at Int.MIN_VALUE.
 */
package ranges

import kotlin.ranges.IntProgression
import kotlin.ranges.IntRange

public infix fun Float.coerceAtLeast(minimumValue: Float): Float {
    return if (this < minimumValue) minimumValue else this
}

public infix fun Long.coerceAtLeast(minimumValue: Long): Long {
    return if (this < minimumValue) minimumValue else this
}

public infix fun Long.coerceAtMost(maximumValue: Long): Long {
    return if (this > maximumValue) maximumValue else this
}

/**
 * Clamps into 0..100, so 120.5 becomes 100.0 and -3.0 becomes 0.0; NaN passes through because both
 * comparisons are false.
 */
fun Double.coercePercent(): Double {
    return if (this < 0.0) {
        0.0
    } else if (this > 100.0) {
        100.0
    } else {
        this
    }
}

public fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

public infix fun Int.coerceIn(range: IntRange): Int {
    // Floating-point ranges are compared by their own ordering
    if ((range as Any) is ClosedFloatingPointRange<*>) {
        @Suppress("UNCHECKED_CAST")
        val floatingRange = (range as Any) as ClosedFloatingPointRange<Int>
        if (floatingRange.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $floatingRange.")
        return when {
            floatingRange.lessThanOrEquals(this, floatingRange.start) && !floatingRange.lessThanOrEquals(floatingRange.start, this) -> floatingRange.start
            floatingRange.lessThanOrEquals(floatingRange.endInclusive, this) && !floatingRange.lessThanOrEquals(this, floatingRange.endInclusive) -> floatingRange.endInclusive
            else -> this
        }
    }
    // An empty range such as 5..3 throws; otherwise 12 coerceIn 0..10 gives 10.
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    return when {
        this < range.first -> range.first
        this > range.last -> range.last
        else -> this
    }
}

fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    // This uses the same bounds check as the Int and Float forms, through require, which also
    // throws IllegalArgumentException.
    require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

public infix fun IntProgression.withStep(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    val first = this.first
    val last = this.last
    // The step's sign follows the receiver, so (10 downTo 1) withStep 3 steps by -3 and yields 10,
    // 7, 4, 1.
    val actualStep = if (this.step > 0) step else -step
    // fromClosedRange recomputes the last element, so 1..10 withStep 4 ends at 9 rather than 10.
    return IntProgression.fromClosedRange(first, last, actualStep)
}

public infix fun Int.until(to: Int): IntRange {
    // to - 1 would overflow at Int.MIN_VALUE, so that case returns the empty range instead;
    // otherwise 0 until 3 is 0..2.
    if (to <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    return this..(to - 1)
}
