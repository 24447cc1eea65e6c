/*
 * Unbinds the connector from the service, but only while no callback is pending and a connection
 * exists.
 */
package unnamed;

/**
 * Releases the binding once no callback waits on it.
 */
public final class CallbackCleanupTask implements Runnable {
    public final IntegrityServiceConnector connector;

    public CallbackCleanupTask(IntegrityServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public void run() {
        synchronized (connector.lock) {
            // This runs under the lock that BindTask holds while adding a callback, so a callback
            // added at the same time is either seen here or added after the unbind.
            if (!connector.pendingCallbacks.isEmpty() || connector.connection == null) {
                return;
            }
            connector.logger.info("Unbind from the service.");
            connector.context.unbindService(connector.connection);
            // Clearing connection, service and bound together lets the next bind start from
            // nothing.
            connector.connection = null;
            connector.service = null;
            connector.bound = false;
        }
    }
}
