/*
 * getCity, insertCity and observeCities work on the Rank row. getShop, insertShop and observeShops
 * work on the Profile row. Both observe flows may emit null.
 */
package app.shop.dao

import app.data.profile.Profile
import app.rank.Rank
import kotlinx.coroutines.flow.Flow

/**
 * The rank and profile DAO (ProfileRankDao): one rank row and one profile row, both under uuid 0.
 * Suspend functions; the observe methods return Flows for change streams.
 */
interface CityShopDao {
    suspend fun clearCitiesChainsShops()

    suspend fun getCity(): Rank?

    suspend fun getShop(): Profile?

    suspend fun insertCity(rank: Rank)

    suspend fun insertShop(profile: Profile)

    fun observeCities(): Flow<Rank?>

    fun observeShops(): Flow<Profile?>
}
