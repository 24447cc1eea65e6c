package unnamed;

/**
 * When a callback's next run is due.
 */
public final class JobInfo {
    public final long nextRunMillis;
    public final Callback callback;

    public JobInfo(long nextRunMillis, Callback callback) {
        this.nextRunMillis = nextRunMillis;
        this.callback = callback;
    }
}
