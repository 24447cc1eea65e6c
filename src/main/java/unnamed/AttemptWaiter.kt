/*
 * Suspends the caller until the attempt's deferred completes, then returns the connected flag that
 * finishAttempt completed it with.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Waits for the attempt's outcome.
 */
class AttemptWaiter(val attempt: BillingMethod, val completion: Continuation<Boolean>?, val label: Int) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = attempt.done.await()
}
