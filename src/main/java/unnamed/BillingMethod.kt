package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * One connection attempt; [done] completes with whether it connected.
 */
class BillingMethod(val id: Int, val config: ConnectionConfig, val ids: Set<String>) {
    val done = CompletableDeferred<Boolean>()
}
