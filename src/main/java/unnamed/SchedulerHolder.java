/*
 * Keeps one scheduled executor so that tasks such as CallableTask can refer to it.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerHolder {
    public final ScheduledExecutorService executor;

    public SchedulerHolder(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
