package unnamed

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CompletableDeferred

/**
 * The billing connection's state and its steps. Its fields are read and written under [lock].
 */
class StoreClient(val appContext: Context) {
    val lock = Any()
    // Product ids that the connection serves, and those asked for before it is made.
    val productIds = mutableSetOf<String>()
    val pendingProductIds = mutableSetOf<String>()
    // The current connection's configuration.
    var currentConfig: ConnectionConfig? = null
    var client: BillingClient? = null
    // Set while a purchase runs; it fails when its client is replaced.
    var activePurchase: CompletableDeferred<Any?>? = null
    // The running connection attempt, and the id of the current one.
    var runningAttempt: BillingMethod? = null
    var attemptId = 0
    val tag = "OpenIapModule"
    val repository = Repository()

    fun buildClient(config: ConnectionConfig, id: Int): BillingClient {
        val builder = BillingClient.newBuilder(appContext)
        if (config.program == EXTERNAL_OFFER) {
            builder.enableExternalOffer()
        }
        return builder.build()
    }

    // Installs the client and returns the one it replaces.
    fun swapClient(client: BillingClient): BillingClient? = this.client.also { this.client = client }

    fun failPurchase(client: BillingClient, error: Throwable) {
        val purchase = synchronized(lock) { activePurchase.also { activePurchase = null } } ?: return
        IapLog.log(LogLevel.Warn, "Purchase failed: ${error.message}", error, tag)
        purchase.completeExceptionally(error)
    }

    // Ends the attempt: a connected one sets the configuration, a failed one closes its client.
    fun finishAttempt(attempt: BillingMethod, client: BillingClient?, ok: Boolean) {
        synchronized(lock) {
            if (runningAttempt === attempt) {
                runningAttempt = null
                attemptId++
            }
            if (ok) {
                currentConfig = attempt.config
            }
        }
        if (!ok) {
            client?.endConnection()
        }
        attempt.done.complete(ok)
    }

    suspend fun reconnect(request: PurchaseRequest): Boolean = initConnection(this, request)

    /** The product details that each client fetched. */
    class Repository {
        private val details = HashMap<BillingClient, List<ProductDetails>>()

        fun keep(client: BillingClient, found: List<ProductDetails>) = synchronized(details) {
            details[client] = details[client].orEmpty() + found
        }

        // Drops what the client fetched; the handler hears of it when the caller runs the actions.
        fun release(client: BillingClient, handler: ReleaseHandler): List<() -> Unit>? {
            val dropped = synchronized(details) { details.remove(client) } ?: return null
            return listOf { handler(dropped) }
        }
    }

    companion object {
        const val EXTERNAL_OFFER = "external-offer"
    }
}
