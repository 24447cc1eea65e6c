/*
 * Robolectric tests of RetryCleanupTask in two uses: delayed work completing a Completer, and
 * bookkeeping of failed upload attempts in an EventStore database.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    @Test
    fun scheduledWorkCompletesWithItsResultOrFailure() {
        val holder = SchedulerHolder(Executors.newSingleThreadScheduledExecutor())
        // Schedules the work 100 ms ahead on a single-thread executor. Kind 0 runs a Runnable and
        // completes with null; kind 1 calls a Callable and completes with its value.
        fun schedule(work: Any, kind: Int) = Completer().also { RetryCleanupTask(holder, work, 100, TimeUnit.MILLISECONDS, kind).schedule(it) }
        val ran = schedule(Runnable {}, 0)
        // The work has not run yet right after scheduling.
        assertFalse(ran.isDone)
        assertNull(ran.get(1, TimeUnit.SECONDS))
        assertEquals(7, schedule(Callable { 7 }, 1).get(1, TimeUnit.SECONDS))
        val failed = schedule(Callable { throw IOException("offline") }, 1)
        // An exception thrown by the Callable reaches get as an ExecutionException.
        assertThrows(ExecutionException::class.java) { failed.get(1, TimeUnit.SECONDS) }
    }

    @Test
    fun failedAttemptsAreCountedAndEventsAtTheLimitDropped() {
        val store = EventStore(RuntimeEnvironment.getApplication(), "events.db")
        val db = store.database
        // Each row is id, transport and attempt count. Two "a" events and one "b" event are
        // already at 15.
        for (event in listOf(arrayOf(1, "a", 15), arrayOf(2, "a", 15), arrayOf(3, "b", 2), arrayOf(4, "b", 15))) {
            db.execSQL("INSERT INTO events (_id, transport_name, num_attempts) VALUES (?, ?, ?)", event)
        }
        fun rows(sql: String) = db.rawQuery(sql, null).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString { c.getString(it) } else null }.toList()
        }
        // A clock fixed at 10,000 ms makes the next-run times exact.
        val context = StoreContext(store, object : Clock() {
            override fun getTime() = 10_000L
        })
        // Ids 1, 2 and 3 failed. Event 3 goes from 2 to 3 attempts, and 1 and 2, already at 15,
        // are removed. Their drop is recorded once for transport a with a count of 2, and event 4,
        // not listed, stays at 15. The next run is 10,000 + 30,000 = 40,000.
        RetryCleanupTask(context, listOf(1, 2, 3), Callback("uploader"), 30_000).run()
        assertEquals(listOf("3, 3", "4, 15"), rows("SELECT _id, num_attempts FROM events ORDER BY _id"))
        assertEquals(listOf("a, MAX_RETRIES_REACHED, 2"), rows("SELECT * FROM dropped_events"))
        assertEquals(listOf("uploader, 40000"), rows("SELECT * FROM next_runs"))
        // With no failed ids, no event changes, and the uploader's single next-run row is replaced
        // by 10,000 + 5,000 = 15,000.
        RetryCleanupTask(context, emptyList<Long>(), Callback("uploader"), 5_000).run()
        assertEquals(listOf("3, 3", "4, 15"), rows("SELECT _id, num_attempts FROM events ORDER BY _id"))
        assertEquals(listOf("uploader, 15000"), rows("SELECT * FROM next_runs"))
        store.close()
    }
}
