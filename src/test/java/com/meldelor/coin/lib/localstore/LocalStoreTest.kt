/*
 * Writes one value of each supported kind into a named LocalStore, including a Gson-encoded map
 * written asynchronously, and reads every value back. Asking for the same name must return the
 * same instance, while the default store and other named stores do not see the keys. A removed or
 * absent key must give the caller's default.
 */
package com.meldelor.coin.lib.localstore

import com.meldelor.coin.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The app's key-value store (MMKV under it, set up by the app's start). */
@RunWith(AppTestRunner::class)
class LocalStoreTest {

    @Test
    fun valuesComeBackFromTheStoreTheyWerePutInOnly() {
        // Brings the application into being so that its start sets up MMKV before any store is
        // opened.
        RuntimeEnvironment.getApplication()
        val store = LocalStore.getStore("coin_test_store")
        // Each put returns the store itself, which is what lets the writes be chained.
        store.putString("name", "Morgan dollar").putInt("year", 1921).putLong("mintage", 44_690_000L)
            .putBool("proof", true).putStringSet("grades", mutableSetOf("MS63", "AU58"))
        // runBlocking waits for the suspending write; the map is kept as its JSON text, which is
        // why getString reads it back as a string.
        runBlocking { store.putGsonStringAsync("coin", mapOf("year" to 1921)) }

        // Stores are cached by name: asking again for "coin_test_store" gives the very same
        // object.
        assertSame(store, LocalStore.getStore("coin_test_store"))
        assertEquals(listOf("Morgan dollar", 1921, 44_690_000L, true, setOf("MS63", "AU58"), """{"year":1921}"""),
            listOf(store.getString("name", ""), store.getInt("year", 0), store.getLong("mintage", 0),
                store.getBool("proof", false), store.getStringSet("grades", emptySet()), store.getString("coin", "")))
        // Other stores don't see them; a removed or absent key gives the default.
        assertFalse(LocalStore.getDefault().containsKey("name"))
        assertEquals("none", LocalStore.getStore("coin_other_store").getString("name", "none"))
        // After removeKey the key reads as absent, so the default comes back just as it does for a
        // key never written.
        store.removeKey("name")
        assertEquals("none", store.getString("name", "none"))
    }
}
