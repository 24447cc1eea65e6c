/*
 * Writes a message to logcat at the level's priority, adding the error's stack trace when one is
 * given.
 */
package unnamed

import android.util.Log

object IapLog {
    fun log(level: LogLevel, message: String, error: Throwable?, tag: String) {
        Log.println(level.priority, tag, if (error == null) message else message + '\n' + Log.getStackTraceString(error))
    }
}
