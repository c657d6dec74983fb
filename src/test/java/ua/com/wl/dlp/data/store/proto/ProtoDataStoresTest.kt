/*
 * Writes a value through each proto DataStore class and checks the class's own read. It then
 * parses the store's file with the same serializer to prove what reached disk. The stored helper
 * opens the named file in the app's datastore directory and hands the stream to the serializer, so
 * each file name here must match the one its class uses.
 */
package ua.com.wl.dlp.data.store.proto

import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each proto DataStore writes its file through its serializer, and what a new instance would read from that file
 * (the serializer over the file) is the value written. A second instance of these classes can't be opened in the
 * same process: each instance makes its own DataStore on the file, and DataStore allows one active per file.
 */
@RunWith(RobolectricTestRunner::class)
class ProtoDataStoresTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * runBlocking is needed because a DataStore Serializer's readFrom is a suspend function.
     */
    private fun <T> stored(fileName: String, serializer: Serializer<T>): T =
        runBlocking { context.dataStoreFile(fileName).inputStream().use { serializer.readFrom(it) } }

    @Test
    fun businessInfoIsStoredThenCleared() {
        val store = BusinessDataStore(context)
        // Every field is set away from its default, so a field that is not saved shows up as a
        // mismatch.
        val info = BusinessInfo.newBuilder().setId(7).setPhone("+380").setEmail("a@b.c").setCharity(true).setCoupon(true).build()
        store.saveBusinessInfo(info)
        assertEquals(info, store.firstBusinessInfo())
        assertEquals(info, stored("business_info_data_store.pb", BusinessDataStoreSerializer))
        runBlocking { store.clearDataStore() }
        // After clearing, the file parses to the default instance, so clearing writes the defaults
        // over the old value.
        assertEquals(BusinessInfo.getDefaultInstance(), stored("business_info_data_store.pb", BusinessDataStoreSerializer))
    }

    @Test
    fun pagingKeysKeepTheRubricsMap() {
        val store = PagingKeysDataStore(context)
        val keys = NextKeys.getDefaultInstance().toBuilder().setShopsNextKey(3).setOrdersNextKey(2)
            .putAllRubricsNextKeys(mapOf(10 to 4, 11 to 1)).build()
        store.savePagingKeys(keys)
        assertEquals(keys, store.pagingKeys())
        val read = stored("paging_keys_data_store.pb", PagingKeysDataStoreSerializer)
        assertEquals(listOf(3, 2, mapOf(10 to 4, 11 to 1)), listOf(read.shopsNextKey, read.ordersNextKey, read.rubricsNextKeysMap))
    }

    @Test
    fun warnIsDueOncePerShopUntilADayPasses() {
        val store = WarnScheduleDataStore(context)
        // With nothing recorded for shop 5, a warning is due.
        assertTrue(store.isWarnDue(5))
        // Recording shop 5's warning time makes it not due, while shop 6 has no entry of its own
        // and stays due, so entries are kept per shop id.
        runBlocking { store.updateLastWarnTimestamp(5) }
        assertFalse(store.isWarnDue(5))
        assertTrue(store.isWarnDue(6))
        // The file holds a positive timestamp under key 5, read through the generated getter with
        // a default for a missing key.
        assertTrue(stored("warn_schedule_data_store.pb", WarnScheduleDataStoreSerializer).getJallaLiaScheduleLastWarnTimestampOrDefault(5) > 0)
    }
}
