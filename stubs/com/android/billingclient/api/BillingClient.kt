// Stand-in for Google Play Billing's client, shaped like its API (no billing service can be had
// here). It connects when the Play Store app is on the device, answers product queries from
// `catalogue`, which its caller fills, owns no purchase, and takes the storefront from the device's
// locale. External offers are available only to a client built with them enabled.
package com.android.billingclient.api

import android.content.Context

class BillingClient private constructor(private val context: Context, private val externalOffer: Boolean) {
    object BillingResponseCode {
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder(private val context: Context) {
        private var externalOffer = false

        fun enableExternalOffer() = apply { externalOffer = true }

        fun build() = BillingClient(context, externalOffer)
    }

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        // Decided at once from whether the Play Store package is installed, and the listener is
        // called before startConnection returns. The real client connects to the Play billing
        // service and reports the result later.
        isReady = runCatching { context.packageManager.getPackageInfo("com.android.vending", 0) }.isSuccess
        val code = if (isReady) BillingResponseCode.OK else BillingResponseCode.BILLING_UNAVAILABLE
        listener.onBillingSetupFinished(BillingResult(code, if (isReady) "" else "Play Store is missing"))
    }

    fun endConnection() {
        isReady = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val found = catalogue.filter { details ->
            isReady && params.productList.any { it.productId == details.productId && it.productType == details.productType }
        }
        listener.onProductDetailsResponse(status(), found)
    }

    fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(status(), emptyList())

    fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(status(), if (isReady) BillingConfig(context.resources.configuration.locales[0].country) else null)

    fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) {
        val code = if (isReady && !externalOffer) BillingResponseCode.FEATURE_NOT_SUPPORTED else status().responseCode
        listener.onExternalOfferAvailabilityResponse(BillingResult(code, ""))
    }

    private fun status() = if (isReady) BillingResult(BillingResponseCode.OK, "")
        else BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected")

    companion object {
        @JvmField val catalogue = mutableListOf<ProductDetails>()

        @JvmStatic fun newBuilder(context: Context) = Builder(context)
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String)

class ProductDetails(val productId: String, val productType: String)

class Purchase(val originalJson: String)

class BillingConfig(val countryCode: String)

class QueryProductDetailsParams(val productList: List<Product>) {
    class Product(val productId: String, val productType: String) {
        class Builder {
            private var productId = ""
            private var productType = ""

            fun setProductId(id: String) = apply { productId = id }

            fun setProductType(type: String) = apply { productType = type }

            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var productList = emptyList<Product>()

        fun setProductList(list: List<Product>) = apply { productList = list }

        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class GetBillingConfigParams {
    class Builder {
        fun build() = GetBillingConfigParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>)
}

fun interface BillingConfigResponseListener {
    fun onBillingConfigResponse(result: BillingResult, config: BillingConfig?)
}

fun interface ExternalOfferAvailabilityListener {
    fun onExternalOfferAvailabilityResponse(result: BillingResult)
}
