/*
 * Robolectric tests of IntegrityServiceConnector: requests queue while one bind is pending, run
 * once the service connects, all fail if the bind fails, and the binding is released after the
 * last outstanding callback is cancelled or dropped when the binder dies.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntegrityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Robolectric binds this intent only after a test registers a service for it.
     */
    private val intent = Intent("integrity.BIND").setPackage("com.android.vending")
    private val connector = IntegrityServiceConnector(app, ServiceLogger("Integrity"), intent, object : TaskScheduler {})
    private val binder = Binder()

    /**
     * Queues a BindTask through bindAndRun and returns the callback it completes.
     */
    private fun request(): PendingCallback = PendingCallback().also {
        IntegrityServiceConnector.bindAndRun(connector, BindTask(connector, it))
    }

    private fun connected(): PendingCallback {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName("com.android.vending", "Integrity"), binder)
        // Idling the main looper delivers the connection, so the returned callback is already
        // done.
        return request().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun bindsOnceQueuesDuringTheBindAndRunsAtOnceWhenConnected() {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName("com.android.vending", "Integrity"), binder)
        // Both requests are made before the looper runs, so the second joins the pending bind and
        // only one connection is bound.
        val first = request()
        val second = request()
        assertFalse(first.isDone)
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(binder, first.get().binder)
        // Both tasks complete with the same result object, which holds the service's binder.
        assertSame(first.get(), second.get())
        // Once connected, a new request completes without waiting for another bind.
        assertTrue(request().isDone)
    }

    @Test
    fun aFailedBindFailsEveryQueuedTask() {
        // Marking the action unbindable makes bindService fail.
        shadowOf(app).declareActionUnbindable(intent.action)
        val callback = request()
        // The failure reaches the callback with an IntegrityServiceException as its cause. The
        // queue is emptied and the connector is not left bound.
        assertTrue(runCatching { callback.get() }.exceptionOrNull()?.cause is IntegrityServiceException)
        assertTrue(connector.pendingTasks.isEmpty())
        assertFalse(connector.bound)
    }

    @Test
    fun theLastCancelReleasesTheBindingAndADyingBinderDropsTheService() {
        val first = connected()
        val second = request()
        // With the second callback still outstanding, cancelling the first keeps the service. The
        // cancel is handled on the connector's handler, so its looper must be idled before
        // checking.
        connector.cancelCallback(first)
        shadowOf(connector.handler.looper).idle()
        assertNotNull(connector.service)
        connector.cancelCallback(second)
        shadowOf(connector.handler.looper).idle()
        // Cancelling the last callback drops the service and unbinds once.
        assertNull(connector.service)
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
        connected()
        // A dying binder also clears the service.
        connector.binderDeath.binderDied()
        assertNull(connector.service)
    }
}
