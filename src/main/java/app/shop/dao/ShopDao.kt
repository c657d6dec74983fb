/*
 * Room DAO over three tables: shops, chains, and the shops_chains link table that ties a shop to a
 * chain. Boolean flags is_pending and is_selected are stored as 0 or 1 and drive many of the
 * filters. Several queries take a nullable cityId, where null means any city. Paging sources serve
 * lists, Flow queries re-emit when their tables change, and suspend functions do one-shot reads
 * and writes.
 */
package app.shop.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import app.shop.model.Chain
import app.shop.model.Shop
import app.shop.model.ShopChain

@Dao
interface ShopDao {

    /**
     * The no-argument form returns every non-pending shop, whether selected or not.
     */
    @Query("SELECT * FROM shops WHERE is_pending = 0")
    suspend fun getShops(): List<Shop>

    /**
     * Both flags must match exactly; for example, (false, true) gives non-pending shops that are
     * selected.
     */
    @Query("SELECT * FROM shops WHERE is_pending = :isPending AND is_selected = :isSelected")
    suspend fun getShops(isPending: Boolean, isSelected: Boolean): List<Shop>

    /**
     * All shops that are not pending, for all cities
     */
    @Query("SELECT * FROM shops_chains INNER JOIN shops WHERE shops_chains.is_pending = 0 AND shops_chains.shop_id = shops.id")
    fun getAllShopsPagingSource(): ShopPagingSource2

    /**
     * Returns standalone shops only: they must be non-pending and absent from shops_chains, so any
     * shop linked to a chain is left out.
     */
    @Query("SELECT * FROM shops WHERE is_pending = 0 AND id NOT IN (SELECT shop_id FROM shops_chains)")
    fun getShopsPagingSource(): ShopPagingSource

    /**
     * A null cityId makes the IS NULL test true and lists chains of every city, while cityId 3
     * keeps only rows with city_id 3. isPending defaults to false.
     */
    @Query("SELECT * FROM chains WHERE (:cityId IS NULL OR city_id = :cityId) AND is_pending = :isPending")
    fun getChainsPagingSource(cityId: Int?, isPending: Boolean = false): ShopPagingSource3

    /**
     * Shops of the given chain, filtered by city, pending state and name
     */
    @Query("SELECT * FROM shops_chains INNER JOIN shops WHERE chain_id = :chainId AND (:cityId IS NULL OR shops.city_id = :cityId) AND shops_chains.is_pending = :isPending AND shops_chains.shop_id = shops.id AND shops.name LIKE '%' || :query || '%'")
    fun getShopsPagingSource(chainId: Int, cityId: Int?, isPending: Boolean = false, query: String = ""): ShopPagingSource4

    /**
     * The join condition sits in WHERE, and the pending test reads the link row's is_pending
     * rather than the shop's. A call giving only chainId and cityId resolves to this overload,
     * because Kotlin prefers the candidate that leaves fewer defaults unfilled.
     */
    @Query("SELECT * FROM shops_chains INNER JOIN shops WHERE chain_id = :chainId AND (:cityId IS NULL OR shops.city_id = :cityId) AND shops_chains.is_pending = :isPending AND shops_chains.shop_id = shops.id")
    fun getShopsPagingSource(chainId: Int, cityId: Int?, isPending: Boolean = false): ShopPagingSource5

    /**
     * Covers shops of any chain, with the same city, link-pending and name filters as above. The
     * pattern wraps query in %, so an empty query matches every non-null name, and SQLite LIKE
     * ignores case for ASCII letters. A % or _ inside query acts as a wildcard.
     */
    @Query("SELECT * FROM shops_chains INNER JOIN shops WHERE (:cityId IS NULL OR shops.city_id = :cityId) AND shops_chains.is_pending = :isPending AND shops_chains.shop_id = shops.id AND shops.name LIKE '%' || :query || '%'")
    fun getShopsPagingSource(cityId: Int?, isPending: Boolean = false, query: String = ""): ShopPagingSource6

    /**
     * Returns null when no shop has this id.
     */
    @Query("SELECT * FROM shops WHERE id = :id")
    suspend fun getShopById(id: Int): Shop?

    @Query("DELETE FROM shops WHERE id = :id")
    suspend fun deleteShopById(id: Int)

    @Query("SELECT is_pending FROM shops WHERE id = :id")
    suspend fun isShopPending(id: Int): Boolean

    @Query("SELECT is_selected FROM shops WHERE id = :id")
    suspend fun isShopSelected(id: Int): Boolean

    @Query("SELECT COUNT(*) FROM shops WHERE is_pending = :isPending AND is_selected = :isSelected")
    suspend fun countShopsByFilter(isPending: Boolean, isSelected: Boolean): Int

    /**
     * setShopSelected never clears other rows, so several shops may be selected; LIMIT 1 then
     * emits just one of them.
     */
    @Query("SELECT * FROM shops WHERE is_selected = 1 LIMIT 1")
    fun observeShop(): Flow<Shop?>

    /**
     * Matches shops through the link table without checking the link's is_pending.
     */
    @Query("SELECT * FROM shops WHERE id IN (SELECT shop_id FROM shops_chains WHERE chain_id = :chainId)")
    fun observeShopsByChain(chainId: Int): Flow<List<Shop>>

    @Query("SELECT * FROM shops WHERE city_id = :cityId")
    fun observeShopsByCity(cityId: Int): Flow<List<Shop>>

    /**
     * Observes unselected shops for ordinary shops (is_pending = 0) or selected shops for pending shops (is_pending = 1)
     */
    @Query("SELECT * FROM shops WHERE city_id = :cityId AND is_selected = (CASE WHEN :isPending = 0 THEN 0 ELSE 1 END)")
    fun observeShops(cityId: Int?, isPending: Boolean = false): Flow<List<Shop>>

    /**
     * Selects only shops.* so that each row maps to Shop; the SELECT * joins above return columns
     * from both tables.
     */
    @Query("SELECT shops.* FROM shops_chains INNER JOIN shops WHERE chain_id = :chainId AND (:cityId IS NULL OR shops.city_id = :cityId) AND shops_chains.is_pending = :isPending AND shops_chains.shop_id = shops.id")
    fun observeShops(chainId: Int, cityId: Int?, isPending: Boolean = false): Flow<List<Shop>>

    /**
     * Re-emits the count whenever the shops table changes.
     */
    @Query("SELECT COUNT(*) FROM shops WHERE is_pending = :isPending AND is_selected = :isSelected")
    fun observeShopsCount(isPending: Boolean, isSelected: Boolean): Flow<Int>

    /**
     * Returns the row id of the written row; under REPLACE, any row with the same key is deleted
     * first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShop(shop: Shop): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShopChain(shopChain: ShopChain)

    /**
     * Rows are matched by primary key, so a ShopChain with no stored row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateShopChain(shopChain: ShopChain)

    /**
     * The argument is a shop id, so every link of that shop is removed, whatever its chain.
     */
    @Query("DELETE FROM shops_chains WHERE shop_id = :id")
    suspend fun deleteShopChain(id: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChain(chain: Chain)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateChain(chain: Chain)

    @Query("DELETE FROM chains WHERE id = :chainId")
    suspend fun deleteChain(chainId: Int)

    /**
     * Deletes only chains whose two flags both equal the arguments.
     */
    @Query("DELETE FROM chains WHERE is_pending = :isPending AND is_selected = :isSelected")
    suspend fun deleteChains(isPending: Boolean, isSelected: Boolean)

    /**
     * Returns the number of rows updated, which is 0 when the shop's key is not stored.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateShop(shop: Shop): Int

    @Query("UPDATE shops SET is_selected = 1 WHERE id = :id;")
    suspend fun setShopSelected(id: Int)

    /**
     * Overwrites both flags in one statement.
     */
    @Query("UPDATE shops SET is_selected = :isSelected, is_pending = :isPending WHERE id = :id")
    suspend fun updateShopStatus(id: Int, isPending: Boolean, isSelected: Boolean)

    /**
     * Like setShopSelected, this sets the flag on one row and leaves others already selected as
     * they are.
     */
    @Query("UPDATE chains SET is_selected = 1 WHERE id = :id;")
    suspend fun selectChain(id: Int)

    @Query("DELETE FROM shops WHERE is_pending = :isPending AND is_selected = :isSelected")
    suspend fun deleteShops(isPending: Boolean, isSelected: Boolean)

    @Query("DELETE FROM shops")
    suspend fun deleteAllShops()

    @Query("DELETE FROM chains")
    suspend fun deleteAllChains()

    /**
     * Runs the same statement as deleteShopById.
     */
    @Query("DELETE FROM shops WHERE id = :id")
    suspend fun deleteShop(id: Int)

}
