/*
 * Robolectric test of syncPreferences: entries are applied in order to a running value, and each
 * applied entry leaves a result that later removes its key from the old preferences.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    @Test
    fun migratesInOrderSkippingEntriesThatDoNotApply() = runBlocking {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("old", 0)
        prefs.edit().putString("name", "Ann").putInt("age", 7).commit()
        // Each entry reads its key from prefs and appends "+value" to the data passed in.
        fun entry(key: String) = PrefEntry(lazyOf(prefs), key) { scope, data -> "$data+${scope.value}" }
        val results = ArrayList<PrefResult>()
        // "start" becomes "start+Ann", the missing key is skipped, and then "+7" is appended. Only
        // the two applied entries leave results.
        assertEquals("start+Ann+7", syncPreferences(listOf(entry("name"), entry("missing"), entry("age")), results, "start"))
        assertEquals(listOf("name", "age"), results.map { it.entry.key })
        // With no entries, the data comes back unchanged.
        assertEquals("same", syncPreferences(emptyList(), ArrayList(), "same"))
        // Invoking a result removes only its own key.
        results[0].invoke()
        assertFalse(prefs.contains("name"))
        assertTrue(prefs.contains("age"))
    }
}
