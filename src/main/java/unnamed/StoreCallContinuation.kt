/*
 * Runs one of three store operations chosen by an integer and settles a promise with the result.
 * Each branch resolves the callback on success. On any exception it logs the error and rejects
 * with the StoreException's code, or "service-error" for other exceptions.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreCallContinuation(
    val kind: Int,
    val service: ServiceHolder,
    val callback: PurchasePromise,
) {
    // kind selects which store call is made and reported back through the callback
    internal suspend fun run() {
        // Any value other than 0 or 1, including negatives, falls through to getStorefront.
        when (kind) {
            0 -> restorePurchases()
            1 -> isExternalPurchaseLinkAvailable()
            else -> getStorefront()
        }
    }

    private suspend fun restorePurchases() {
        try {
            (service.store() as StoreServiceImpl).restoreAction()
            callback.resolveBoolean(true)
        } catch (e: Exception) {
            Logger.logError("restorePurchases", e)
            // Unlike the other two branches, this one passes null as the third argument instead of
            // the exception.
            callback.reject((e as? StoreException)?.errorCode() ?: "service-error", e.message, null)
        }
    }

    private suspend fun isExternalPurchaseLinkAvailable() {
        try {
            // Gets the store through storeModule.value rather than store(), unlike the other two
            // branches.
            val module = service.storeModule.value
            val available = checkExternalPurchaseLink(module.store as StoreServiceImpl)
            Logger.logResult("isExternalPurchaseLinkAvailable", available)
            callback.resolveBoolean(available)
        } catch (e: Exception) {
            Logger.logError("isExternalPurchaseLinkAvailable", e)
            callback.reject((e as? StoreException)?.errorCode() ?: "service-error", e.message, e)
        }
    }

    private suspend fun getStorefront() {
        try {
            val store = service.store() as StoreServiceImpl
            // The read runs on the IO dispatcher, and execution resumes on the caller's original
            // context before logging and resolving.
            val storefront: String = withContext(Dispatchers.IO) { store.readStorefront() }
            Logger.logResult("getStorefront", storefront)
            callback.resolve(storefront)
        } catch (e: Exception) {
            Logger.logError("getStorefront", e)
            callback.reject((e as? StoreException)?.errorCode() ?: "service-error", e.message, e)
        }
    }
}
