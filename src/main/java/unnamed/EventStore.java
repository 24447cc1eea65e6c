/*
 * A SQLite helper that creates three tables the first time the database is opened, and writes rows
 * for dropped events and per-callback next-run times. Every write goes through the writable
 * database with values passed as bind arguments, and joinIds builds an id list for SQL text.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stored events with their attempts, events dropped per transport and reason, and each callback's
 * next run time.
 */
public final class EventStore extends SQLiteOpenHelper {
    public EventStore(Context context, String name) {
        // Version 1 with the default cursor factory; onUpgrade does nothing.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL, num_attempts INTEGER NOT NULL DEFAULT 0)");
        // This table has no key, so each recordDroppedEvents call adds a new row; totals need the
        // rows summed.
        db.execSQL("CREATE TABLE dropped_events (transport_name TEXT NOT NULL, reason TEXT NOT NULL, count INTEGER NOT NULL)");
        // callback is the primary key, so record's INSERT OR REPLACE keeps one row per callback.
        db.execSQL("CREATE TABLE next_runs (callback TEXT PRIMARY KEY, next_run_ms INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** The ids as an SQL list, such as "(1, 2, 3)". */
    public static String joinIds(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            // The length is 1 only before the first id, so separators fall between ids; no ids
            // give "()".
            list.append(list.length() > 1 ? ", " : "").append(id);
        }
        return list.append(')').toString();
    }

    public void recordDroppedEvents(int count, RetryReason reason, String transportName) {
        // The reason is stored under its enum name, for example MAX_RETRIES_REACHED.
        getDatabase().execSQL("INSERT INTO dropped_events (transport_name, reason, count) VALUES (?, ?, ?)", new Object[]{transportName, reason.name(), count});
    }

    public void record(JobInfo job) {
        getDatabase().execSQL("INSERT OR REPLACE INTO next_runs (callback, next_run_ms) VALUES (?, ?)", new Object[]{job.callback.name, job.nextRunMillis});
    }
}
