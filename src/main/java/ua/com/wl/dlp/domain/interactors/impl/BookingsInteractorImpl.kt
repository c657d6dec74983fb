/*
 * Serves table bookings, with the server as the source and the local bookings table as the copy
 * the screens read. Single-booking calls share one pattern: call the API, let the assistant write
 * the answer into the table, then read the row back with fetchBooking, so callers get the stored
 * form. The paged list instead goes through fetchBookings, which stores each page, and swaps each
 * item for its stored row when one exists. A failure from the API or the table passes through the
 * rest of each chain untouched.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.BookingApi
import api.response.PagedResult
import app.repository.ApiService
import app.repository.BookingsRepository
import app.repository.ShopsRepository
import app.shop.model.Shop
import app.shop.model.ShopChain
import booking.Booking
import booking.BookingItemResponse
import booking.BookingRequest
import errors.ErrorsMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mappers.toDbBooking
import reservation.ShopReservationConfiguration
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.impl.assistants.BookingAssistant

/**
 * Table bookings over the bookings API: every answer goes into the bookings table through the BookingAssistant (a new
 * booking at the top, a list page at its place, a rejection as REJECTED_BY_CONSUMER). The booking form's shop calls
 * are the shops interactor's, for the current shop as the configuration selects it.
 */
class BookingsInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val api: BookingApi,
    private val shops: ApiService,
    private val configurator: Configurator,
    private val database: UployalDatabase,
) : UseCase(errorsMapper), BookingsRepository, ShopsRepository {

    /**
     * Built on the same database the reads below use, so writes and read-backs hit one table.
     */
    private val assistant = BookingAssistant(database)

    /**
     * The page size is handed to the assistant along with the page. Storing happens only for a
     * non-null page, and a null body still succeeds with null.
     */
    override suspend fun fetchBookings(pageNumber: Int, countPerPage: Int): Result<PagedResult<BookingItemResponse>?> =
        callApi({ api.getBookings(pageNumber, countPerPage) }, null)
            .map { it?.results }
            .onSuccess { page -> page?.let { assistant.processBookingsResponse(it, countPerPage) } }

    /**
     * Pages from the server, each stored (the first clears the table); a row is shown as stored (a booking the table
     * lacks, as it came).
     */
    override fun bookingsPagingData(pagingConfig: PagingConfig): Flow<PagingData<Booking>> =
        Pager(pagingConfig, 1) {
            // A new source for each Pager creation; the Pager's initial key, 1, is the server's
            // first page.
            object : PagingSource<Int, Booking>() {
                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Booking> {
                    // A missing key means the first page, which is also how a refresh arrives.
                    val page = params.key ?: 1
                    // Every page at the configured size, so the server's page numbers line up with the first (larger) load's.
                    return when (val result = fetchBookings(page, pagingConfig.pageSize)) {
                        is Result.Failure -> LoadResult.Error(result.throwable)
                        is Result.Success -> {
                            // All stored bookings are read for every page and keyed by id, so a
                            // page item is replaced by its stored row when the table has one.
                            val stored = database.getBookingDao().getBookings().associateBy { it.id }
                            val response = result.value
                            // Paging goes forward only: prevKey is always null, and a null next
                            // page number from the response ends the list. Items the table lacks
                            // are converted with their index within this page.
                            LoadResult.Page(
                                response?.items.orEmpty().mapIndexed { i, item -> stored[item.id] ?: item.toDbBooking(i) },
                                prevKey = null,
                                nextKey = response?.getNextPageNumber()
                            )
                        }
                    }
                }

                /**
                 * No refresh key, so a refresh always reloads from page 1 through the null-key
                 * default above.
                 */
                override fun getRefreshKey(state: PagingState<Int, Booking>): Int? = null
            }
        }.flow

    /**
     * Stores the server's answer, then reads the row back. If the server sent nothing, the read
     * still runs and returns whatever row is stored.
     */
    override suspend fun getBooking(bookingId: Int): Result<Booking?> =
        callApi({ api.getBooking(bookingId) }, null)
            .map { it?.results }
            .onSuccess { response -> response?.let { assistant.processBookingResponse(it) } }
            .flatMap { fetchBooking(bookingId) }

    /**
     * Reads the table only, with no server call.
     */
    override suspend fun fetchBooking(bookingId: Int): Result<Booking?> =
        callQuery(database) { database.getBookingDao().getBooking(bookingId) }

    /**
     * The server's answer is not stored as it came: the assistant marks the stored row rejected,
     * and the row is then read back.
     */
    override suspend fun rejectBooking(bookingId: Int): Result<Booking?> =
        callApi({ api.rejectBooking(bookingId) }, null)
            .onSuccess { assistant.processBookingRejectedResponse(bookingId) }
            .flatMap { fetchBooking(bookingId) }

    /**
     * A null body ends as Success(null) without a table read, because there is no id to read back.
     */
    override suspend fun createBooking(request: BookingRequest): Result<Booking?> =
        callApi({ api.createBooking(request) }, null)
            .map { it?.results }
            .onSuccess { booked -> booked?.let { assistant.processBookedResponse(it) } }
            .flatMap { booked -> if (booked == null) Result.Success(null) else fetchBooking(booked.id) }

    /**
     * The two configuration flags decide which shop the permissions call resolves to as current.
     */
    override suspend fun getShopChain(): Result<ShopChain> =
        shops.fetchPermissions(configurator.isShopChainSupported, configurator.isPendingShopAllowed)

    override suspend fun getShop(shopChain: ShopChain): Result<Shop> = shops.fetchShopById(shopChain.shopId)

    override suspend fun updateShop(shop: Shop): Result<Shop> = shops.updateShop(shop)

    /**
     * Emits the reservation configuration only while the stored shop allows booking; a missing
     * shop, missing permissions or a false or null flag all give null.
     */
    override fun observeBookingAvailability(shopChain: ShopChain): Flow<ShopReservationConfiguration?> =
        shops.observeShop(shopChain.shopId).map { shop ->
            shop?.permissions?.takeIf { it.isBookingAllowed == true }?.reservationConfiguration
        }
}
