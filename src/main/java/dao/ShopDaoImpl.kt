/*
 * Serves Room reads and writes for shops, chains and the cities_chains_shops link table over one
 * RoomDatabase. Reads bind their arguments into a pooled RoomSQLiteQuery and then take one of
 * three paths: run a Callable once through CoroutinesRoom.execute, hand the query to a paging
 * source, or wrap it in a Flow that re-runs when its listed tables change. The one-shot callables
 * map cursor columns to Chain, Shop or ShopChain. They build an embedded group only when at least
 * one of its columns is non-null, and they close the cursor and release the query in finally.
 * Writes reuse statements and adapters built in the constructor, run inside begin, mark-successful
 * and end-transaction steps, so a thrown error rolls the change back.
 */
package dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.shop.model.Chain
import app.shop.model.Shop
import app.shop.model.ShopChain
import converter.ShopListConverter
import converters.PreOrderDeliveryTypeConverter
import converters.PreOrderPaymentMethodConverter
import converters.PreOrderOperatorCallbackConverter
import reservationconverter.ReservationConverter
import app.json.GsonListConverterC as DeliveryPricesConverter
import app.json.GsonListConverterF as WorkScheduleConverter
import kotlinx.coroutines.flow.Flow
import converters.ListConverter
import jallalia.JallaLiaDeliveryOption
import jallalia.JallaLiaPaymentOption
import jallalia.PreOrderDeliveryOptions
import jallalia.PreOrderPaymentOptions
import reservation.ShopReservationConfiguration
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.embedded.shop.JallaLiaParams
import app.shop2.ShopPermissions
import java.util.concurrent.Callable
import app.shop.dao.*
import app.shop.dao.ShopPagingSource3 as CityShopPagingSource
import app.shop.dao.ShopPagingSource4 as ShopSearchPagingSource
import app.shop.dao.ShopPagingSource5 as CityShopSearchPagingSource
import app.shop.dao.ShopPagingSource6 as ShopPagingSource
import app.shop.dao.ShopPagingSource as CurrentChainPagingSource
import app.shop.dao.ChainPagingSource
import app.shop.dao.ShopInsertAdapter2 as ShopInsertionAdapter
import app.shop.dao.ShopInsertAdapter as ShopChainInsertionAdapter
import app.shop.dao.CityChainShopUpdateAdapter as ShopChainUpdateAdapter
import app.shop.dao.ChainDeleteTask as ShopChainInsertTask
import app.shop.dao.ProfileInsertCallable as ChainInsertTask
import app.shop.dao.ShopInsertTask as ShopChainUpsertTask
import app.shop.dao.TransactionalCountCallable as ChainUpsertTask
import app.shop.dao.ShopSummaryCallable as ChainShopsCallable
import app.shop.dao.ShopInfoLoader as CurrentChainCallable
import app.shop.dao.ShopQuery as ChainCallable

/**
 * Implements ShopDao over the given database. The constructor creates every converter, adapter and
 * reusable statement once, and the instance keeps them for its whole life, so repeated calls share
 * them. The write methods acquire a statement, use it inside a transaction and release it, which
 * lets the same statement object serve later calls.
 */
class ShopDaoImpl(uployal: UployalDatabase) : ShopDao {
    /**
     * Converter instances, exposed as plain JVM fields. getShop decodes JSON columns through the
     * instances servicesConverter, priceListConverter, workScheduleConverter and
     * reservationConverter. List columns and the three pre-order enum columns are decoded through
     * calls on the converter class names instead of these instances, so a change to either kind of
     * decoding has to be made where that particular call sits.
     */
    @JvmField val listConverter = ListConverter()
    @JvmField val servicesConverter = ShopListConverter()
    @JvmField val priceListConverter = DeliveryPricesConverter()
    @JvmField val workScheduleConverter = WorkScheduleConverter()
    @JvmField val reservationConverter = ReservationConverter()
    @JvmField val deliveryTypeConverter = PreOrderDeliveryTypeConverter()
    @JvmField val paymentMethodConverter = PreOrderPaymentMethodConverter()
    @JvmField val operatorCallbackConverter = PreOrderOperatorCallbackConverter()
    /**
     * Every read, flow, paging source and transaction in the class goes through this single
     * reference. It is typed as RoomDatabase because CoroutinesRoom and the query and column-index
     * helpers accept that type.
     */
    @JvmField val database: RoomDatabase = uployal
    /**
     * Entity adapters built once per DAO. Those constructed with this DAO as well as the database
     * can read its public converter fields. Of these, the methods below call only shopUpdate
     * directly, from updateShop inside its own explicit transaction.
     */
    @JvmField val chainInsertion: ChainInsertionAdapter = ChainInsertionAdapter(this, uployal)
    @JvmField val shopChainInsertion: ShopChainInsertionAdapter = ShopChainInsertionAdapter(uployal)
    @JvmField val shopInsertion: ShopInsertionAdapter = ShopInsertionAdapter(this, uployal)
    @JvmField val chainUpdate: ChainUpdateAdapter = ChainUpdateAdapter(this, uployal)
    @JvmField val shopChainUpdate: ShopChainUpdateAdapter = ShopChainUpdateAdapter(uployal)
    @JvmField val shopUpdate: ShopUpdateAdapter = ShopUpdateAdapter(this, uployal)
    /**
     * Reusable statements. Their field names, not their types, tell which method uses each one:
     * deleteChain uses deleteChainStatement, deleteShopChainsByShopId uses
     * deleteShopChainStatement, updateChainCurrent uses updateChainCurrentStatement,
     * updateCurrentShop uses updateCurrentShopStatement, deleteAllChainShops uses
     * deleteAllChainShopsStatement and deleteShop uses deleteShopStatement. Each acquire is paired
     * with a release in a finally block.
     */
    @JvmField val deleteChainStatement: ChainsDeleteStatement = ChainsDeleteStatement(uployal)
    @JvmField val deleteShopChainStatement: CurrentChainUpdateStatement =
        CurrentChainUpdateStatement(uployal)
    @JvmField val updateChainCurrentStatement: SetCurrentShopStatement =
        SetCurrentShopStatement(uployal)
    @JvmField val updateCurrentShopStatement: UpdateCurrentShopQuery =
        UpdateCurrentShopQuery(uployal)
    @JvmField val deleteAllChainShopsStatement: ResetCurrentShopStatement =
        ResetCurrentShopStatement(uployal)
    @JvmField val deleteShopStatement: DeleteOtherShopsStatement = DeleteOtherShopsStatement(uployal)

    init {
        DeleteAllChainsStatement(uployal)
        DeleteCityChainShopsStatement(uployal)
        DeleteShopsStatement(uployal)
    }

    /**
     * Answers whether any link row carries this shop id. SQL EXISTS always yields exactly one row
     * holding 0 or 1. Turning that row into a Boolean is left to FirstRowBooleanCallable, which
     * receives this DAO and the bound query, so the result's null cases follow that callable.
     */
    override suspend fun existsByShopId(id: Int): Boolean? {
        // The count passed to acquire must equal the number of ? placeholders. Bind indices start
        // at 1, so the single id goes to index 1 after widening to Long.
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM cities_chains_shops WHERE shop_id = ?)", 1)
        query.bindLong(1, id.toLong())
        // A new signal is made for every call, and CoroutinesRoom.execute cancels it when the
        // calling coroutine is cancelled. The false argument means the callable does not run
        // inside a transaction.
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            cancellationSignal,
            FirstRowBooleanCallable(this, query)
        )
    }

    /**
     * The same EXISTS check against chains.id, with the row read inline. The result is null only
     * when the cursor has no row or column 0 is NULL. Otherwise 1 maps to true and 0 to false: an
     * id present in chains gives EXISTS = 1 and returns true, and an absent id gives 0 and returns
     * false.
     */
    override suspend fun existsChain(id: Int): Boolean? {
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM chains WHERE id = ?)", 1)
        query.bindLong(1, id.toLong())
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            cancellationSignal,
            object : Callable<Boolean?> {
                override fun call(): Boolean? {
                    // Runs the bound statement and returns the cursor without copying it into
                    // memory. The cursor stays open until the finally block below closes it, so
                    // every path out of the try has to pass through that block.
                    val cursor = query(database, query, false)
                    return try {
                        if (cursor.moveToFirst()) {
                            // Column 0 is the only column, holding the EXISTS value. isNull is
                            // checked first so a SQL NULL becomes a Kotlin null instead of an
                            // integer.
                            val boolean = cursor.run { if (isNull(0)) null else getInt(0) }
                            boolean?.let { it ->
                                it != 0
                            }
                        } else {
                            null
                        }
                    } finally {
                        // Runs whether reading succeeded or threw. It closes the cursor and
                        // returns the query object to the RoomSQLiteQuery pool. After release the
                        // object must not be used again, so each call to this method acquires a
                        // fresh one.
                        cursor.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Checks for a link row that matches all of these: it belongs to a native city (city.is_native
     * = 1), it is marked as the current shop, and it matches the requested current-chain and
     * pending states. COALESCE turns a NULL is_current_chain into 0. Passing isCurrentChain =
     * false therefore matches links whose flag is 0 and also links whose flag was never set.
     */
    override suspend fun existsNativeCurrentShop(isCurrentChain: Boolean, isPendingShop: Boolean): Boolean? {
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT EXISTS(\n            SELECT * FROM cities_chains_shops AS shopChain\n            INNER JOIN cities AS city\n            ON shopChain.city_id = city.id\n            WHERE city.is_native = 1\n            AND COALESCE(shopChain.is_current_chain, 0) = ?\n            AND (? OR shopChain.is_pending_shop = ?)\n            AND shopChain.is_current_shop = 1\n        )\n    ",
            3
        )
        // Placeholder 1 is compared with COALESCE(is_current_chain, 0), and placeholders 2 and 3
        // both carry isPendingShop. With true, the clause reads (1 OR ...) and accepts any pending
        // state. With false, it reads (0 OR is_pending_shop = 0) and keeps only links that are not
        // pending. The same doubled flag drives every pending filter in this class.
        query.bindLong(1, (if (isCurrentChain) 1L else 0L))
        query.bindLong(2, (if (isPendingShop) 1L else 0L))
        query.bindLong(3, (if (isPendingShop) 1L else 0L))
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            object : Callable<Boolean?> {
                override fun call(): Boolean? {
                    val cursor = query(database, query, false)
                    return try {
                        val boolean = cursor.run {
                            if (moveToFirst()) {
                                cursor.run { if (isNull(0)) null else getInt(0) }
                            } else {
                                null
                            }
                        }
                        // EXISTS gives 0 or 1, so a row that was found yields false or true. Null
                        // comes only from an empty cursor or a NULL value.
                        boolean?.run { this != 0 }
                    } finally {
                        cursor.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Returns a paging source over shops linked to one city. Each row is prefixed with is_current,
     * taken from the link's is_current_shop, with NULL reported as 0. Although the join is LEFT,
     * the WHERE test on shopChain.city_id drops shops with no link, because NULL = ? is never
     * true. A shop with several link rows in the city that pass the filters appears once per such
     * row. Rows sort by distance ascending, where SQLite puts NULL distances first, then by shop
     * id descending.
     */
    override fun getShopsByCity(cityId: Int, chainId: Int?, includePending: Boolean): CityShopPagingSource {
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT COALESCE(shopChain.is_current_shop, 0) AS is_current, shop.* FROM shops AS shop\n        LEFT JOIN cities_chains_shops AS shopChain\n        ON shop.id = shopChain.shop_id\n        WHERE shopChain.city_id = ?\n        AND (? IS NULL OR shopChain.chain_id = ?)\n        AND (? OR shopChain.is_pending_shop = ?)\n        ORDER BY shop.distance, shop.id DESC\n        ",
            5
        )
        query.bindLong(1, cityId.toLong())
        // chainId fills placeholders 2 and 3. Null binds NULL twice, so (NULL IS NULL OR ...) is
        // true and the chain filter disappears. A value such as 7 gives (7 IS NULL OR chain_id =
        // 7), which keeps only links to chain 7.
        if (chainId == null) {
            query.bindNull(2)
        } else {
            query.bindLong(2, chainId.toLong())
        }
        if (chainId == null) {
            query.bindNull(3)
        } else {
            query.bindLong(3, chainId.toLong())
        }
        // includePending fills placeholders 4 and 5 as 1 or 0. True keeps both pending and
        // non-pending links; false keeps only links whose is_pending_shop is 0.
        query.bindLong(4, (if (includePending) 1L else 0L))
        query.bindLong(5, (if (includePending) 1L else 0L))
        // The bound query goes to the paging source together with the two tables it reads, so a
        // change to either table can invalidate the loaded pages. This method does not release the
        // query.
        return CityShopPagingSource(
            this@ShopDaoImpl, query, database, *arrayOf("shops", "cities_chains_shops")
        )
    }

    /**
     * Like existsNativeCurrentShop, but without the is_current_shop = 1 test, and the inner join
     * with shops also requires that the linked shop row exists. It asks whether any existing shop
     * is linked to a native city under the given current-chain and pending filters. For example,
     * isCurrentChain = false and isPendingShop = false finds any non-pending link whose
     * is_current_chain is 0 or NULL.
     */
    override suspend fun existsShopInNativeCity(isCurrentChain: Boolean, isPendingShop: Boolean): Boolean? {
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT EXISTS(\n            SELECT shop.* FROM shops AS shop\n            INNER JOIN cities_chains_shops AS shopChain\n            ON shop.id = shopChain.shop_id\n            INNER JOIN cities AS city\n            ON shopChain.city_id = city.id\n            WHERE city.is_native = 1\n            AND COALESCE(shopChain.is_current_chain, 0) = ?\n            AND (? OR shopChain.is_pending_shop = ?)\n        )\n    ",
            3
        )
        // Binding is the same as in existsNativeCurrentShop. For isCurrentChain true and
        // isPendingShop false, the bound values are 1, 0, 0, so a link must have is_current_chain
        // = 1 and is_pending_shop = 0 to count.
        query.bindLong(1, (if (isCurrentChain) 1L else 0L))
        query.bindLong(2, (if (isPendingShop) 1L else 0L))
        query.bindLong(3, (if (isPendingShop) 1L else 0L))
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            object : Callable<Boolean?> {
                override fun call(): Boolean? {
                    val cursor = query(database, query, false)
                    return try {
                        val boolean = cursor.run {
                            if (moveToFirst()) {
                                cursor.run { if (isNull(0)) null else getInt(0) }
                            } else {
                                null
                            }
                        }
                        boolean?.run { this != 0 }
                    } finally {
                        cursor.close()
                        query.release()
                    }
                }
            }
        )
    }


    /**
     * Pages through every chain in index_in_response order, with no filter and no bound arguments,
     * which is why acquire takes zero placeholders. Invalidation watches only the chains table, so
     * link-table changes do not reload these pages.
     */
    override fun getChains(): ChainPagingSource {
        // The query is created inline and passed straight to the paging source; with no
        // placeholders there is nothing to bind.
        return ChainPagingSource(
            this@ShopDaoImpl,
            RoomSQLiteQuery.acquire("SELECT * FROM chains ORDER BY index_in_response ASC", 0),
            database,
            *arrayOf("chains")
        )
    }

    /**
     * Reads one link row for the shop. The query has LIMIT 1 but no ORDER BY, so when a shop is
     * linked in several cities or chains, SQLite decides which row comes back. CurrentShopCallable
     * maps the row, using this DAO and the query.
     */
    override suspend fun getShopChainByShopId(shopId: Int): ShopChain? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cities_chains_shops WHERE shop_id = ? LIMIT 1", 1)
        query.bindLong(1, shopId.toLong())
        // execute suspends the caller while CurrentShopCallable runs on Room's query dispatcher,
        // outside any transaction.
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            CurrentShopCallable(this, query)
        )
    }

    /**
     * Loads one chain by id, mapping the row field by field, and returns null when no row matches.
     */
    override suspend fun getChain(id: Int): Chain? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM chains WHERE id = ? LIMIT 1", 1)
        query.bindLong(1, id.toLong())
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            object : Callable<Chain?> {
                // string, string2 and string3 hold the name and the two thumbnail URLs. Both
                // branches of the contacts test below assign them, so Chain receives the row's
                // values whichever branch ran.
                override fun call(): Chain? {
                    var string: String?
                    var string2: String?
                    var string3: String?
                    var string4: String?
                    val cursor = query(database, query, false)
                    val chain =
                        try {
                            // All thirteen column indices are resolved before the cursor moves. A
                            // result lacking any of these columns throws at this point, and the
                            // finally block still closes the cursor and releases the query.
                            val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "id")
                            val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "name")
                            val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "about")
                            val columnIndexOrThrow4 = getColumnIndexOrThrow(cursor, "thumb_image_url")
                            val columnIndexOrThrow5 = getColumnIndexOrThrow(cursor, "thumb_photo_url")
                            val columnIndexOrThrow6 = getColumnIndexOrThrow(cursor, "thumb_photo_urls")
                            val columnIndexOrThrow7 =
                                getColumnIndexOrThrow(cursor, "is_exist_available_shops")
                            val columnIndexOrThrow8 = getColumnIndexOrThrow(cursor, "is_current")
                            val columnIndexOrThrow9 = getColumnIndexOrThrow(cursor, "index_in_response")
                            val columnIndexOrThrow10 = getColumnIndexOrThrow(cursor, "contact_phone")
                            val columnIndexOrThrow11 =
                                getColumnIndexOrThrow(cursor, "contact_home_page_url")
                            val columnIndexOrThrow12 =
                                getColumnIndexOrThrow(cursor, "contact_facebook_page_url")
                            val columnIndexOrThrow13 =
                                getColumnIndexOrThrow(cursor, "contact_instagram_page_url")
                            // When no row has the id, the cursor is empty, moveToFirst returns
                            // false and the callable yields null.
                            if (cursor.moveToFirst()) {
                                val id = cursor.getInt(columnIndexOrThrow)
                                val string5 = if (cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(columnIndexOrThrow2)
                                val string6 = if (cursor.isNull(columnIndexOrThrow3)) null else cursor.getString(columnIndexOrThrow3)
                                val string7 =
                                    if (cursor.isNull(columnIndexOrThrow4)) null else cursor.getString(columnIndexOrThrow4)
                                val string8 =
                                    if (cursor.isNull(columnIndexOrThrow5)) null else cursor.getString(columnIndexOrThrow5)
                                val string9 =
                                    if (cursor.isNull(columnIndexOrThrow6)) null else cursor.getString(columnIndexOrThrow6)
                                // thumb_photo_urls is stored as one string and turned into a list
                                // by ListConverter. A NULL column reaches the converter as null,
                                // so the converter decides what the field holds in that case.
                                val l = ListConverter.toList(string9)
                                // is_exist_available_shops is stored as an integer: NULL stays
                                // null, 0 becomes false and any other value becomes true.
                                val nullable = if (cursor.isNull(columnIndexOrThrow7)) null else cursor.getInt(columnIndexOrThrow7)
                                val nullableBool = nullable?.let { it != 0 }
                                // The embedded contacts stay null when all of their columns are null
                                val contacts: Contacts?
                                if (cursor.isNull(columnIndexOrThrow10) &&
                                    cursor.isNull(columnIndexOrThrow11) &&
                                    cursor.isNull(columnIndexOrThrow12) &&
                                    cursor.isNull(columnIndexOrThrow13)
                                ) {
                                    string3 = string8
                                    string2 = string7
                                    string = string5
                                    contacts = null
                                } else {
                                    // At least one contact column is non-null here, and each
                                    // column is null-checked on its own. For example, a row with
                                    // only contact_phone set gives Contacts(phone, null, null,
                                    // null), not a null contacts object.
                                    string4 = if (cursor.isNull(columnIndexOrThrow10)) null else cursor.getString(columnIndexOrThrow10)
                                    val string10 =
                                        if (cursor.isNull(columnIndexOrThrow11)) null else cursor.getString(columnIndexOrThrow11)
                                    val string11 =
                                        if (cursor.isNull(columnIndexOrThrow12)) null else cursor.getString(columnIndexOrThrow12)
                                    val string12 =
                                        if (cursor.isNull(columnIndexOrThrow13)) null else cursor.getString(columnIndexOrThrow13)
                                    contacts =
                                        Contacts(
                                            phone = string4,
                                            homePageUrl = string10,
                                            facebookPageUrl = string11,
                                            instagramPageUrl = string12
                                        )
                                    string2 = string7
                                    string3 = string8
                                    string = string5
                                }
                                // Only the columns read above go into the constructor; the
                                // selection state and sort position are set on the object
                                // afterwards.
                                val chain = Chain(
                                    id = id,
                                    name = string,
                                    about = string6,
                                    contacts = contacts,
                                    thumbImageUrl = string2,
                                    thumbPhotoUrl = string3,
                                    thumbPhotoUrls = l,
                                    isExistAvailableShops = nullableBool,
                                )
                                // is_current and index_in_response are read with getInt and no
                                // null check, and any non-zero is_current marks the chain as
                                // selected. sortIndex keeps the same value that getChains orders
                                // by.
                                chain.selected = cursor.getInt(columnIndexOrThrow8) != 0
                                chain.sortIndex = cursor.getInt(columnIndexOrThrow9)
                                chain
                            } else {
                                null
                            }
                        } finally {
                            cursor.close()
                            query.release()
                        }
                    return chain
                }
            }
        )
    }

    /**
     * Loads one shop by id with every embedded group, mapping 78 columns by hand, and returns null
     * when no row has that id. The flat shop columns come first. They are followed by location,
     * contacts, permissions with their nested pre-order and reservation groups, booking params and
     * pre-order params.
     */
    override suspend fun getShop(id: Int): Shop? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM shops WHERE id = ? LIMIT 1", 1)
        query.bindLong(1, id.toLong())
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            object : Callable<Shop?> {
                override fun call(): Shop? {
                    val cursor = query(database, query, false)
                    val shop = try {
                        // Every column index is resolved up front, so a shops result missing any
                        // of these 78 columns throws before a row is read. The finally block still
                        // closes the cursor and releases the query.
                        val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "id")
                        var columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "name")
                        var columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "about")
                        var columnIndexOrThrow4 = getColumnIndexOrThrow(cursor, "address")
                        var columnIndexOrThrow5 = getColumnIndexOrThrow(cursor, "schedule")
                        var columnIndexOrThrow6 = getColumnIndexOrThrow(cursor, "is_pending")
                        var columnIndexOrThrow7 = getColumnIndexOrThrow(cursor, "thumb_logo_url")
                        var columnIndexOrThrow8 = getColumnIndexOrThrow(cursor, "thumb_photo_url")
                        var columnIndexOrThrow9 = getColumnIndexOrThrow(cursor, "thumb_photo_urls")
                        val columnIndexOrThrow10 = getColumnIndexOrThrow(cursor, "services")
                        val columnIndexOrThrow11 = getColumnIndexOrThrow(cursor, "distance")
                        // is_current and index_in_response are looked up together with the other
                        // shop columns, so SELECT * FROM shops must return them too. They feed
                        // selected and position at the end.
                        val columnIndexOrThrow12 = getColumnIndexOrThrow(cursor, "is_current")
                        val columnIndexOrThrow13 = getColumnIndexOrThrow(cursor, "index_in_response")
                        // The column prefixes location_, contact_, permission_, booking_param_ and
                        // pre_order_param_ mark each embedded group, and the nesting inside the
                        // permission_ names mirrors the object nesting. For example,
                        // permission_pre_order_payment_options_option_in_place_by_cash ends up in
                        // permissions.preOrderPaymentOptions.inPlace.byCash.
                        val columnIndexOrThrow14 = getColumnIndexOrThrow(cursor, "location_lat")
                        val columnIndexOrThrow15 = getColumnIndexOrThrow(cursor, "location_lng")
                        val columnIndexOrThrow16 = getColumnIndexOrThrow(cursor, "contact_phone")
                        val columnIndexOrThrow17 =
                            getColumnIndexOrThrow(cursor, "contact_home_page_url")
                        val columnIndexOrThrow18 =
                            getColumnIndexOrThrow(cursor, "contact_facebook_page_url")
                        val columnIndexOrThrow19 =
                            getColumnIndexOrThrow(cursor, "contact_instagram_page_url")
                        val columnIndexOrThrow20 =
                            getColumnIndexOrThrow(cursor, "permission_cash_back")
                        val columnIndexOrThrow21 =
                            getColumnIndexOrThrow(cursor, "permission_is_booking_allowed")
                        val columnIndexOrThrow22 =
                            getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed")
                        val columnIndexOrThrow23 =
                            getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed")
                        val columnIndexOrThrow24 =
                            getColumnIndexOrThrow(cursor, "permission_is_takeaway_allowed")
                        val columnIndexOrThrow25 =
                            getColumnIndexOrThrow(cursor, "permission_is_in_place_allowed")
                        val columnIndexOrThrow26 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_is_online_payment_available"
                            )
                        val columnIndexOrThrow27 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_delivery_minimal_amount"
                            )
                        val columnIndexOrThrow28 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_delivery_possible_prices"
                            )
                        val columnIndexOrThrow29 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_available_work_schedule"
                            )
                        val columnIndexOrThrow30 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_reservation_work_schedule"
                            )
                        val columnIndexOrThrow31 = getColumnIndexOrThrow(cursor, "permission_reward_receipt")
                        val columnIndexOrThrow32 = getColumnIndexOrThrow(cursor, "permission_reward_regular")
                        val columnIndexOrThrow33 = getColumnIndexOrThrow(cursor, "permission_happy_hours")
                        val columnIndexOrThrow34 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_payment_options_option_in_place_by_cash"
                            )
                        val columnIndexOrThrow35 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_payment_options_option_in_place_by_card"
                            )
                        val columnIndexOrThrow36 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_payment_options_option_in_place_online"
                            )
                        val columnIndexOrThrow37 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_payment_options_option_in_delivery_by_cash"
                            )
                        val columnIndexOrThrow38 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_payment_options_option_in_delivery_by_card"
                            )
                        val columnIndexOrThrow39 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_payment_options_option_in_delivery_online"
                            )
                        val columnIndexOrThrow40 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_payment_options_option_in_takeaway_by_cash"
                            )
                        val columnIndexOrThrow41 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_payment_options_option_in_takeaway_by_card"
                            )
                        val columnIndexOrThrow42 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_payment_options_option_in_takeaway_online"
                            )
                        val columnIndexOrThrow43 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_delivery_options_option_time_in_place_expected_readiness"
                            )
                        val columnIndexOrThrow44 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_delivery_options_option_time_in_place_days_ahead"
                            )
                        val columnIndexOrThrow45 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness"
                            )
                        val columnIndexOrThrow46 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_delivery_options_option_time_in_delivery_days_ahead"
                            )
                        val columnIndexOrThrow47 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness"
                            )
                        val columnIndexOrThrow48 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead"
                            )
                        val columnIndexOrThrow49 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_reservation_configuration_min_guests_count"
                            )
                        val columnIndexOrThrow50 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_reservation_configuration_max_guests_count"
                            )
                        val columnIndexOrThrow51 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_reservation_configuration_min_reservation_time"
                            )
                        val columnIndexOrThrow52 =
                            getColumnIndexOrThrow(
                                cursor,
                                "permission_reservation_configuration_fully_reserved"
                            )
                        val columnIndexOrThrow53 = getColumnIndexOrThrow(cursor, "booking_param_date")
                        val columnIndexOrThrow54 = getColumnIndexOrThrow(cursor, "booking_param_time_from")
                        val columnIndexOrThrow55 = getColumnIndexOrThrow(cursor, "booking_param_time_to")
                        val columnIndexOrThrow56 = getColumnIndexOrThrow(cursor, "booking_param_reserve_one_table")
                        val columnIndexOrThrow57 = getColumnIndexOrThrow(cursor, "booking_param_guests_count")
                        val columnIndexOrThrow58 = getColumnIndexOrThrow(cursor, "booking_param_child_guests_count")
                        val columnIndexOrThrow59 = getColumnIndexOrThrow(cursor, "booking_param_pre_order_flag")
                        val columnIndexOrThrow60 = getColumnIndexOrThrow(cursor, "booking_param_smoking_place_flag")
                        val columnIndexOrThrow61 = getColumnIndexOrThrow(cursor, "booking_param_comment")
                        val columnIndexOrThrow62 = getColumnIndexOrThrow(cursor, "pre_order_param_date")
                        val columnIndexOrThrow63 = getColumnIndexOrThrow(cursor, "pre_order_param_time")
                        val columnIndexOrThrow64 = getColumnIndexOrThrow(cursor, "pre_order_param_comment")
                        val columnIndexOrThrow65 = getColumnIndexOrThrow(cursor, "pre_order_param_delivery_type")
                        val columnIndexOrThrow66 = getColumnIndexOrThrow(cursor, "pre_order_param_street_name")
                        val columnIndexOrThrow67 = getColumnIndexOrThrow(cursor, "pre_order_param_house_number")
                        val columnIndexOrThrow68 = getColumnIndexOrThrow(cursor, "pre_order_param_house_entrance")
                        val columnIndexOrThrow69 = getColumnIndexOrThrow(cursor, "pre_order_param_intercom_code")
                        val columnIndexOrThrow70 = getColumnIndexOrThrow(cursor, "pre_order_param_floor_number")
                        val columnIndexOrThrow71 = getColumnIndexOrThrow(cursor, "pre_order_param_office_number")
                        val columnIndexOrThrow72 = getColumnIndexOrThrow(cursor, "pre_order_param_table_number")
                        val columnIndexOrThrow73 = getColumnIndexOrThrow(cursor, "pre_order_param_persons_count")
                        val columnIndexOrThrow74 = getColumnIndexOrThrow(cursor, "pre_order_param_payment_method")
                        val columnIndexOrThrow75 = getColumnIndexOrThrow(cursor, "pre_order_param_use_bonuses")
                        val columnIndexOrThrow76 = getColumnIndexOrThrow(cursor, "pre_order_param_bonuses_amount")
                        val columnIndexOrThrow77 = getColumnIndexOrThrow(cursor, "pre_order_param_payment_banknote")
                        val columnIndexOrThrow78 = getColumnIndexOrThrow(cursor, "pre_order_param_operator_callback")
                        // Only the first row is read; the query already limits the result to one
                        // row.
                        val shop = if (cursor.moveToFirst()) {
                            val id = cursor.getInt(columnIndexOrThrow)
                            // Each nullable text column follows the same pattern: check isNull
                            // first, then call getString, so a SQL NULL becomes a Kotlin null
                            // instead of a read error or a default.
                            val str8 = if (cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(columnIndexOrThrow2)
                            val str9 = if (cursor.isNull(columnIndexOrThrow3)) null else cursor.getString(columnIndexOrThrow3)
                            val str10 = if (cursor.isNull(columnIndexOrThrow4)) null else cursor.getString(columnIndexOrThrow4)
                            val str11 = if (cursor.isNull(columnIndexOrThrow5)) null else cursor.getString(columnIndexOrThrow5)
                            // is_pending maps to a nullable Boolean: NULL stays null, 0 is false
                            // and any other integer is true.
                            val nullable2 = if (cursor.isNull(columnIndexOrThrow6)) null else cursor.getInt(columnIndexOrThrow6)
                            val nullableBool2 = nullable2?.let { it != 0 }
                            val str12 = if (cursor.isNull(columnIndexOrThrow7)) null else cursor.getString(columnIndexOrThrow7)
                            val str13 = if (cursor.isNull(columnIndexOrThrow8)) null else cursor.getString(columnIndexOrThrow8)
                            val str14 = if (cursor.isNull(columnIndexOrThrow9)) null else cursor.getString(columnIndexOrThrow9)
                            // thumb_photo_urls and services are stored as strings and decoded by
                            // converters. A NULL column reaches its converter as null, so the
                            // converter's handling of null decides the field's value.
                            val l2 = ListConverter.toList(str14)
                            val str15 = if (cursor.isNull(columnIndexOrThrow10)) null else cursor.getString(columnIndexOrThrow10)
                            val fromJson = servicesConverter.fromJson(str15)
                            // distance is read as a float and kept null when NULL. getShops,
                            // getShopsByCity and both searches sort on this column, with NULL
                            // first.
                            val nullableFloat = if (cursor.isNull(columnIndexOrThrow11)) null else cursor.getFloat(columnIndexOrThrow11)
                            // Each embedded object stays null when all of its columns are null
                            val location =
                                if (!cursor.isNull(columnIndexOrThrow14) || !cursor.isNull(columnIndexOrThrow15)) {
                                    // Reached when at least one coordinate is present; both
                                    // coordinates are read as strings. A row with location_lat set
                                    // and location_lng NULL gives ShopLocation(lat, null). A row
                                    // with both NULL leaves location null instead of an empty
                                    // object.
                                    val string13 = if (cursor.isNull(columnIndexOrThrow14)) null else cursor.getString(columnIndexOrThrow14)
                                    val string14 = if (cursor.isNull(columnIndexOrThrow15)) null else cursor.getString(columnIndexOrThrow15)
                                    ShopLocation(
                                        latitude = string13,
                                        longitude = string14
                                    )
                                } else {
                                    null
                                }
                            // The four contact columns follow the same rule as location: one
                            // non-null column is enough to build Contacts, and each field is
                            // null-checked separately.
                            val contacts =
                                if (
                                    !cursor.isNull(columnIndexOrThrow16) ||
                                    !cursor.isNull(columnIndexOrThrow17) ||
                                    !cursor.isNull(columnIndexOrThrow18) ||
                                    !cursor.isNull(columnIndexOrThrow19)
                                ) {
                                    Contacts(
                                        phone = if (!cursor.isNull(columnIndexOrThrow16)) cursor.getString(columnIndexOrThrow16) else null,
                                        homePageUrl = if (!cursor.isNull(columnIndexOrThrow17)) cursor.getString(columnIndexOrThrow17) else null,
                                        facebookPageUrl = if (!cursor.isNull(columnIndexOrThrow18)) cursor.getString(columnIndexOrThrow18) else null,
                                        instagramPageUrl = if (!cursor.isNull(columnIndexOrThrow19)) cursor.getString(columnIndexOrThrow19) else null
                                    )
                                } else {
                                    null
                                }
                            // Permissions cover the 33 columns from permission_cash_back through
                            // permission_reservation_configuration_fully_reserved, including the
                            // nested payment options, delivery options and reservation
                            // configuration. If any one of them is non-null, a ShopPermissions is
                            // built. For example, a row whose only non-null permission column is
                            // permission_happy_hours = 1 gives happyHours = true and every other
                            // field null. The three nested groups are also null, because each is
                            // tested again on its own columns below.
                            val permissions: ShopPermissions?
                            if (
                                !cursor.isNull(columnIndexOrThrow20) ||
                                !cursor.isNull(columnIndexOrThrow21) ||
                                !cursor.isNull(columnIndexOrThrow22) ||
                                !cursor.isNull(columnIndexOrThrow23) ||
                                !cursor.isNull(columnIndexOrThrow24) ||
                                !cursor.isNull(columnIndexOrThrow25) ||
                                !cursor.isNull(columnIndexOrThrow26) ||
                                !cursor.isNull(columnIndexOrThrow27) ||
                                !cursor.isNull(columnIndexOrThrow28) ||
                                !cursor.isNull(columnIndexOrThrow29) ||
                                !cursor.isNull(columnIndexOrThrow30) ||
                                !cursor.isNull(columnIndexOrThrow31) ||
                                !cursor.isNull(columnIndexOrThrow32) ||
                                !cursor.isNull(columnIndexOrThrow33) ||
                                !cursor.isNull(columnIndexOrThrow34) ||
                                !cursor.isNull(columnIndexOrThrow35) ||
                                !cursor.isNull(columnIndexOrThrow36) ||
                                !cursor.isNull(columnIndexOrThrow37) ||
                                !cursor.isNull(columnIndexOrThrow38) ||
                                !cursor.isNull(columnIndexOrThrow39) ||
                                !cursor.isNull(columnIndexOrThrow40) ||
                                !cursor.isNull(columnIndexOrThrow41) ||
                                !cursor.isNull(columnIndexOrThrow42) ||
                                !cursor.isNull(columnIndexOrThrow43) ||
                                !cursor.isNull(columnIndexOrThrow44) ||
                                !cursor.isNull(columnIndexOrThrow45) ||
                                !cursor.isNull(columnIndexOrThrow46) ||
                                !cursor.isNull(columnIndexOrThrow47) ||
                                !cursor.isNull(columnIndexOrThrow48) ||
                                !cursor.isNull(columnIndexOrThrow49) ||
                                !cursor.isNull(columnIndexOrThrow50) ||
                                !cursor.isNull(columnIndexOrThrow51) ||
                                !cursor.isNull(columnIndexOrThrow52)
                            ) {
                                // cash_back is kept as a nullable Int. The flag columns that
                                // follow are nullable integers, mapped to true for non-zero, false
                                // for 0 and null for NULL.
                                val nullableInt3 = if (cursor.isNull(columnIndexOrThrow20)) null else cursor.getInt(columnIndexOrThrow20)
                                val nullable5 = if (cursor.isNull(columnIndexOrThrow21)) null else cursor.getInt(columnIndexOrThrow21)
                                val nullableBool3 = nullable5?.let { it != 0 }
                                val nullable6 = if (cursor.isNull(columnIndexOrThrow22)) null else cursor.getInt(columnIndexOrThrow22)
                                val nullableBool4 = nullable6?.let { it != 0 }
                                val nullable7 = if (cursor.isNull(columnIndexOrThrow23)) null else cursor.getInt(columnIndexOrThrow23)
                                val nullableBool5 = nullable7?.let { it != 0 }
                                val nullable8 = if (cursor.isNull(columnIndexOrThrow24)) null else cursor.getInt(columnIndexOrThrow24)
                                val nullableBool6 = nullable8?.let { it != 0 }
                                val nullable9 = if (cursor.isNull(columnIndexOrThrow25)) null else cursor.getInt(columnIndexOrThrow25)
                                val nullableBool7 = nullable9?.let { it != 0 }
                                val nullable10 = if (cursor.isNull(columnIndexOrThrow26)) null else cursor.getInt(columnIndexOrThrow26)
                                val nullableBool8 = nullable10?.let { it != 0 }
                                // The minimal delivery amount is read as a string; no numeric
                                // conversion happens here.
                                val minimalAmount = if (cursor.isNull(columnIndexOrThrow27)) null else cursor.getString(columnIndexOrThrow27)
                                val str20 = if (cursor.isNull(columnIndexOrThrow28)) null else cursor.getString(columnIndexOrThrow28)
                                // Three JSON columns are decoded through the instance converters:
                                // possible delivery prices, the pre-order work schedule and the
                                // reservation work schedule. Each converter is called even when
                                // its column is NULL, with null as input.
                                val fromJson2 = priceListConverter.fromJson(str20)
                                val str21 = if (cursor.isNull(columnIndexOrThrow29)) null else cursor.getString(columnIndexOrThrow29)
                                val fromJson3 = workScheduleConverter.fromJson(str21)
                                val str22 = if (cursor.isNull(columnIndexOrThrow30)) null else cursor.getString(columnIndexOrThrow30)
                                val fromJson4 = reservationConverter.fromJson(str22)
                                val nullable11 = if (cursor.isNull(columnIndexOrThrow31)) null else cursor.getInt(columnIndexOrThrow31)
                                val nullableBool9 = nullable11?.let { it != 0 }
                                val nullable12 = if (cursor.isNull(columnIndexOrThrow32)) null else cursor.getInt(columnIndexOrThrow32)
                                val nullableBool10 = nullable12?.let { it != 0 }
                                val nullable13 = if (cursor.isNull(columnIndexOrThrow33)) null else cursor.getInt(columnIndexOrThrow33)
                                val nullableBool11 = nullable13?.let { it != 0 }
                                // Payment options nest two levels. The outer object is null only
                                // when all nine permission_pre_order_payment_options_ columns are
                                // NULL. Otherwise each of the three inner options is built when
                                // any of its own three columns is set. For example, only in-place
                                // by-cash = 1 yields PreOrderPaymentOptions with inPlace (byCash
                                // true, byCard null, online null), inDelivery null and inTakeaway
                                // null.
                                val paymentOptions: PreOrderPaymentOptions?
                                if (cursor.isNull(columnIndexOrThrow34) &&
                                    cursor.isNull(columnIndexOrThrow35) &&
                                    cursor.isNull(columnIndexOrThrow36) &&
                                    cursor.isNull(columnIndexOrThrow37) &&
                                    cursor.isNull(columnIndexOrThrow38) &&
                                    cursor.isNull(columnIndexOrThrow39) &&
                                    cursor.isNull(columnIndexOrThrow40) &&
                                    cursor.isNull(columnIndexOrThrow41) &&
                                    cursor.isNull(columnIndexOrThrow42)
                                ) {
                                    paymentOptions = null
                                } else {
                                    // The in-place option comes from the three option_in_place
                                    // columns. It stays null when all three are NULL, even though
                                    // the outer object exists.
                                    val paymentOption: JallaLiaPaymentOption?
                                    if (cursor.isNull(columnIndexOrThrow34) &&
                                        cursor.isNull(columnIndexOrThrow35) &&
                                        cursor.isNull(columnIndexOrThrow36)
                                    ) {
                                        paymentOption = null
                                    } else {
                                        val nullable18 = if (cursor.isNull(columnIndexOrThrow34)) null else cursor.getInt(columnIndexOrThrow34)
                                        val nullableBool15 = nullable18?.let { it != 0 }
                                        val nullable19 = if (cursor.isNull(columnIndexOrThrow35)) null else cursor.getInt(columnIndexOrThrow35)
                                        val nullableBool16 = nullable19?.let { it != 0 }
                                        val nullable20 = if (cursor.isNull(columnIndexOrThrow36)) null else cursor.getInt(columnIndexOrThrow36)

                                        paymentOption =
                                            JallaLiaPaymentOption(
                                                byCash = nullableBool15,
                                                byCard = nullableBool16,
                                                online = nullable20?.let { it != 0 }
                                            )
                                    }
                                    // The delivery option comes from the three option_in_delivery
                                    // columns under the same rule. Any one non-null column builds
                                    // it, and each flag maps 0 to false, non-zero to true and NULL
                                    // to null.
                                    val paymentOption3: JallaLiaPaymentOption?
                                    if (cursor.isNull(columnIndexOrThrow37) &&
                                        cursor.isNull(columnIndexOrThrow38) &&
                                        cursor.isNull(columnIndexOrThrow39)
                                    ) {
                                        paymentOption3 = null
                                    } else {
                                        val nullable22 = if (cursor.isNull(columnIndexOrThrow37)) null else cursor.getInt(columnIndexOrThrow37)
                                        val nullableBool18 = nullable22?.let { it != 0 }
                                        val nullable23 =if (cursor.isNull(columnIndexOrThrow38)) null else cursor.getInt(columnIndexOrThrow38)
                                         val nullableBool19 = nullable23?.let { it != 0 }
                                        val nullable24 = if (cursor.isNull(columnIndexOrThrow39)) null else cursor.getInt(columnIndexOrThrow39)
                                         paymentOption3 =
                                            JallaLiaPaymentOption(
                                                byCash = nullableBool18,
                                                byCard = nullableBool19,
                                                online = nullable24?.let { it != 0 },
                                            )
                                    }
                                    // The takeaway option comes from the three option_in_takeaway
                                    // columns and is built under the same rule.
                                    val paymentOption4: JallaLiaPaymentOption?
                                    if (
                                        cursor.isNull(columnIndexOrThrow40) &&
                                        cursor.isNull(columnIndexOrThrow41) &&
                                        cursor.isNull(columnIndexOrThrow42)
                                    ) {
                                        paymentOption4 = null
                                    } else {
                                        val nullable26 = if (cursor.isNull(columnIndexOrThrow40)) null else cursor.getInt(columnIndexOrThrow40)
                                       val nullableBool21 = nullable26?.let { it != 0 }
                                        val nullable27 = if (cursor.isNull(columnIndexOrThrow41)) null else cursor.getInt(columnIndexOrThrow41)
                                         val nullableBool22 = nullable27?.let { it != 0 }
                                        val nullable28 = if (cursor.isNull(columnIndexOrThrow42)) null else cursor.getInt(columnIndexOrThrow42)
                                         paymentOption4 =
                                            JallaLiaPaymentOption(
                                                byCash = nullableBool21,
                                                byCard = nullableBool22,
                                                online = nullable28?.let { it != 0 }
                                            )
                                    }
                                    paymentOptions =
                                        PreOrderPaymentOptions(
                                            inPlace = paymentOption,
                                            inDelivery = paymentOption3,
                                            inTakeaway = paymentOption4
                                        )
                                }
                                // Delivery options follow the same two-level rule over six integer
                                // columns, two per mode: expected readiness and days ahead, both
                                // kept as plain nullable Ints. For example, takeaway days ahead =
                                // 2 with every other column NULL gives PreOrderDeliveryOptions
                                // with inPlace null, inDelivery null, and inTakeaway with
                                // expectedReadiness null and daysAhead 2.
                                val deliveryOptions: PreOrderDeliveryOptions?
                                if (
                                    cursor.isNull(columnIndexOrThrow43) &&
                                    cursor.isNull(columnIndexOrThrow44) &&
                                    cursor.isNull(columnIndexOrThrow45) &&
                                    cursor.isNull(columnIndexOrThrow46) &&
                                    cursor.isNull(columnIndexOrThrow47) &&
                                    cursor.isNull(columnIndexOrThrow48)
                                ) {
                                    deliveryOptions = null
                                } else {
                                    // The in-place option needs only one of its two columns. For
                                    // example, expected readiness 30 with days ahead NULL gives
                                    // JallaLiaDeliveryOption(30, null).
                                    val deliveryOption: JallaLiaDeliveryOption?
                                    if (cursor.isNull(columnIndexOrThrow43) && cursor.isNull(columnIndexOrThrow44)) {
                                        deliveryOption = null
                                    } else {
                                        deliveryOption =
                                            JallaLiaDeliveryOption(
                                                expectedReadiness =  if (cursor.isNull(columnIndexOrThrow43)) null else cursor.getInt(columnIndexOrThrow43),
                                                daysAhead = if (cursor.isNull(columnIndexOrThrow44)) null else cursor.getInt(columnIndexOrThrow44)
                                            )
                                    }
                                    // The delivery-mode option uses the two
                                    // option_time_in_delivery columns under the same either-column
                                    // rule.
                                    val deliveryOption4: JallaLiaDeliveryOption?
                                    if (cursor.isNull(columnIndexOrThrow45) && cursor.isNull(columnIndexOrThrow46)) {
                                        deliveryOption4 = null
                                    } else {
                                        deliveryOption4 =
                                            JallaLiaDeliveryOption(
                                                expectedReadiness = if (cursor.isNull(columnIndexOrThrow45)) null else cursor.getInt(columnIndexOrThrow45),
                                                daysAhead = if (cursor.isNull(columnIndexOrThrow46)) null else cursor.getInt(columnIndexOrThrow46)
                                            )
                                    }
                                    // The takeaway option uses the two option_time_in_takeaway
                                    // columns under the same rule.
                                    val deliveryOption6: JallaLiaDeliveryOption?
                                    if (cursor.isNull(columnIndexOrThrow47) && cursor.isNull(columnIndexOrThrow48)) {
                                        deliveryOption6 = null
                                    } else {

                                        deliveryOption6 =
                                            JallaLiaDeliveryOption(
                                                expectedReadiness = if (cursor.isNull(columnIndexOrThrow47)) null else cursor.getInt(columnIndexOrThrow47) ,
                                                daysAhead = if (cursor.isNull(columnIndexOrThrow48)) null else cursor.getInt(columnIndexOrThrow48)
                                            )
                                    }
                                    deliveryOptions =
                                        PreOrderDeliveryOptions(
                                            inPlace = deliveryOption,
                                            inDelivery = deliveryOption4,
                                            inTakeaway = deliveryOption6,
                                        )
                                }
                                // Reservation configuration is built when any of its four columns
                                // is set. The guest counts and the minimum reservation time stay
                                // Ints, and fully_reserved becomes a nullable Boolean. For
                                // example, min guests 2 and max guests 8 with the rest NULL gives
                                // ShopReservationConfiguration(2, 8, null, null).
                                val reservationConfiguration: ShopReservationConfiguration?
                                if (
                                    !cursor.isNull(columnIndexOrThrow49) ||
                                    !cursor.isNull(columnIndexOrThrow50) ||
                                    !cursor.isNull(columnIndexOrThrow51) ||
                                    !cursor.isNull(columnIndexOrThrow52)
                                ) {
                                    val nullableInt4 = if (cursor.isNull(columnIndexOrThrow49)) null else cursor.getInt(columnIndexOrThrow49)
                                    val nullableInt5 =  if (cursor.isNull(columnIndexOrThrow50)) null else cursor.getInt(columnIndexOrThrow50)
                                    val nullableInt6 = if (cursor.isNull(columnIndexOrThrow51)) null else cursor.getInt(columnIndexOrThrow51)
                                    val nullableInt7 = if (cursor.isNull(columnIndexOrThrow52)) null else cursor.getInt(columnIndexOrThrow52)

                                    reservationConfiguration =
                                        ShopReservationConfiguration(
                                            minGuestsCount = nullableInt4,
                                            maxGuestsCount = nullableInt5,
                                            minReservationTime = nullableInt6,
                                            fullyReserved = nullableInt7?.let { it != 0 }
                                        )
                                } else {
                                    reservationConfiguration = null
                                }
                                // All the permission parts are gathered here. Each nested group
                                // may be null while permissions itself is not.
                                permissions =
                                    ShopPermissions(
                                        cashBack = nullableInt3,
                                        isBookingAllowed = nullableBool3,
                                        isPreOrderAllowed = nullableBool4,
                                        isDeliveryAllowed = nullableBool5,
                                        isTakeawayAllowed = nullableBool6,
                                        isInPlaceAllowed = nullableBool7,
                                        isOnlinePaymentAvailable = nullableBool8,
                                        preOrderPaymentOptions = paymentOptions,
                                        preOrderDeliveryOptions = deliveryOptions,
                                        preOrderDeliveryMinimalAmount = minimalAmount,
                                        preOrderDeliveryPossiblePrices = fromJson2,
                                        preOrderAvailableWorkSchedule = fromJson3,
                                        reservationConfiguration = reservationConfiguration,
                                        reservationWorkSchedule = fromJson4,
                                        rewardReceipt = nullableBool9,
                                        rewardRegular = nullableBool10,
                                        happyHours = nullableBool11,

                                    )
                            } else {
                                permissions = null
                            }
                            // Booking params are built when any of the nine booking_param_ columns
                            // is set. Date, both times and both guest counts stay strings, and the
                            // three flags become nullable Booleans.
                            val bookingParams: BookingParams?
                            if (
                                !cursor.isNull(columnIndexOrThrow53) ||
                                !cursor.isNull(columnIndexOrThrow54) ||
                                !cursor.isNull(columnIndexOrThrow55) ||
                                !cursor.isNull(columnIndexOrThrow56) ||
                                !cursor.isNull(columnIndexOrThrow57) ||
                                !cursor.isNull(columnIndexOrThrow58) ||
                                !cursor.isNull(columnIndexOrThrow59) ||
                                !cursor.isNull(columnIndexOrThrow60) ||
                                !cursor.isNull(columnIndexOrThrow61)
                            ) {
                                val str23 = if (cursor.isNull(columnIndexOrThrow53)) null else cursor.getString(columnIndexOrThrow53)
                                val str24 = if (cursor.isNull(columnIndexOrThrow54)) null else cursor.getString(columnIndexOrThrow54)
                                val str25 = if (cursor.isNull(columnIndexOrThrow55)) null else cursor.getString(columnIndexOrThrow55)
                                val nullable41 = if (cursor.isNull(columnIndexOrThrow56)) null else cursor.getInt(columnIndexOrThrow56)
                               val nullableBool27 = nullable41?.let { it != 0 }
                                val str26 = if (cursor.isNull(columnIndexOrThrow57)) null else cursor.getString(columnIndexOrThrow57)
                                val str27 = if (cursor.isNull(columnIndexOrThrow58)) null else cursor.getString(columnIndexOrThrow58)
                                val nullable42 = if (cursor.isNull(columnIndexOrThrow59)) null else cursor.getInt(columnIndexOrThrow59)
                                val nullableBool28 = nullable42?.let { it != 0 }
                                val nullable43 = if (cursor.isNull(columnIndexOrThrow60)) null else cursor.getInt(columnIndexOrThrow60)
                                val nullableBool29 = nullable43?.let { it != 0 }
                                val str28 = if (cursor.isNull(columnIndexOrThrow61)) null else cursor.getString(columnIndexOrThrow61)
                                // booking_param_time_to is passed as timeUntil, reserve_one_table
                                // as isSingleTable, pre_order_flag as isPreOrderedExists and
                                // smoking_place_flag as isSmokingPlaceNeeds.
                                bookingParams =
                                    BookingParams(
                                        date = str23,
                                        timeFrom = str24,
                                        timeUntil = str25,
                                        isSingleTable = nullableBool27,
                                        guestsCount = str26,
                                        childGuestsCount = str27,
                                        isPreOrderedExists = nullableBool28,
                                        isSmokingPlaceNeeds = nullableBool29,
                                        comment = str28
                                    )
                            } else {
                                bookingParams = null
                            }
                            // Pre-order params are built when any of the seventeen
                            // pre_order_param_ columns is set. Most fields stay strings, including
                            // persons count and bonuses amount. Delivery type, payment method and
                            // operator callback go through the converters' fromString calls, and
                            // use_bonuses becomes a nullable Boolean.
                            val preOrderParams: JallaLiaParams?
                            if (
                                !cursor.isNull(columnIndexOrThrow62) ||
                                !cursor.isNull(columnIndexOrThrow63) ||
                                !cursor.isNull(columnIndexOrThrow64) ||
                                !cursor.isNull(columnIndexOrThrow65) ||
                                !cursor.isNull(columnIndexOrThrow66) ||
                                !cursor.isNull(columnIndexOrThrow67) ||
                                !cursor.isNull(columnIndexOrThrow68) ||
                                !cursor.isNull(columnIndexOrThrow69) ||
                                !cursor.isNull(columnIndexOrThrow70) ||
                                !cursor.isNull(columnIndexOrThrow71) ||
                                !cursor.isNull(columnIndexOrThrow72) ||
                                !cursor.isNull(columnIndexOrThrow73) ||
                                !cursor.isNull(columnIndexOrThrow74) ||
                                !cursor.isNull(columnIndexOrThrow75) ||
                                !cursor.isNull(columnIndexOrThrow76) ||
                                !cursor.isNull(columnIndexOrThrow77) ||
                                !cursor.isNull(columnIndexOrThrow78)
                            ) {
                                val str29 = if (cursor.isNull(columnIndexOrThrow62)) null else cursor.getString(columnIndexOrThrow62)
                               val str30 = if (cursor.isNull(columnIndexOrThrow63)) null else cursor.getString(columnIndexOrThrow63)
                                val str31 = if (cursor.isNull(columnIndexOrThrow64)) null else cursor.getString(columnIndexOrThrow64)
                                val str32 = if (cursor.isNull(columnIndexOrThrow65)) null else cursor.getString(columnIndexOrThrow65)
                                // fromString is called even when the column is NULL, with null as
                                // input. The same holds for the payment method and operator
                                // callback below.
                                val fromJson5 = PreOrderDeliveryTypeConverter.fromString(str32)
                                val str33 = if (cursor.isNull(columnIndexOrThrow66)) null else cursor.getString(columnIndexOrThrow66)
                                val str34 = if (cursor.isNull(columnIndexOrThrow67)) null else cursor.getString(columnIndexOrThrow67)
                                val str35 = if (cursor.isNull(columnIndexOrThrow68)) null else cursor.getString(columnIndexOrThrow68)
                                val str36 = if (cursor.isNull(columnIndexOrThrow69)) null else cursor.getString(columnIndexOrThrow69)
                                val str37 = if (cursor.isNull(columnIndexOrThrow70)) null else cursor.getString(columnIndexOrThrow70)
                                val str38 = if (cursor.isNull(columnIndexOrThrow71)) null else cursor.getString(columnIndexOrThrow71)
                                val str39 = if (cursor.isNull(columnIndexOrThrow72)) null else cursor.getString(columnIndexOrThrow72)
                                val str40 = if (cursor.isNull(columnIndexOrThrow73)) null else cursor.getString(columnIndexOrThrow73)
                              val str41 = if (cursor.isNull(columnIndexOrThrow74)) null else cursor.getString(columnIndexOrThrow74)
                                val fromJson6 = PreOrderPaymentMethodConverter.fromString(str41)
                              val nullable47 = if (cursor.isNull(columnIndexOrThrow75)) null else cursor.getInt(columnIndexOrThrow75)
                               val nullableBool31 = nullable47?.let{ it != 0 }

                                val str42 = if (cursor.isNull(columnIndexOrThrow76)) null else cursor.getString(columnIndexOrThrow76)
                               val str43 = if (cursor.isNull(columnIndexOrThrow77)) null else cursor.getString(columnIndexOrThrow77)
                               val str44 = if (cursor.isNull(columnIndexOrThrow78)) null else cursor.getString(columnIndexOrThrow78)
                                val fromJson7 = PreOrderOperatorCallbackConverter.fromString(str44)
                                // Field names match the column suffixes one for one, from date
                                // down to operatorCallback.
                                preOrderParams =
                                    JallaLiaParams(
                                        date = str29,
                                        time = str30,
                                        comment = str31,
                                        deliveryType = fromJson5,
                                        streetName = str33,
                                        houseNumber = str34,
                                        houseEntrance = str35,
                                        intercomCode = str36,
                                        floorNumber = str37,
                                        officeNumber = str38,
                                        tableNumber = str39,
                                        personsCount = str40,
                                        paymentMethod = fromJson6,
                                        useBonuses = nullableBool31,
                                        bonusesAmount = str42,
                                        paymentBanknote = str43,
                                        operatorCallback = fromJson7
                                    )
                            } else {
                                preOrderParams = null
                            }
                            // The shop is built from the flat columns plus the location, contacts
                            // and permissions groups; the remaining state is set in apply.
                            val shop2 = Shop(
                                id = id,
                                name =  str8,
                                about =  str9,
                                address =  str10,
                                location =  location,
                                schedule =  str11,
                                contacts =  contacts,
                                isPending =  nullableBool2,
                                permissions =  permissions,
                                thumbLogoUrl  = str12,
                                thumbPhotoUrl =  str13,
                                thumbPhotoUrls = l2,
                                availableServices = fromJson,
                                distance = nullableFloat).apply {
                                // selected comes from is_current, where any non-zero value means
                                // true, and position comes from index_in_response; both are read
                                // without a null check. bookingParams is stored in status and
                                // preOrderParams in openingHours.
                                selected = cursor.getInt(columnIndexOrThrow12) != 0
                                position = cursor.getInt(columnIndexOrThrow13)
                                status = bookingParams
                                openingHours = preOrderParams
                            }
                            shop2
                        } else {
                            null
                        }

                        shop
                    } finally {
                        cursor.close()
                        query.release()
                    }
                    // The value built inside try is returned only after the finally block has
                    // closed the cursor and released the query.
                    return shop
                }
            }
        )
    }

    /**
     * Emits the shop list and re-runs the query whenever shops or cities_chains_shops change. The
     * chain and pending filters use the nullable and doubled placeholders, and there is no city
     * filter. With chainId null and includePending true, shops without any link row are kept,
     * because both conditions are true for them. With includePending false those shops drop out,
     * since is_pending_shop = 0 is NULL for an unmatched row.
     */
    override fun observeShops(chainId: Int?, includePending: Boolean): Flow<List<Shop>> {
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT shop.* FROM shops AS shop\n        LEFT JOIN cities_chains_shops AS shopChain\n        ON shop.id = shopChain.shop_id\n        WHERE (? IS NULL OR shopChain.chain_id = ?)\n        AND (? OR shopChain.is_pending_shop = ?)\n        ORDER BY index_in_response ASC\n        ",
            4
        )
        if (chainId == null) {
            query.bindNull(1)
        } else {
            query.bindLong(1, chainId.toLong())
        }
        if (chainId == null) {
            query.bindNull(2)
        } else {
            query.bindLong(2, chainId.toLong())
        }
        query.bindLong(3, (if (includePending) 1L else 0L))
        query.bindLong(4, (if (includePending) 1L else 0L))
        // createFlow does not run the query at once. ShopListCallable runs it when the flow is
        // collected and again after each invalidation of the two listed tables. This method does
        // not release the query.
        return CoroutinesRoom.createFlow(
            database, false, arrayOf("shops", "cities_chains_shops"),
            ShopListCallable(this, query)
        )
    }

    /**
     * Pages through shops whose address or name contains the query text, under the same chain and
     * pending filters as getShops. SQL builds the pattern as '%' || query || '%'. So main matches
     * Main Street 5, because SQLite LIKE ignores ASCII case by default, and any % or _ inside the
     * query acts as a wildcard.
     */
    override fun searchShops(chainId: Int?, includePending: Boolean, query: String?): ShopSearchPagingSource {
        val query2 = RoomSQLiteQuery.acquire(
            "\n        SELECT shop.* FROM shops AS shop\n        LEFT JOIN cities_chains_shops AS shopChain\n        ON shop.id = shopChain.shop_id\n        WHERE (? IS NULL OR shopChain.chain_id = ?)\n        AND (? OR shopChain.is_pending_shop = ?)\n        AND (shop.address LIKE '%' || ? || '%' OR shop.name LIKE '%' || ? || '%')\n        ORDER BY shop.distance, shop.id DESC\n        ",
            6
        )
        if (chainId == null) {
            query2.bindNull(1)
        } else {
            query2.bindLong(1, chainId.toLong())
        }
        if (chainId == null) {
            query2.bindNull(2)
        } else {
            query2.bindLong(2, chainId.toLong())
        }
        query2.bindLong(3, (if (includePending) 1L else 0L))
        query2.bindLong(4, (if (includePending) 1L else 0L))
        // query fills placeholders 5 and 6. A null query binds NULL, and '%' || NULL || '%' is
        // NULL, so neither LIKE test is true and the source yields no rows.
        if (query == null) {
            query2.bindNull(5)
        } else {
            query2.bindString(5, query)
        }
        if (query == null) {
            query2.bindNull(6)
        } else {
            query2.bindString(6, query)
        }
        // The query is handed over with both tables, so edits to shops or to links invalidate the
        // search pages.
        return ShopSearchPagingSource(
            this@ShopDaoImpl, query2, database, *arrayOf("shops", "cities_chains_shops")
        )
    }

    /**
     * City-scoped version of searchShops. cityId fills placeholder 1, every other placeholder
     * shifts by one, and each row carries is_current from the link's is_current_shop, with NULL
     * read as 0. As in getShopsByCity, the city test drops shops with no link row, and sorting is
     * by distance and then by id descending.
     */
    override fun searchShopsInCity(cityId: Int, chainId: Int?, includePending: Boolean, query: String?): CityShopSearchPagingSource {
        val query2 = RoomSQLiteQuery.acquire(
            "\n        SELECT COALESCE(shopChain.is_current_shop, 0) AS is_current, shop.* FROM shops AS shop\n        LEFT JOIN cities_chains_shops AS shopChain\n        ON shop.id = shopChain.shop_id\n        WHERE shopChain.city_id = ?\n        AND (? IS NULL OR shopChain.chain_id = ?)\n        AND (? OR shopChain.is_pending_shop = ?)\n        AND (shop.address LIKE '%' || ? || '%' OR shop.name LIKE '%' || ? || '%')\n        ORDER BY shop.distance, shop.id DESC\n        ",
            7
        )
        // cityId must match a link's city_id exactly. Together with the chain, pending and search
        // placeholders, that makes seven bound values.
        query2.bindLong(1, cityId.toLong())
        if (chainId == null) {
            query2.bindNull(2)
        } else {
            query2.bindLong(2, chainId.toLong())
        }
        if (chainId == null) {
            query2.bindNull(3)
        } else {
            query2.bindLong(3, chainId.toLong())
        }
        query2.bindLong(4, (if (includePending) 1L else 0L))
        query2.bindLong(5, (if (includePending) 1L else 0L))
        // Both search placeholders take the same text, and a null query leaves the result empty,
        // as in searchShops.
        if (query == null) {
            query2.bindNull(6)
        } else {
            query2.bindString(6, query)
        }
        if (query == null) {
            query2.bindNull(7)
        } else {
            query2.bindString(7, query)
        }
        return CityShopSearchPagingSource(
            this@ShopDaoImpl, query2, database,  *arrayOf("shops", "cities_chains_shops")
        )
    }

    /**
     * EXISTS check on shops.id, read inline with the same null rule as existsChain.
     */
    override suspend fun existsShop(id: Int): Boolean? {
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM shops WHERE id = ?)", 1)
        query.bindLong(1, id.toLong())
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            object : Callable<Boolean?> {
                override fun call(): Boolean? {
                    val cursor = query(database, query, false)
                    return try {
                        val boolean = cursor.run {
                            if (moveToFirst()) {
                                cursor.run { if (isNull(0)) null else getInt(0) }
                            } else {
                                null
                            }
                        }
                        boolean?.run { this != 0 }
                    } finally {
                        cursor.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Reads the current-shop link in a native city under the given current-chain and pending
     * filters. The query has no LIMIT or ORDER BY, so it may match several rows, and only the
     * first row the cursor yields is mapped.
     */
    override suspend fun getCurrentShopChain(isCurrentChain: Boolean, isPendingShop: Boolean): ShopChain? {
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT shopChain.* FROM cities_chains_shops AS shopChain\n        INNER JOIN cities AS city\n        ON shopChain.city_id = city.id\n        WHERE city.is_native = 1\n        AND COALESCE(shopChain.is_current_chain, 0) = ?\n        AND (? OR shopChain.is_pending_shop = ?)\n        AND shopChain.is_current_shop = 1\n    ",
            3
        )
        // Binding follows existsNativeCurrentShop. For example, false and true give 0, 1, 1, which
        // selects a link whose is_current_chain is 0 or NULL, in any pending state.
        query.bindLong(1, if (isCurrentChain) 1L else 0L)
        query.bindLong(2, if (isPendingShop) 1L else 0L)
        query.bindLong(3, if (isPendingShop) 1L else 0L)
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            object : Callable<ShopChain?> {
                override fun call(): ShopChain? {
                    val cursor = query(database, query, false)
                    return try {
                        // The six link columns are resolved up front; a result lacking any of them
                        // throws before the row is read.
                        val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "shop_id")
                        val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "city_id")
                        val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "chain_id")
                        val columnIndexOrThrow4 = getColumnIndexOrThrow(cursor, "is_pending_shop")
                        val columnIndexOrThrow5 = getColumnIndexOrThrow(cursor, "is_current_shop")
                        val columnIndexOrThrow6 = getColumnIndexOrThrow(cursor, "is_current_chain")
                        if (cursor.moveToFirst()) {
                            val id = cursor.getInt(columnIndexOrThrow)
                             val id2 = cursor.getInt(columnIndexOrThrow2)
                          // chain_id and is_current_chain may be NULL and are kept as null.
                          // is_pending_shop and is_current_shop are read as plain integers, where
                          // non-zero means true.
                          val nullable = if (cursor.isNull(columnIndexOrThrow3)) null else cursor.getInt(columnIndexOrThrow3)

                             val z = cursor.getInt(columnIndexOrThrow4) != 0
                            val z2 = cursor.getInt(columnIndexOrThrow5) != 0
                           val nullable2 = if (cursor.isNull(columnIndexOrThrow6)) null else cursor.getInt(columnIndexOrThrow6)
                            val nullableBool = nullable2?.let { it != 0 }

                            // isCurrentChain keeps null when the column is NULL, so an unset flag
                            // stays distinct from false.
                            ShopChain(
                                    shopId = id,
                                    cityId = id2,
                                    chainId= nullable,
                                    isPendingShop = z,
                                    isCurrentShop = z2,
                                    isCurrentChain = nullableBool,
                                )
                        } else {
                            null
                        }
                    } finally {
                        cursor.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Finds one native-city link whose is_current_chain is 1; there are no placeholders, so
     * acquire takes zero. With LIMIT 1 and no ORDER BY, SQLite decides which matching link comes
     * back. The mapping is the same as in getCurrentShopChain.
     */
    override suspend fun getCurrentChainLink(): ShopChain? {
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT shopChain.* FROM cities_chains_shops AS shopChain\n        INNER JOIN cities AS city\n        ON shopChain.city_id = city.id\n        WHERE city.is_native = 1\n        AND COALESCE(shopChain.is_current_chain, 0) = 1\n        LIMIT 1\n    ",
            0
        )
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            object : Callable<ShopChain?> {
                override fun call(): ShopChain? {
                    val cursor = query(database, query, false)
                    return try {
                        val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "shop_id")
                        val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "city_id")
                        val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "chain_id")
                        val columnIndexOrThrow4 = getColumnIndexOrThrow(cursor, "is_pending_shop")
                        val columnIndexOrThrow5 = getColumnIndexOrThrow(cursor, "is_current_shop")
                        val columnIndexOrThrow6 = getColumnIndexOrThrow(cursor, "is_current_chain")
                        if (cursor.moveToFirst()) {
                            val id = cursor.getInt(columnIndexOrThrow)
                             val id2 = cursor.getInt(columnIndexOrThrow2)
                            val nullable = if (cursor.isNull(columnIndexOrThrow3)) null else cursor.getInt(columnIndexOrThrow3)

                            val z = cursor.getInt(columnIndexOrThrow4) != 0
                            val z2 = cursor.getInt(columnIndexOrThrow5) != 0
                           val nullable2 = if (cursor.isNull(columnIndexOrThrow6)) null else cursor.getInt(columnIndexOrThrow6)
                             val nullableBool = nullable2?.let{ it != 0 }

                            ShopChain(
                                shopId = id,
                                cityId = id2,
                                chainId = nullable,
                                isPendingShop = z,
                                isCurrentShop = z2,
                                isCurrentChain = nullableBool
                            )
                        } else {
                            null
                        }
                    } finally {
                        cursor.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Pages chains with an is_current column taken from a link's is_current_chain, with NULL read
     * as 0. The LEFT JOIN keeps chains that have no link. GROUP BY name then folds rows that share
     * a name into one, and SQLite fills the other columns, is_current included, from one row of
     * each group. Results are ordered by index_in_response.
     */
    override fun getChainsWithCurrent(): CurrentChainPagingSource {
        val query =
            RoomSQLiteQuery.acquire(
                "\n        SELECT DISTINCT COALESCE(shopChain.is_current_chain, 0) AS is_current, chain.* FROM chains AS chain\n        LEFT JOIN cities_chains_shops AS shopChain\n        ON chain.id = shopChain.chain_id\n        GROUP BY name\n        ORDER BY index_in_response ASC\n        ",
                0
            )
        // Watches chains and cities_chains_shops, because is_current comes from the link table.
        return CurrentChainPagingSource(
            this@ShopDaoImpl, query, database, *arrayOf("chains", "cities_chains_shops")
        )
    }

    /**
     * Pages all shops under the chain and pending filters, with no city filter, sorted by distance
     * with NULLs first and then by id descending. With includePending true and chainId null, shops
     * without a link row are included. A shop with several matching link rows appears once per
     * row.
     */
    override fun getShops(chainId: Int?, includePending: Boolean): ShopPagingSource {
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT shop.* FROM shops AS shop\n        LEFT JOIN cities_chains_shops AS shopChain\n        ON shop.id = shopChain.shop_id\n        WHERE (? IS NULL OR shopChain.chain_id = ?)\n        AND (? OR shopChain.is_pending_shop = ?)\n        ORDER BY shop.distance, shop.id DESC\n        ",
            4
        )
        if (chainId == null) {
            query.bindNull(1)
        } else {
            query.bindLong(1, chainId.toLong())
        }
        if (chainId == null) {
            query.bindNull(2)
        } else {
            query.bindLong(2, chainId.toLong())
        }
        query.bindLong(3, (if (includePending) 1L else 0L))
        query.bindLong(4, (if (includePending) 1L else 0L))
        return ShopPagingSource(
            this@ShopDaoImpl, query, database, *arrayOf("shops", "cities_chains_shops")
        )
    }

    /**
     * Flow of the current-shop link for the native city under the given filters, capped at one
     * row. It re-runs when cities_chains_shops or cities change, but changes to shops do not
     * trigger it. ChainShopsCallable maps the row.
     */
    override fun observeCurrentShopChains(isCurrentChain: Boolean, isPendingShop: Boolean): Flow<ShopChain?> {
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT shopChain.* FROM cities_chains_shops AS shopChain\n        INNER JOIN cities AS city\n        ON shopChain.city_id = city.id\n        WHERE city.is_native = 1\n        AND COALESCE(shopChain.is_current_chain, 0) = ?\n        AND (? OR shopChain.is_pending_shop = ?)\n        AND shopChain.is_current_shop = 1\n        LIMIT 1\n    ",
            3
        )
        // Uses the same three flags as getCurrentShopChain. For example, true and false bind 1, 0,
        // 0.
        query.bindLong(1, if (isCurrentChain) 1L else 0L)
        query.bindLong(2, if (isPendingShop) 1L else 0L)
        query.bindLong(3, if (isPendingShop) 1L else 0L)
        return CoroutinesRoom.createFlow(
            database, false, arrayOf("cities_chains_shops", "cities"),
            ChainShopsCallable(this, query)
        )
    }

    /**
     * Flow counterpart of getCurrentChainLink. It runs the same SQL, re-runs on changes to
     * cities_chains_shops or cities, and maps rows with CurrentChainCallable.
     */
    override fun observeCurrentChain(): Flow<ShopChain?> {
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT shopChain.* FROM cities_chains_shops AS shopChain\n        INNER JOIN cities AS city\n        ON shopChain.city_id = city.id\n        WHERE city.is_native = 1\n        AND COALESCE(shopChain.is_current_chain, 0) = 1\n        LIMIT 1\n    ",
            0
        )
        return CoroutinesRoom.createFlow(database, false, arrayOf("cities_chains_shops", "cities"), CurrentChainCallable(this, query))
    }

    /**
     * Flow of one chain by id, re-queried whenever chains changes; ChainCallable maps the row.
     */
    override fun observeChain(id: Int): Flow<Chain?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM chains WHERE id = ? LIMIT 1", 1)
        query.bindLong(1, id.toLong())
        return CoroutinesRoom.createFlow(database, false, arrayOf("chains"), ChainCallable(this, query))
    }

    /**
     * Flow of one shop by id, re-queried when shops changes and mapped by ShopDetailsCallable.
     * Changes to the link table alone do not re-run it.
     */
    override fun observeShop(id: Int): Flow<Shop?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM shops WHERE id = ? LIMIT 1", 1)
        query.bindLong(1, id.toLong())
        return CoroutinesRoom.createFlow(database, false, arrayOf("shops"), ShopDetailsCallable(this, query))
    }

    /**
     * Flow version of getShopsByCity, with the same filters and is_current column. Its SQL has no
     * ORDER BY, so the list order is whatever SQLite returns and can differ from the paged
     * version.
     */
    override fun observeShopsByCity(cityId: Int, chainId: Int?, includePending: Boolean): Flow<List<Shop>> {
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT COALESCE(shopChain.is_current_shop, 0) AS is_current, shop.* FROM shops AS shop\n        LEFT JOIN cities_chains_shops AS shopChain\n        ON shop.id = shopChain.shop_id\n        WHERE shopChain.city_id = ?\n        AND (? IS NULL OR shopChain.chain_id = ?)\n        AND (? OR shopChain.is_pending_shop = ?)\n        ",
            5
        )
        // Placeholder order is the city, the chain twice, then the pending flag twice, as in
        // getShopsByCity.
        query.bindLong(1, cityId.toLong())
        if (chainId == null) {
            query.bindNull(2)
        } else {
            query.bindLong(2, chainId.toLong())
        }
        if (chainId == null) {
            query.bindNull(3)
        } else {
            query.bindLong(3, chainId.toLong())
        }
        query.bindLong(4, (if (includePending) 1L else 0L))
        query.bindLong(5, (if (includePending) 1L else 0L))
        return CoroutinesRoom.createFlow(
            database, false, arrayOf("shops", "cities_chains_shops"),
            ShopListQuery(this, query)
        )
    }

    /**
     * Checks for a native-city link that has a chain set and is marked as the current chain. A
     * link with a NULL chain_id does not count, even if its is_current_chain is 1.
     */
    override suspend fun existsCurrentChainShop(): Boolean? {
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT EXISTS(\n            SELECT * FROM cities_chains_shops AS shopChain\n            INNER JOIN cities AS city\n            ON shopChain.city_id = city.id\n            WHERE city.is_native = 1\n            AND shopChain.chain_id IS NOT NULL\n            AND COALESCE(shopChain.is_current_chain, 0) = 1\n        )\n    ",
            0
        )
        // No placeholders; the EXISTS value is read with the same null rule as the other checks.
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            object : Callable<Boolean?> {
                override fun call(): Boolean? {
                    val cursor = query(database, query, false)
                    return try {
                        val boolean = cursor.run {
                            if (moveToFirst()) {
                                cursor.run{if (isNull(0)) null else getInt(0)}
                            } else {
                                null
                            }
                        }
                        boolean?.run{ this != 0 }
                    } finally {
                        cursor.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Writes pass true, so CoroutinesRoom runs the task on Room's transaction dispatcher. The task
     * object receives this DAO and the link row, and its own code decides what is written.
     */
    override suspend fun insertShopChain(shopChain: ShopChain) {
        CoroutinesRoom.execute(database, true, ShopChainInsertTask(this, shopChain))
    }

    /**
     * Runs ChainInsertTask with this DAO and the chain on the transaction dispatcher.
     */
    override suspend fun insertChain(chain: Chain) {
        CoroutinesRoom.execute(database, true, ChainInsertTask(this, chain))
    }

    /**
     * Runs ShopChainUpsertTask with this DAO and the link on the transaction dispatcher; that
     * class defines what the task writes.
     */
    override suspend fun upsertShopChain(shopChain: ShopChain) {
        CoroutinesRoom.execute(database, true, ShopChainUpsertTask(this, shopChain))
    }

    /**
     * Deletes one chain by id, following the pattern shared by the statement-based writes: acquire
     * the statement, bind, begin a transaction, execute and mark it successful, then end the
     * transaction and release the statement in finally. If executeUpdateDelete throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the change back. This method
     * drops the affected-row count.
     */
    override suspend fun deleteChain(id: Int) {
        CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Unit> {
                override fun call() {
                    val acquire = deleteChainStatement.acquire()
                    acquire.bindLong(1, id.toLong())
                    database.beginTransaction()
                    try {
                        acquire.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                        // The statement is released only after endTransaction, so it returns for
                        // reuse even when execution failed.
                        deleteChainStatement.release(acquire)
                    }
                }
            }
        )
    }

    override suspend fun upsertChain(chain: Chain) {
        // Runs ChainUpsertTask with this DAO and the chain on the transaction dispatcher and
        // returns nothing.
        CoroutinesRoom.execute(database, true, ChainUpsertTask(this, chain))
    }

    /**
     * Runs the statement held in deleteAllChainShopsStatement with no bound arguments and returns
     * the number of rows it changed, for example 0 when nothing matched.
     */
    override suspend fun deleteAllChainShops(): Int {
        return CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Int> {
                override fun call(): Int {
                    val acquire = deleteAllChainShopsStatement.acquire()
                    database.beginTransaction()
                    return try {
                        // executeUpdateDelete returns the number of rows changed. Capturing it
                        // before setTransactionSuccessful means the commit is marked only after
                        // the statement ran without throwing.
                        val executeUpdateDelete = acquire.executeUpdateDelete()
                        database.setTransactionSuccessful()
                        executeUpdateDelete
                    } finally {
                        database.endTransaction()
                        deleteAllChainShopsStatement.release(acquire)
                    }
                }
            }
        )
    }

    /**
     * Runs deleteShopStatement with the id in placeholder 1 inside a transaction; the row count is
     * not returned.
     */
    override suspend fun deleteShop(id: Int) {
        CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Unit> {
                override fun call() {
                    val acquire = deleteShopStatement.acquire()
                    acquire.bindLong(1, id.toLong())
                    database.beginTransaction()
                    try {
                        acquire.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                        deleteShopStatement.release(acquire)
                    }
                }
            }
        )
    }

    /**
     * Binds four placeholders in order: the shop id, isCurrentChain as 1 or 0, then isPendingShop
     * twice. For id 5, true and false, the bound values are 5, 1, 0, 0. Returns the number of rows
     * the statement changed, and the whole execution rolls back if it throws.
     */
    override suspend fun updateCurrentShop(id: Int, isCurrentChain: Boolean, isPendingShop: Boolean): Int {
        return CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Int> {
                override fun call(): Int {
                    val acquire = updateCurrentShopStatement.acquire()
                    acquire.bindLong(1, id.toLong())
                    acquire.bindLong(2, (if (isCurrentChain) 1L else 0L))
                    acquire.bindLong(3, (if (isPendingShop) 1L else 0L))
                    acquire.bindLong(4, (if (isPendingShop) 1L else 0L))
                    database.beginTransaction()
                    return try {
                        val executeUpdateDelete = acquire.executeUpdateDelete()
                        database.setTransactionSuccessful()
                        executeUpdateDelete
                    } finally {
                        database.endTransaction()
                        updateCurrentShopStatement.release(acquire)
                    }
                }
            }
        )
    }

    /**
     * Binds six placeholders as two identical triples of current-chain flag, pending flag and
     * pending flag. For isCurrentChain true and isPendingShop false, the values are 1, 0, 0, 1, 0,
     * 0. Returns the changed-row count.
     */
    override suspend fun updateChainCurrent(isCurrentChain: Boolean, isPendingShop: Boolean): Int {
        return CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Int> {
                override fun call(): Int {
                    val acquire = updateChainCurrentStatement.acquire()
                    acquire.bindLong(1, if (isCurrentChain) 1L else 0L)
                    acquire.bindLong(2, if (isPendingShop) 1L else 0L)
                    acquire.bindLong(3, if (isPendingShop) 1L else 0L)
                    acquire.bindLong(4, if (isCurrentChain) 1L else 0L)
                    acquire.bindLong(5, if (isPendingShop) 1L else 0L)
                     acquire.bindLong(6, if (isPendingShop) 1L else 0L)
                    database.beginTransaction()
                    return try {
                        val executeUpdateDelete = acquire.executeUpdateDelete()
                        database.setTransactionSuccessful()
                        executeUpdateDelete
                    } finally {
                        database.endTransaction()
                        updateChainCurrentStatement.release(acquire)
                    }
                }
            }
        )
    }

    /**
     * Runs deleteShopChainStatement with the shop id in placeholder 1 and returns how many rows it
     * changed.
     */
    override suspend fun deleteShopChainsByShopId(shopId: Int): Int {
        return CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Int> {
                override fun call(): Int {
                    val acquire = deleteShopChainStatement.acquire()
                    acquire.bindLong(1, shopId.toLong())
                    database.beginTransaction()
                    return try {
                        val executeUpdateDelete = acquire.executeUpdateDelete()
                        database.setTransactionSuccessful()
                        executeUpdateDelete
                    } finally {
                        database.endTransaction()
                       deleteShopChainStatement.release(acquire)
                    }
                }
            }
        )
    }

    /**
     * Updates through the shopUpdate adapter inside an explicit transaction and returns the Int
     * that its handle call reports. If handle throws, the transaction ends without being marked
     * successful, so nothing is kept.
     */
    override suspend fun updateShop(shop: Shop): Int {
        return CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Int> {
                override fun call(): Int {
                    database.beginTransaction()
                    return try {
                        val updated = shopUpdate.handle(shop)
                        database.setTransactionSuccessful()
                        updated
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        )
    }

    /**
     * Inserts through InsertEntityCallable, which receives this DAO and the shop, on Room's
     * transaction dispatcher.
     */
    override suspend fun insertShop(shop: Shop) {
        CoroutinesRoom.execute(database, true, InsertEntityCallable(this, shop))
    }
}
