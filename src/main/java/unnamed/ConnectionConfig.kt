package unnamed

/**
 * What a billing connection serves: its products and its billing program.
 */
data class ConnectionConfig(val products: Set<String>, val program: String?)

fun createConfig(productIds: Set<String>, request: PurchaseRequest?): ConnectionConfig =
    ConnectionConfig(productIds + request?.products.orEmpty(), request?.program)
