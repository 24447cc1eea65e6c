/*
 * An Exception with a string error code, read through errorCode, alongside its message.
 */
package unnamed

class StoreException(private val code: String, message: String?) : Exception(message) {
    fun errorCode(): String = code
}
