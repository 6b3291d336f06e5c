/*
 * Supplies a random generator by returning the calling thread's ThreadLocalRandom on each call, so
 * each thread gets its own generator as long as the result is not passed to another thread.
 */
package random;

import i5.b_2;
import rng.RandomSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom threadLocalRandomCurrent = ThreadLocalRandom.current();
        b_2.d(threadLocalRandomCurrent, "current(...)");
        return threadLocalRandomCurrent;
    }
}
