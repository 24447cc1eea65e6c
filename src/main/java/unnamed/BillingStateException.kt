/*
 * An IllegalStateException subtype that carries only a message, so callers can catch it on its
 * own.
 */
package unnamed

class BillingStateException(message: String) : IllegalStateException(message)
