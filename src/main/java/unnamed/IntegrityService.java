package unnamed;

import android.os.IBinder;

/**
 * The connected integrity service, reached through its binder.
 */
public final class IntegrityService {
    public final IBinder binder;

    public IntegrityService(IBinder binder) {
        this.binder = binder;
    }
}
