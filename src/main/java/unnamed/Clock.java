package unnamed;

/**
 * Wall-clock time in milliseconds.
 */
public class Clock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
