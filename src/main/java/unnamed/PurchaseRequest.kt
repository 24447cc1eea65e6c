package unnamed

/**
 * A connection request: the billing program and the products it asks for.
 */
data class PurchaseRequest(val program: String?, val products: Set<String>?)
