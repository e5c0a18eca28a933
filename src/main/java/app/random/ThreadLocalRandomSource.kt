/*
 * Hands out the calling thread's own ThreadLocalRandom, so each thread draws from its own
 * generator.
 */
package app.random

import app.random.base.RandomSource

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** [RandomSource] backed by the platform [ThreadLocalRandom]. */
class ThreadLocalRandomSource : RandomSource() {
    override fun backingRandom(): Random = java.util.concurrent.ThreadLocalRandom.current()
}
