/*
 * Stores the next-page keys for several paged lists as one NextKeys protobuf record in a DataStore
 * file. Saving copies each single key from the given record and replaces the rubric key map as a
 * whole. Reading blocks on the data flow's first value, and clearing resets all keys together.
 */
package ua.com.wl.dlp.data.store.proto

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class PagingKeysDataStore(private val context: Context) {

    /**
     * Only this class can reach this DataStore, because the extension property is private.
     */
    private val Context.dataStore: DataStore<NextKeys> by dataStore(
        fileName = "paging_keys_data_store.pb",
        serializer = PagingKeysDataStoreSerializer
    )

    // Blocks the calling thread until the stored keys have been replaced.
    fun savePagingKeys(nextKeys: NextKeys) {
        runBlocking(Dispatchers.IO) {
            // The rubric map is cleared before putAll, so keys missing from nextKeys are dropped
            // instead of merged; for example, stored {a:2, b:3} saved with {a:4} becomes {a:4}.
            context.dataStore.updateData { store ->
                store.toBuilder()
                    .setNotificationsHistoryNextKey(nextKeys.notificationsHistoryNextKey)
                    .setShopsNextKey(nextKeys.shopsNextKey)
                    .setSearchOffersNextKey(nextKeys.searchOffersNextKey)
                    .setPromosOffersNextKey(nextKeys.promosOffersNextKey)
                    .setNoveltyOffersNextKey(nextKeys.noveltyOffersNextKey)
                    .setBoundedNoveltyOffersNextKey(nextKeys.boundedNoveltyOffersNextKey)
                    .setFavouriteOffersNextKey(nextKeys.favouriteOffersNextKey)
                    .setOrdersNextKey(nextKeys.ordersNextKey)
                    .setBookingsNextKey(nextKeys.bookingsNextKey)
                    .setCitiesNextKey(nextKeys.citiesNextKey)
                    .clearRubricsNextKeys()
                    .putAllRubricsNextKeys(nextKeys.rubricsNextKeysMap)
                    .build()
            }
        }
    }

    /**
     * Blocks the calling thread until the current keys have been read, then returns that single
     * snapshot without watching later updates.
     */
    fun pagingKeys() = runBlocking(Dispatchers.IO) { context.dataStore.data.first() }

    suspend fun clearDataStore() {
        // Suspends until the cleared record, with every key at its proto default, has been
        // written.
        context.dataStore.updateData { store ->
            store.toBuilder().clear().build()
        }
    }

}
