/*
 * Captures System.nanoTime() once at class initialization; startNanos never changes afterward.
 */
package app.util;

public abstract class StartupClock {
    public static final int ZERO = 0;
    public static final long startNanos = System.nanoTime();
}
