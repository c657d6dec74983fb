/*
 * Retrofit suspend endpoints for the consumer's table bookings. Each returns the raw Response, so
 * callers see non-2xx statuses instead of a thrown exception.
 */
package api;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import booking.BookedResponse;
import booking.BookingItemResponse;
import booking.BookingRequest;
import booking.BookingResponse;
import api.response.ApiResult;
import api.response.PagedResult;

import retrofit2.Response;

/**
 * Table bookings (table reservations) of the signed-in consumer, on v2 paths without a leading slash.
 */
public interface BookingApi {

    /**
     * Relative paths are appended to the base URL's path, which must end in a slash.
     */
    @POST("api/mobile/v2/table-reservation/")
    Object createBooking(@Body BookingRequest request, Continuation<? super Response<ApiResult<BookedResponse>>> cont);

    /**
     * The consumer's bookings, newest first.
     */
    @GET("api/mobile/v2/table-reservation/")
    Object getBookings(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                       Continuation<? super Response<ApiResult<PagedResult<BookingItemResponse>>>> cont);

    @GET("api/mobile/v2/table-reservation/{table_reservation_id}/")
    Object getBooking(@Path("table_reservation_id") int bookingId, Continuation<? super Response<ApiResult<BookingResponse>>> cont);

    /**
     * Cancels the booking (its status becomes REJECTED_BY_CONSUMER); a booking already rejected is refused.
     */
    @POST("api/mobile/v2/table-reservation/{table_reservation_id}/reject/")
    Object rejectBooking(@Path("table_reservation_id") int bookingId, Continuation<? super Response<ApiResult<BookingResponse>>> cont);
}
