package unnamed

import com.android.billingclient.api.ProductDetails

/**
 * Hears which product details a replaced client held.
 */
class ReleaseHandler(val index: Int) : (List<ProductDetails>) -> Unit {
    override fun invoke(dropped: List<ProductDetails>) =
        IapLog.log(LogLevel.Debug, "Released ${dropped.size} product details of a replaced client", null, "OpenIapModule")
}
