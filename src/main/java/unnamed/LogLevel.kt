/*
 * Maps each of three levels to its android.util.Log priority constant.
 */
package unnamed

import android.util.Log

enum class LogLevel(val priority: Int) {
    Debug(Log.DEBUG),
    Warn(Log.WARN),
    Error(Log.ERROR),
}
