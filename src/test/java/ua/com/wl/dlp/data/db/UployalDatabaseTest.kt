/*
 * Builds the database through the app's DatabaseFactory, then stores rows through each DAO's
 * inserts and reads them back through its queries. Whole entities are compared, so every column,
 * embedded value and converted list must round-trip. The factory keeps one instance per process,
 * so each test closes it and clears UployalDatabase.instance, and the next test's field
 * initializer builds a fresh one. The io helper runs blocking calls on Dispatchers.IO instead of
 * the test thread, and count uses it for raw row counts.
 */
package ua.com.wl.dlp.data.db

import androidx.paging.PagingSource
import app.di2.DatabaseFactory
import app.data.profile.Profile
import app.model.promotion.DateRange
import app.model.promotion.PromotionCriteria
import app.offer.Offer
import app.rank.Rank
import app.rank3.RankPermissions
import app.rank3.RankSelectionCriteria
import app.shop.model.Chain
import app.shop.model.Shop
import app.shop.model.ShopChain
import booking.Booking
import booking2.BookingCity
import booking2.BookingShop
import common.Permission
import indices.FavouriteIndex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import notification.Notification2
import orderinfo.ShopEntity
import orders.OrderDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import promotion.Promotion
import promotion.Promotions
import rate.RateEntity
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts
import ua.com.wl.dlp.data.db.entities.shop.City
import variety.OfferVariant

/** The database as the app's DatabaseFactory builds it, and each DAO's main query over what its insert stored. */
@RunWith(RobolectricTestRunner::class)
class UployalDatabaseTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own database from the
     * factory.
     */
    private val db = DatabaseFactory(Any(), { RuntimeEnvironment.getApplication() }, 2).get() as UployalDatabase

    @After
    fun close() {
        db.close()
        UployalDatabase.instance = null // the factory keeps one database per process
    }

    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * COUNT(*) always yields exactly one row, so moveToFirst is enough before getInt(0). The table
     * name is pasted into the SQL, so it must be a plain table name.
     */
    private fun count(table: String): Int = io { db.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) } }

    @Test
    fun opensAtVersion31WithItsSixteenTables() {
        // sqlite_master lists every table in the file, including the bookkeeping tables of SQLite,
        // Android and Room, which the count below removes.
        val tables = io {
            db.openHelper.writableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }
        // The file's version is the schema version Room opened it with, 31.
        assertEquals(31, io { db.openHelper.writableDatabase.version })
        // After the three bookkeeping tables are removed, sixteen entity tables remain. Adding or
        // dropping an entity changes this number.
        assertEquals(16, (tables - setOf("android_metadata", "room_master_table", "sqlite_sequence")).size)
    }

    @Test
    fun citiesAreStoredAndOneBecomesNative() = runBlocking {
        val cities = db.getOfferDao()
        // Lviv goes in first, so the expected order, Kyiv then Lviv, is not the insert order.
        cities.insertCity(City(2, "Lviv", false))
        cities.insertCity(City(1, "Kyiv", false))
        // Only city 1 becomes native, and city 2 keeps false, as both reads below show.
        cities.setNativeCity(1)
        assertEquals(listOf(City(1, "Kyiv", true), City(2, "Lviv", false)), cities.getAllCities())
        assertEquals(City(1, "Kyiv", true), cities.getNativeCity())
        // A Refresh load with no key and a load size of 10 asks for the first page. Both cities
        // fit on it, so the Page holds all of them.
        val page = cities.getPagingSource().load(PagingSource.LoadParams.Refresh(null, 10, false))
        assertEquals(listOf("Kyiv", "Lviv"), (page as PagingSource.LoadResult.Page).data.map { it.name })
    }

    @Test
    fun profileAndRankRowsReadBack() = runBlocking {
        // On this DAO, insertShop stores a Profile and getShop reads it back, while insertCity
        // stores a Rank and getCity reads it back.
        val dao = db.getOrderDao()
        val profile = Profile(firstName = "Ann", gender = Gender.FEMALE, bonusesBalance = 150L, cityId = 1)
        dao.insertShop(profile)
        val permissions = RankPermissions(cashBackPercentage = 5, isBookingAllowed = true, isOfferSharingAllowed = false)
        val criteria = RankSelectionCriteria(daysRegisteredCurrentValue = 3, profileDataFilledCurrentValue = true,
            referralCountRequiredValue = 2, spentMoneyCurrentValue = "10.50", collectedCashBackRequiredValue = 7)
        dao.insertCity(Rank(rankId = 3, name = "Gold", isCurrent = true, permissions = permissions, nextRankCriteria = criteria))
        assertEquals(profile, dao.getShop())
        val rank = dao.getCity()!!
        // Only these five fields are compared, so the embedded permissions and criteria must come
        // back equal, while other Rank fields are left out of the check.
        assertEquals(listOf(3, "Gold", true, permissions, criteria),
            listOf(rank.rankId, rank.name, rank.isCurrent, rank.permissions, rank.nextRankCriteria))
    }

    @Test
    fun ordersInsertThenUpdate() = runBlocking {
        val dao = db.getPreOrderDao()
        // Most fields are null and the shop is embedded as a ShopEntity, so whole-object equality
        // checks that both null and embedded columns round-trip.
        val order = OrderDetails(7, "2024-01-01", null, "10.00", 5L, null, null, ShopEntity(1, "Cafe", null, null), null, null, null, null)
        dao.updateOrder(order) // the insert adapter, as the OrdersAssistant calls it for a new order
        assertTrue(dao.hasOrder(7))
        assertEquals(order, dao.getOrder(7))
        dao.insertOrder(order.copy(rate = RateEntity(5, "good"))) // the update adapter
        // The update changed only the rate, which reads back as the embedded RateEntity.
        assertEquals(RateEntity(5, "good"), dao.getOrder(7)?.rate)
    }

    @Test
    fun shopsChainsAndTheirLinks() = runBlocking {
        // Kyiv is stored as native first, so the link below points at a native city.
        db.getOfferDao().insertCity(City(1, "Kyiv", true))
        val dao = db.getChargeDao()
        // The Contacts and the photo URL lists need embedded columns or type converters, and
        // comparing whole entities checks that they round-trip.
        val chain = Chain(4, "Chain", contacts = Contacts(phone = "+380"), thumbPhotoUrls = listOf("a", "b"))
        val shop = Shop(9, "Shop", distance = 1.5f, thumbPhotoUrls = listOf("c"))
        dao.insertChain(chain)
        dao.insertShop(shop)
        dao.insertShopChain(ShopChain(9, 1, 4, false, isCurrentShop = true))
        assertEquals(chain, dao.getChain(4))
        assertEquals(shop, dao.getShop(9))
        // The expected value shows that isCurrentShop is the fifth field and that the sixth
        // defaults to null.
        assertEquals(ShopChain(9, 1, 4, false, true, null), dao.getShopChainByShopId(9))
        assertEquals(true, dao.existsShopInNativeCity(false, true))
    }

    @Test
    fun offersCartAndFavouriteIndices() = runBlocking {
        val offers = db.getCouponDao()
        // The variant, the discount promotion and its date range are all nested in the offer, and
        // the whole-offer equality covers all of them after storage.
        val variant = OfferVariant(1, OfferVariantType.PRODUCT, null, "Tea", "20.00", "img", null, null, null, null)
        val discount = Promotion(3, PromotionType.OFFER_DISCOUNT, "Sale", "10", PromotionCriteria(DateRange("2024-01-01", null), null))
        val offer = Offer(5, "Tea", null, null, null, null, null, null, null, null, false, null, true, false, variant,
            Promotions(true, discount, null), Permission(true, null), null, null, null, false, null)
        offers.updateOffer(offer) // the insert adapter, as the OffersAssistant calls it for a new offer
        assertEquals(offer, offers.loadOffer(5))
        offers.insertOffer(offer.copy(name = "Green tea")) // the update adapter
        assertEquals("Green tea", offers.loadOffer(5)?.name)

        // Shop 9 is stored before the cart rows that refer to it.
        db.getChargeDao().insertShop(Shop(9))
        db.getShopDao().sumOffersByFilter(9, 5, null) // the cart upsert: one more of offer 5 in shop 9
        db.getShopDao().sumOffersByFilter(9, 5, null)
        // Two calls for the same shop and offer add up to an order counter of 2.
        assertEquals(2, io { db.getShopDao().getOrderCounter(9, 5) }?.orderCounter)

        offers.insertFavouriteIndex(FavouriteIndex(5, 0))
        // The favourites page yields offer 5 through the index stored above.
        val page = offers.getFavouriteSource().load(PagingSource.LoadParams.Refresh(null, 10, false))
        assertEquals(listOf(5), (page as PagingSource.LoadResult.Page).data.map { it.id })
    }

    @Test
    fun notificationsAndBookingsAreWrittenAndRead() = runBlocking {
        // The notification goes in through getCartDao's insert. The count reads the notifications
        // table directly, so it checks the stored row and not a DAO query.
        db.getCartDao().insert(Notification2(1, "NEWS", null, null, "Hi", null, listOf("x"), null, null, null, null, null, null,
            false, null, null, null))
        assertEquals(1, count("notifications"))
        db.getCartDao().deleteAll()
        assertEquals(0, count("notifications"))

        val bookings = db.getBookingDao()
        // rowIndex is set apart from the constructor, so the read below pairs it with the booking
        // to prove that it is stored too.
        val booking = Booking(2, "NEW", null, null, 1, true, 2, 0, false, false, null,
            BookingShop(9, "Cafe", BookingCity(3, "Kyiv", "Europe/Kyiv"), null, null)).apply { rowIndex = 4 }
        bookings.insertBooking(booking)
        // Booking 2 was stored and booking 3 never was.
        assertEquals(listOf(true, false), listOf(bookings.isBookingExists(2), bookings.isBookingExists(3)))
        assertEquals(booking to 4, bookings.getBooking(2)?.let { it to it.rowIndex })
        assertEquals(listOf(booking), bookings.getBookings())
        bookings.clearBookings()
        // After clearBookings the lookup gives null instead of throwing.
        assertEquals(null, bookings.getBooking(2))
    }
}
