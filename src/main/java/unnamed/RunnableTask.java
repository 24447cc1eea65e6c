package unnamed;

import java.util.concurrent.Executors;

/**
 * A CallableTask for a Runnable: the completer gets null when it ends.
 */
public final class RunnableTask extends CallableTask {
    public RunnableTask(SchedulerHolder holder, Runnable work, Completer completer, int index) {
        super(holder, Executors.callable(work), completer, index);
    }
}
