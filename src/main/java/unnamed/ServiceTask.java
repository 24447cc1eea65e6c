package unnamed;

/**
 * Work for the integrity service; its callback learns the outcome.
 */
public class ServiceTask {
    public final PendingCallback callback;

    public ServiceTask(PendingCallback callback) {
        this.callback = callback;
    }

    public void fail(Exception error) {
        callback.completeExceptionally(error);
    }
}
