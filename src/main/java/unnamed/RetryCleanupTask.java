/*
 * Runs one of two jobs chosen by the kind field, which the constructors set along with how owner,
 * payload and unit are read. The scheduling path hands a Runnable (kind 0) or a Callable (other
 * kinds) to the holder's executor, with a completer, after delayMillis in the given TimeUnit. The
 * run path raises the attempt count of the given event ids in one transaction. It then records and
 * deletes events at 16 or more attempts, and stores a JobInfo with the next run time and callback.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Either schedules delayed work on a {@link SchedulerHolder} (kinds 0 and 1),
 * or counts a failed attempt for stored events, drops those past the retry limit
 * and records the next run time (kind 2).
 */
public final class RetryCleanupTask implements ScheduledWork, Cancellable {

    public final Object owner;
    public final Object payload;
    /**
     * Holds the TimeUnit for the scheduling constructor and the Callback for the cleanup
     * constructor.
     */
    public final Object unit;
    public final long delayMillis;
    // 0: payload is a Runnable, 1: payload is a Callable, 2: retry cleanup
    public final int kind;

    public RetryCleanupTask(StoreContext storeContext, Iterable retries, Callback callback, long delay) {
        this.kind = 2;
        this.owner = storeContext;
        this.payload = retries;
        this.unit = callback;
        this.delayMillis = delay;
    }

    public RetryCleanupTask(SchedulerHolder holder, Object task, long delay, TimeUnit timeUnit, int kind) {
        this.kind = kind;
        this.owner = holder;
        this.payload = task;
        this.delayMillis = delay;
        this.unit = timeUnit;
    }

    @Override
    public ScheduledFuture schedule(Completer completer) {
        SchedulerHolder schedulerholder = (SchedulerHolder) owner;
        switch (kind) {
            case 0:
                return schedulerholder.executor.schedule(new RunnableTask(schedulerholder, (Runnable) payload, completer, 1), delayMillis, (TimeUnit) unit);
            default:
                return schedulerholder.executor.schedule(new CallableTask(schedulerholder, (Callable) payload, completer, 1), delayMillis, (TimeUnit) unit);
        }
    }

    @Override
    public Object run() {
        StoreContext storecontext = (StoreContext) owner;
        Iterable iterable = (Iterable) payload;
        Callback callback = (Callback) unit;
        EventStore eventstore = storecontext.store;
        // With no ids, the database is not touched, but the next run time is still recorded below.
        if (iterable.iterator().hasNext()) {
            String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(EventStore.joinIds(iterable));
            SQLiteDatabase sqlitedatabase = eventstore.getDatabase();
            // The increment, count and delete commit together, so an exception before
            // setTransactionSuccessful rolls all three back.
            sqlitedatabase.beginTransaction();
            try
            {
                sqlitedatabase.compileStatement(sql).execute();
                // Counting before the delete keeps per-transport totals; for example, three rows
                // for one transport at 16 attempts yield recordDroppedEvents(3,
                // MAX_RETRIES_REACHED, thatTransport).
                Cursor cursor = sqlitedatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try
                {
                    while(cursor.moveToNext())
                    {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        eventstore.recordDroppedEvents(count, RetryReason.MAX_RETRIES_REACHED, transportName);
                    }
                }
                finally
                {
                    // Closed even if recording a drop throws.
                    cursor.close();
                }
                sqlitedatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                sqlitedatabase.setTransactionSuccessful();
            }
            finally
            {
                sqlitedatabase.endTransaction();
            }
        }
        // For example, a clock time of 1000 with delayMillis 500 records 1500.
        long l = storecontext.clock.getTime() + delayMillis;
        eventstore.record(new JobInfo(l, callback));
        return null;
    }
}
