/*
 * Makes AbstractRandomSource draw from ThreadLocalRandom, returning the calling thread's instance
 * whenever a Random is created.
 */
package app.random

import app.randomsource.AbstractRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Supplies the current thread's [ThreadLocalRandom].
 */
internal class ThreadLocalRandomSource : AbstractRandomSource() {

    override fun createRandom(): Random = ThreadLocalRandom.current()
}
