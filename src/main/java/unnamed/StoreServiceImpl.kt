/*
 * Runs store calls on a connected billing client. billing makes sure initConnection succeeded
 * before handing out the store's client, and each query wraps an asynchronous billing callback in
 * suspendCoroutine. Non-OK answers become a StoreException with a code for that call, except in
 * the external link check, which answers false.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.Purchase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The store calls that the bridge makes, each on a connected billing client.
 */
class StoreServiceImpl(val store: StoreClient) {
    suspend fun billing(): BillingClient {
        // A false result from initConnection stops every call here with code init-connection.
        if (!initConnection(store, null)) {
            throw StoreException("init-connection", "Billing is not available")
        }
        return store.client!!
    }

    // The purchases that the account owns: one-time products and subscriptions.
    suspend fun restoreAction(): List<Purchase> {
        val billing = billing()
        // The types are queried one after the other, one-time products first; a non-OK code on
        // either throws and drops what the first query gathered.
        return listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS).flatMap { type ->
            val (result, owned) = suspendCoroutine { done ->
                billing.queryPurchasesAsync(type) { result, owned -> done.resume(result to owned) }
            }
            if (result.responseCode != BillingResponseCode.OK) {
                throw StoreException("restore-failed", result.debugMessage)
            }
            owned
        }
    }

    // The account's country.
    suspend fun readStorefront(): String {
        val billing = billing()
        val (result, config) = suspendCoroutine { done ->
            billing.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build()) { result, config ->
                done.resume(result to config)
            }
        }
        // A non-null config gives its country code; without one, the call throws with the result's
        // debug message.
        return config?.countryCode ?: throw StoreException("storefront-failed", result.debugMessage)
    }
}

// Whether the account may be sent to an external purchase link.
suspend fun checkExternalPurchaseLink(service: StoreServiceImpl): Boolean {
    val billing = service.billing()
    // Any response other than OK answers false instead of throwing.
    return suspendCoroutine { done ->
        billing.isExternalOfferAvailableAsync { done.resume(it.responseCode == BillingResponseCode.OK) }
    }
}
