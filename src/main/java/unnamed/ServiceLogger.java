/*
 * Logs informational messages to logcat under a fixed tag given at construction.
 */
package unnamed;

import android.util.Log;

public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        Log.i(tag, message);
    }
}
