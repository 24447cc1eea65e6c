package unnamed

/**
 * The answer to a call from JavaScript, handed in by the bridge.
 */
interface PurchasePromise {
    fun resolve(value: Any?)

    fun resolveBoolean(value: Boolean)

    fun reject(code: String, message: String?, cause: Throwable?)
}
