/*
 * Receives the bind result for the connector. On connect it stores the service, watches its binder
 * for death and completes the waiting bind tasks; on disconnect it clears the service.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class IntegrityServiceConnection implements ServiceConnection {
    public final IntegrityServiceConnector connector;

    public IntegrityServiceConnection(IntegrityServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        connector.logger.info("Connected to the service.");
        connector.service = new IntegrityService(binder);
        connector.bound = false;
        try {
            // If the binder is already dead, linkToDeath throws and the recipient runs at once,
            // which leaves service null for the tasks below.
            binder.linkToDeath(connector.binderDeath, 0);
        } catch (RemoteException e) {
            connector.binderDeath.binderDied();
        }
        // Tasks run in the order they were queued, and each completes its callback with the
        // service as it is now.
        for (BindTask task : (ArrayList<BindTask>) connector.pendingTasks) {
            task.run();
        }
        // Clearing the list keeps a later connect from running the same tasks again.
        connector.pendingTasks.clear();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connector.logger.info("Disconnected from the service.");
        connector.service = null;
    }
}
