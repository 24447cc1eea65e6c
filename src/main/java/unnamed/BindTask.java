package unnamed;

/**
 * Hands the connected service to the callback. The callback waits on the connector's binding
 * until the caller cancels it.
 */
public final class BindTask extends ServiceTask {
    public final IntegrityServiceConnector connector;

    public BindTask(IntegrityServiceConnector connector, PendingCallback callback) {
        super(callback);
        this.connector = connector;
        synchronized (connector.lock) {
            connector.pendingCallbacks.add(callback);
        }
    }

    public void run() {
        callback.complete(connector.service);
    }
}
