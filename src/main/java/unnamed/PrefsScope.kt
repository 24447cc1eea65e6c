package unnamed

import android.content.SharedPreferences

/**
 * A migration's view of one key's stored value.
 */
class PrefsScope(val prefs: SharedPreferences, val key: String) {
    val value: Any?
        get() = prefs.all[key]
}
