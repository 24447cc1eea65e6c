package unnamed

import android.content.SharedPreferences

/**
 * Moves the value kept under one key of a SharedPreferences file into the data, through [store].
 */
class PrefEntry(val prefs: Lazy<SharedPreferences>, val key: String, val store: Migration) {
    /** Builds the new data from the stored value and the old data. */
    fun interface Migration {
        fun save(scope: PrefsScope, data: Any?): Any?
    }

    // The entry applies while its key is still stored.
    fun check(data: Any?): Boolean = prefs.value.contains(key)
}
