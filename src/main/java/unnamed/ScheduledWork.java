/*
 * One method that takes a completer and returns a ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface ScheduledWork {
    ScheduledFuture schedule(Completer completer);
}
