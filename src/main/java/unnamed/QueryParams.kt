package unnamed

/**
 * A product query: the product ids.
 */
class QueryParams(val list: List<String>)
