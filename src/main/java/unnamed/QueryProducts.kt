package unnamed

import com.android.billingclient.api.BillingClient

// Fetches the queried products of type "inapp".
internal suspend fun queryInApp(
    client: BillingClient,
    store: StoreClient,
    query: QueryParams
): Any? {
    // "inapp" selects one-time products in the Play Billing library; querySubs passes "subs"
    // instead.
    return ProductQuery.fetch(
        client, store.tag, store.repository, query.productIds, "inapp"
    )
}

// Fetches the queried products of type "subs".
internal suspend fun querySubs(
    client: BillingClient,
    store: StoreClient,
    query: QueryParams
): Any? {
    return ProductQuery.fetch(
        client, store.tag, store.repository, query.productIds, "subs"
    )
}
