/*
 * Fetches product details for a list of ids of one product type from a billing client, suspending
 * until the asynchronous query answers. A failed query throws, and a successful one is added to
 * the repository under that client before it is returned.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ProductQuery {
    // The details of the products of that kind, kept in the repository for the client.
    suspend fun fetch(
        client: BillingClient,
        tag: String,
        repository: StoreClient.Repository,
        ids: List<String>,
        productType: String,
    ): List<ProductDetails> {
        val products = ids.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // The listener resumes the coroutine once, with the result and the list as a pair.
        val (result, found) = suspendCoroutine { done ->
            client.queryProductDetailsAsync(params) { result, found -> done.resume(result to found) }
        }
        // On any non-OK code nothing is kept, and the caller gets a StoreException with code
        // query-product.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            IapLog.log(LogLevel.Warn, "Product query failed: ${result.debugMessage}", null, tag)
            throw StoreException("query-product", result.debugMessage)
        }
        // keep appends, so a second query on the same client adds to its list rather than
        // replacing it.
        repository.keep(client, found)
        return found
    }
}
