/*
 * Room DAO for the cities table. Suspend reads and writes run off the caller's thread, while
 * observeNativeCity and the paging source follow table changes. The native-city readers use LIMIT
 * 1. Keeping a single native row therefore depends on calling setNativeCity and then
 * makeOtherCitesInactive with the same id, because setNativeCity alone leaves other flags set.
 */
package app.shop.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.shop.City

@Dao
interface CityDao {

    /**
     * Rows are sorted by name under SQLite's default binary collation, so uppercase initials sort
     * before lowercase ones: "Zhytomyr" comes before "lviv".
     */
    @Query("SELECT * FROM cities ORDER BY name")
    suspend fun getAllCities(): List<City>

    @Query("SELECT * FROM cities ORDER BY name")
    fun getPagingSource(): CityPagingSource

    @Query("SELECT * FROM cities WHERE is_native = 1 LIMIT 1")
    fun observeNativeCity(): Flow<City?>

    @Query("SELECT * FROM cities WHERE is_native = 1 LIMIT 1")
    suspend fun getNativeCity(): City?

    @Query("SELECT EXISTS(SELECT * FROM cities WHERE id = :id AND is_native = 1)")
    suspend fun existsNativeCityById(id: Int): Boolean

    @Query("SELECT * FROM cities WHERE id = :id LIMIT 1")
    suspend fun getCityById(id: Int): City?

    @Query("SELECT EXISTS(SELECT * FROM cities WHERE is_native = 1)")
    suspend fun existsNativeCity(): Boolean

    @Query("SELECT EXISTS(SELECT * FROM cities WHERE id = :id)")
    suspend fun existsCityById(id: Int): Boolean

    @Query("DELETE FROM cities")
    suspend fun deleteAllCities()

    /**
     * REPLACE lets a city with an already stored id overwrite that row, including its is_native
     * flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCity(city: City)

    @Query("DELETE FROM cities WHERE id = :id")
    suspend fun deleteCityById(id: Int)

    @Query("UPDATE cities SET is_native = 1 WHERE id = :id;")
    suspend fun setNativeCity(id: Int)

    /** Clears the native flag on every city but the given one (what the profile assistant calls after storing it). */
    @Query("UPDATE cities SET is_native = 0 WHERE id != :id")
    suspend fun makeOtherCitesInactive(id: Int)

    @Delete
    suspend fun deleteCity(city: City)

}
