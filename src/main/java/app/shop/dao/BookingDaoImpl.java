package app.shop.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import booking.Booking;
import booking2.BookingCity;
import booking2.BookingShop;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ua.com.wl.dlp.data.db.UployalDatabase;

/**
 * The bookings DAO the database builds (getBookingDao()): writes one Booking into the bookings table, replacing a
 * stored row with the same id. index_in_response takes the booking's rowIndex.
 */
public final class BookingDaoImpl implements ChainDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Booking> insertionAdapter;

    public BookingDaoImpl(UployalDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Booking>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `bookings` (`id`,`status`,`datetime_from`,`datetime_to`,`tables_count`,`is_single_table`,`guests_count`,`child_guests_count`,`is_pre_order_exists`,`is_smoking_place_needs`,`comment`,`index_in_response`,`shop_id`,`shop_name`,`shop_address`,`shop_thumb_logo_url`,`shop_city_id`,`shop_city_name`,`shop_city_timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Booking booking) {
                BookingShop shop = booking.getShop();
                BookingCity city = shop == null ? null : shop.getCity();
                Object[] values = {booking.getId(), booking.getStatus(), booking.getDateTimeFrom(), booking.getDateTimeTo(),
                        booking.getTablesCount(), booking.isSingleTable(), booking.getGuestsCount(), booking.getChildGuestsCount(),
                        booking.isPreOrderedExists(), booking.isSmokingPlaceNeeds(), booking.getComment(), booking.getRowIndex(),
                        shop == null ? null : shop.getId(), shop == null ? null : shop.getName(),
                        shop == null ? null : shop.getAddress(), shop == null ? null : shop.getThumbLogoUrl(),
                        city == null ? null : city.getId(), city == null ? null : city.getName(),
                        city == null ? null : city.getTimezone()};
                for (int i = 0; i < values.length; i++) {
                    Object value = values[i];
                    if (value == null) {
                        statement.bindNull(i + 1);
                    } else if (value instanceof Boolean) {
                        statement.bindLong(i + 1, ((Boolean) value) ? 1 : 0);
                    } else if (value instanceof Integer) {
                        statement.bindLong(i + 1, (Integer) value);
                    } else {
                        statement.bindString(i + 1, value.toString());
                    }
                }
            }
        };
    }

    @Override
    public Object insert(final Booking item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                insertionAdapter.insert(item);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }
}
