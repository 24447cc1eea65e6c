/*
 * Connects the store's billing client and runs preference entries over shared data.
 * syncPreferences passes one value through the entries in order. initConnection first decides
 * under store.lock whether the current client already fits, or whether to join or start a
 * connection attempt. Only the caller that creates the attempt checks Play Services, builds the
 * client, swaps it in while the attempt is still current, starts the connection and waits up to 15
 * seconds. Callers that join an existing attempt wait on it, then reconnect if its config differs
 * from the one they computed.
 */
package unnamed

import kotlinx.coroutines.withTimeoutOrNull

// Runs every entry that accepts the current data over it and queues the entry's follow-up step in results.
internal suspend fun syncPreferences(
    items: List<PrefEntry>,
    results: ArrayList<PrefResult>,
    startingData: Any?
): Any? {
    // Each accepted entry's save result becomes the input for the next check. For example, if A
    // turns d0 into d1, then B is checked against d1. If no entry accepts, startingData comes back
    // unchanged.
    var data = startingData
    for (item in items) {
        if (item.check(data)) {
            results.add(PrefResult(item, null, 0))
            val scope = PrefsScope(item.prefs.value, item.key)
            data = item.store.save(scope, data)
        }
    }
    return data
}

// Connects the billing client for the requested program, or waits for a connection attempt that is already running.
internal suspend fun initConnection(
    store: StoreClient,
    request: PurchaseRequest?
): Boolean {
    val snapshot: FlowResult
    synchronized(store.lock) {
        val ids = store.productIds.toSet()
        val current = store.currentConfig
        val pending = store.pendingProductIds
        // A request merges the pending ids into the config. Without a request, an existing config
        // keeps its program and products. Otherwise the config holds only the ids and a null
        // request.
        val config = if (request != null) {
            createConfig(ids + pending, request)
        } else if (current != null) {
            createConfig(ids + current.products, PurchaseRequest(current.program, null))
        } else {
            createConfig(ids, null)
        }
        val client = store.client
        val ready = client != null && client.isReady
        val wanted = if (request != null) config else null
        // Without a request, any ready client is enough. With one, the computed config must also
        // equal the current one.
        if (ready && (wanted == null || wanted == store.currentConfig)) {
            return true
        }
        // Changing the program is refused only while a ready client has a purchase active.
        if (ready && store.activePurchase != null) {
            throw BillingStateException("initConnection cannot change the billing program while a purchase is in progress")
        }
        // At most one attempt is stored at a time, and later callers share it with created set to
        // false.
        val existing = store.runningAttempt
        snapshot = if (existing != null) {
            FlowResult(existing, false, config)
        } else {
            val attempt = BillingMethod(store.attemptId, config, ids)
            store.runningAttempt = attempt
            FlowResult(attempt, true, config)
        }
    }
    val attempt = snapshot.attempt
    if (snapshot.created) {
        val config = attempt.config
        // A thrown availability check counts as unavailable, as does any nonzero result.
        val available = runCatching {
            PlayServices.instance.availability(store.appContext, PlayServicesVersion.required) == 0
        }.getOrDefault(false)
        if (!available) {
            store.finishAttempt(attempt, null, false)
            return false
        }
        val built = runCatching { store.buildClient(config, attempt.id) }
        val buildError = built.exceptionOrNull()
        if (buildError != null) {
            IapLog.log(LogLevel.Warn, "Failed to build BillingClient: ${buildError.message}", null, "OpenIapModule")
            store.finishAttempt(attempt, null, false)
            return false
        }
        val client = built.getOrThrow()
        // Installs the new client only if this attempt is still the current one.
        val (replaced, previous, actions) = synchronized(store.lock) {
            if (store.attemptId == attempt.id && store.runningAttempt === attempt) {
                val swapped = store.swapClient(client)
                val released = if (swapped != null && swapped !== client) {
                    store.repository.release(swapped, ReleaseHandler(26))
                } else {
                    null
                }
                Triple(true, swapped, released ?: emptyList())
            } else {
                Triple(false, null, emptyList())
            }
        }
        for (action in actions) {
            action.invoke()
        }
        // A newer attempt took over, so the freshly built client is closed and this attempt's
        // waiters receive false.
        if (!replaced) {
            client.endConnection()
            attempt.done.complete(false)
            return false
        }
        // The purchase on the old client is failed before that client's connection ends.
        if (previous != null && previous !== client) {
            store.failPurchase(previous, PurchaseReplacedError("Billing client was replaced during purchase"))
            previous.endConnection()
        }
        if (client.isReady) {
            store.finishAttempt(attempt, client, true)
            return true
        }
        val listener = ConnectionListener(21, store, attempt, client, false)
        // The connection starts under the lock only if this attempt and client are still current.
        // A null result means they were superseded.
        val started = synchronized(store.lock) {
            if (store.attemptId == attempt.id && store.runningAttempt === attempt && store.client === client) {
                runCatching { client.startConnection(listener) }
            } else {
                null
            }
        }
        if (started == null) {
            client.endConnection()
            attempt.done.complete(false)
            return false
        }
        val startError = started.exceptionOrNull()
        if (startError != null) {
            IapLog.log(LogLevel.Warn, "Billing startConnection failed: ${startError.message}", null, "OpenIapModule")
            store.finishAttempt(attempt, client, false)
        }
        // The attempt's result is awaited for up to 15000 ms. A timeout finishes the attempt as
        // failed.
        val connected = withTimeoutOrNull(15000L, AttemptWaiter(attempt, null, 0))
        if (connected == null) {
            store.finishAttempt(attempt, client, false)
            return false
        }
        return connected
    }
    // Joining callers wait the same 15 seconds and treat a timeout as false.
    val done = withTimeoutOrNull(15000L, AttemptWaiter(attempt, null, 1))
    val ready = done ?: false
    // If the joined attempt's config differs from the one computed for this request, the call
    // reconnects with the request.
    if (request == null || attempt.config == snapshot.config) {
        return ready
    }
    return store.reconnect(request)
}
