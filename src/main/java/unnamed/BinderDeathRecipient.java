/*
 * When the bound service's process dies, logs it and clears the connector's service but keeps the
 * connection, so the cleanup task can still unbind.
 */
package unnamed;

import android.os.IBinder;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final IntegrityServiceConnector connector;

    public BinderDeathRecipient(IntegrityServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public void binderDied() {
        connector.logger.info("The service died.");
        connector.service = null;
    }
}
