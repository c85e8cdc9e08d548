/*
 * Models a duration whose instances all compare equal, print as "0s" and hash to 0. The companion
 * decodes packed raw Long values: two sentinel values mean infinite and negative infinite, and any
 * other value holds its magnitude in the bits above the lowest bit, with that lowest bit picking
 * the unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package duration

import kotlin.time.DurationUnit

class Duration : Comparable<Duration> {
    override fun toString(): String = "0s"
    companion object {
        // Raw values marking the infinite and the negative infinite duration
        private val INFINITE_RAW: Long = Long.MAX_VALUE
        private val NEG_INFINITE_RAW: Long = -9223372036854775805L

        /**
         * Sentinels map to Long.MAX_VALUE and Long.MIN_VALUE. Other values go through
         * TimeUnit.convert, which truncates toward zero and saturates on overflow. For example,
         * raw 7 is odd, so it means 3 ms, which is 3000000 in NANOSECONDS.
         */
        @JvmStatic
        fun toLong(rawValue: Long, unit: DurationUnit): Long {
            return if (rawValue == INFINITE_RAW) {
                Long.MAX_VALUE
            } else if (rawValue == NEG_INFINITE_RAW) {
                Long.MIN_VALUE
            } else {
                // The arithmetic shift keeps the sign, so raw -6 decodes to -3 nanoseconds.
                val value = rawValue shr 1
                // An even raw value holds nanoseconds, an odd one milliseconds
                val sourceUnit = if ((rawValue.toInt() and 1) == 0) {
                    DurationUnit.NANOSECONDS
                } else {
                    DurationUnit.MILLISECONDS
                }
                unit.timeUnit.convert(value, sourceUnit.timeUnit)
            }
        }

        @JvmStatic
        fun compareZeroValues(): Int {
            // The raw value is fixed at 0, whose low bit is clear, so the first check returns 0 on
            // every call.
            val rawValue = 0L
            if ((rawValue.toInt() and 1) == 0) {
                return 0
            }
            val unitBit = rawValue.toInt() and 1
            return unitBit - unitBit
        }

        @JvmStatic
        fun isInfinite(rawValue: Long): Boolean {
            // Only the two sentinels count as infinite; any other value, including Long.MIN_VALUE,
            // is finite.
            return rawValue == INFINITE_RAW || rawValue == NEG_INFINITE_RAW
        }
    }

    public override operator fun compareTo(other: Duration): Int {
        return compareZeroValues()
    }

    override fun equals(other: Any?): Boolean = other is Duration

    override fun hashCode(): Int = 0

}
