package unnamed

/**
 * A product query: the product ids.
 */
class QueryParams(val productIds: List<String>)
