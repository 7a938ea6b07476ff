/*
 * Returns uniform random numbers from Math.random, from inclusive up to to exclusive.
 */
package com.zenmelix.mystery.box.widget.bubble;

public class BubbleUtils {

    private BubbleUtils() {
    }

    public static float randomFloat(final float from, final float to){
        return (float) (Math.random()*(to-from)+from);
    }

    /**
     * The cast truncates, so randomInt(2, 5) yields 2, 3 or 4.
     */
    public static int randomInt(final int from, final int to){
        return (int)(Math.random()*(to-from)+from);
    }

    public static long randomLong(final long from, final long to){
        return (long) (Math.random()*(to-from)+from);
    }
}
