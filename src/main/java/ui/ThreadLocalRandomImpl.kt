/*
 * Adapts java.util.concurrent.ThreadLocalRandom to Kotlin's platform Random base class. Every
 * override and the impl getter fetch the calling thread's generator on each call instead of
 * storing one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui

import java.util.Random
import kotlin.random.AbstractPlatformRandom

/**
 * Thread-local pseudo-random number generator.
 */
internal class ThreadLocalRandomImpl: AbstractPlatformRandom() {
    /**
     * From is inclusive and until is exclusive; ThreadLocalRandom throws IllegalArgumentException
     * unless from is below until.
     */
    override fun nextInt(from: Int, until: Int): Int =
        java.util.concurrent.ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long =
        java.util.concurrent.ThreadLocalRandom.current().nextLong(from, until)

    /**
     * Returns a value from 0 up to but excluding until; a bound of zero or less throws
     * IllegalArgumentException.
     */
    override fun nextLong(until: Long): Long {
        return java.util.concurrent.ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextDouble(until: Double): Double {
        return java.util.concurrent.ThreadLocalRandom.current().nextDouble(until)
    }

    /**
     * Resolved on every read, so each read returns the reading thread's generator.
     */
    override val impl: Random
        get() = java.util.concurrent.ThreadLocalRandom.current()

}
