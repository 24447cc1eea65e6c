/*
 * Reports a billing client's setup outcome to the store at most once: an OK setup counts as
 * connected, and any other response code or a disconnect counts as failed.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Finishes the attempt once, with the setup's outcome.
 */
class ConnectionListener(
    val index: Int,
    val store: StoreClient,
    val attempt: BillingMethod,
    val client: BillingClient,
    var finished: Boolean,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) =
        finish(result.responseCode == BillingClient.BillingResponseCode.OK)

    override fun onBillingServiceDisconnected() = finish(false)

    private fun finish(ok: Boolean) {
        // A disconnect that follows a finished setup is ignored here, so finishAttempt never sees
        // the attempt twice.
        if (!finished) {
            finished = true
            store.finishAttempt(attempt, client, ok)
        }
    }
}
