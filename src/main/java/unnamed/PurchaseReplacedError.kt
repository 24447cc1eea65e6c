/*
 * An Exception subtype that carries only a message.
 */
package unnamed

class PurchaseReplacedError(message: String) : Exception(message)
