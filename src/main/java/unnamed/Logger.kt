package unnamed

/**
 * Logs the outcome of the store calls that the bridge makes.
 */
object Logger {
    private const val TAG = "StoreCall"

    fun logError(name: String, e: Throwable) = IapLog.log(LogLevel.Error, "$name failed", e, TAG)

    fun logResult(name: String, value: Any?) = IapLog.log(LogLevel.Debug, "$name: $value", null, TAG)
}
