package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs the work when the executor fires it and completes the completer with its result or failure.
 */
public class CallableTask implements Runnable {
    public final SchedulerHolder holder;
    public final Callable work;
    public final Completer completer;
    public final int index;

    public CallableTask(SchedulerHolder holder, Callable work, Completer completer, int index) {
        this.holder = holder;
        this.work = work;
        this.completer = completer;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            completer.complete(work.call());
        } catch (Exception e) {
            completer.completeExceptionally(e);
        }
    }
}
