package unnamed

import kotlin.coroutines.Continuation

/**
 * An entry's follow-up step, for the caller to run once the new data is kept: it removes the
 * migrated key from its SharedPreferences.
 */
class PrefResult(val entry: PrefEntry, val completion: Continuation<Unit>?, val label: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        entry.prefs.value.edit().remove(entry.key).commit()
    }
}
