/*
 * Room DAO for the bookings table behind ChainDao. An insertion adapter binds a Booking's nineteen
 * values to an INSERT OR REPLACE, and read maps cursor rows back to Booking. Every method returns
 * through CoroutinesRoom.execute, so Kotlin callers suspend. Writes run inside a transaction.
 * Reads acquire a pooled RoomSQLiteQuery and release it in finally. The column names in read must
 * stay in step with those in the insert query.
 */
package app.shop.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import booking.Booking;
import booking2.BookingCity;
import booking2.BookingShop;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ua.com.wl.dlp.data.db.UployalDatabase;

/**
 * The bookings DAO the database builds (getBookingDao()): writes one Booking into the bookings table, replacing a
 * stored row with the same id. index_in_response takes the booking's rowIndex. The reads build the shop (and its city)
 * only when one of its columns holds a value, as Room does for an embedded object.
 */
public final class BookingDaoImpl implements ChainDao {
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insertBooking.
     */
    private final EntityInsertionAdapter<Booking> insertionAdapter;

    public BookingDaoImpl(UployalDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Booking>(database) {
            @Override
            protected String createQuery() {
                // Nineteen placeholders in column order. bind fills them from its values array in
                // exactly this order, so adding a column means changing both. OR REPLACE
                // overwrites a row that conflicts on a unique key instead of failing.
                return "INSERT OR REPLACE INTO `bookings` (`id`,`status`,`datetime_from`,`datetime_to`,`tables_count`,`is_single_table`,`guests_count`,`child_guests_count`,`is_pre_order_exists`,`is_smoking_place_needs`,`comment`,`index_in_response`,`shop_id`,`shop_name`,`shop_address`,`shop_thumb_logo_url`,`shop_city_id`,`shop_city_name`,`shop_city_timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Booking booking) {
                // A null shop writes NULL into all seven shop and city columns. A shop without a
                // city nulls only the three city columns.
                BookingShop shop = booking.getShop();
                BookingCity city = shop == null ? null : shop.getCity();
                Object[] values = {booking.getId(), booking.getStatus(), booking.getDateTimeFrom(), booking.getDateTimeTo(),
                        booking.getTablesCount(), booking.isSingleTable(), booking.getGuestsCount(), booking.getChildGuestsCount(),
                        booking.isPreOrderedExists(), booking.isSmokingPlaceNeeds(), booking.getComment(), booking.getRowIndex(),
                        shop == null ? null : shop.getId(), shop == null ? null : shop.getName(),
                        shop == null ? null : shop.getAddress(), shop == null ? null : shop.getThumbLogoUrl(),
                        city == null ? null : city.getId(), city == null ? null : city.getName(),
                        city == null ? null : city.getTimezone()};
                // Binds by runtime type. SQLite parameters are numbered from 1, hence i + 1.
                for (int i = 0; i < values.length; i++) {
                    Object value = values[i];
                    if (value == null) {
                        statement.bindNull(i + 1);
                    } else if (value instanceof Boolean) {
                        // Booleans are stored as 1 or 0, which flag reads back to the same value.
                        statement.bindLong(i + 1, ((Boolean) value) ? 1 : 0);
                    } else if (value instanceof Integer) {
                        statement.bindLong(i + 1, (Integer) value);
                    } else {
                        // Strings and any other non-Integer values are bound as their toString()
                        // text.
                        statement.bindString(i + 1, value.toString());
                    }
                }
            }
        };
    }

    /**
     * Seen from Java, a suspend function returns Object: either the result or the suspended
     * marker. true makes Room run the block as a write transaction.
     */
    @Override
    public Object insertBooking(final Booking item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                insertionAdapter.insert(item);
                // endTransaction in finally commits only when this line was reached. An exception
                // from insert rolls the insert back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object isBookingExists(final int id, Continuation<? super Boolean> continuation) {
        // EXISTS yields exactly one row holding 0 or 1, so the result is true only for a stored
        // id.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM `bookings` WHERE `id` = ?)", 1);
        statement.bindLong(1, id);
        // Reads pass false, so they run without a write transaction.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> {
            try (Cursor cursor = DBUtil.query(database, statement, false, null)) {
                return cursor.moveToFirst() && cursor.getInt(0) != 0;
            } finally {
                // release returns the query to Room's shared pool. Being in finally, it runs even
                // when reading throws, and the statement must not be used after it.
                statement.release();
            }
        }, continuation);
    }

    @Override
    public Object getBookings(Continuation<? super List<Booking>> continuation) {
        // Ordered by index_in_response, the rowIndex each booking was stored with, so rows stored
        // with indices 2, 0, 1 come back as 0, 1, 2 whatever the insert order. Ties have no set
        // order.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `bookings` ORDER BY `index_in_response`", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> {
            try (Cursor cursor = DBUtil.query(database, statement, false, null)) {
                // getCount presizes the list. An empty table yields an empty list, not null.
                List<Booking> bookings = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    bookings.add(read(cursor));
                }
                return bookings;
            } finally {
                statement.release();
            }
        }, continuation);
    }

    @Override
    public Object getBooking(final int id, Continuation<? super Booking> continuation) {
        // With no matching row, moveToFirst fails and the suspend call returns null.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `bookings` WHERE `id` = ? LIMIT 1", 1);
        statement.bindLong(1, id);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> {
            try (Cursor cursor = DBUtil.query(database, statement, false, null)) {
                return cursor.moveToFirst() ? read(cursor) : null;
            } finally {
                statement.release();
            }
        }, continuation);
    }

    @Override
    public Object clearBookings(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The DELETE has no WHERE, so it empties the whole table inside one transaction.
            SupportSQLiteStatement statement = database.compileStatement("DELETE FROM `bookings`");
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    /**
     * Rebuilds a Booking from the cursor's current row, finding each column by name. The order of
     * SELECT * doesn't matter, but a missing column makes getColumnIndexOrThrow throw
     * IllegalArgumentException.
     */
    private static Booking read(Cursor cursor) {
        Integer cityId = integer(cursor, "shop_city_id");
        String cityName = string(cursor, "shop_city_name");
        String cityTimezone = string(cursor, "shop_city_timezone");
        // A city is built if any of its three columns is non-NULL. A city stored with all three
        // fields null reads back as no city.
        BookingCity bookingCity = cityId == null && cityName == null && cityTimezone == null ? null
                : new BookingCity(cityId, cityName, cityTimezone);
        Integer shopId = integer(cursor, "shop_id");
        String shopName = string(cursor, "shop_name");
        String shopAddress = string(cursor, "shop_address");
        String shopLogo = string(cursor, "shop_thumb_logo_url");
        // The shop is null only when its four columns are NULL and no city was built. A row with
        // only shop_city_id set still yields a shop holding that city.
        BookingShop shop = shopId == null && shopName == null && shopAddress == null && shopLogo == null && bookingCity == null
                ? null : new BookingShop(shopId, shopName, bookingCity, shopAddress, shopLogo);
        // id is read as a plain int. The nullable columns go through integer, flag and string,
        // which keep SQL NULL as null.
        Booking booking = new Booking(cursor.getInt(cursor.getColumnIndexOrThrow("id")), string(cursor, "status"),
                string(cursor, "datetime_from"), string(cursor, "datetime_to"), integer(cursor, "tables_count"),
                flag(cursor, "is_single_table"), integer(cursor, "guests_count"), integer(cursor, "child_guests_count"),
                flag(cursor, "is_pre_order_exists"), flag(cursor, "is_smoking_place_needs"), string(cursor, "comment"), shop);
        // rowIndex is not a constructor argument, so it is set afterwards, the same way bind
        // writes it.
        booking.setRowIndex(cursor.getInt(cursor.getColumnIndexOrThrow("index_in_response")));
        return booking;
    }

    /**
     * Checks isNull first, so SQL NULL comes back as null rather than a number.
     */
    private static Integer integer(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    /**
     * Any nonzero value reads as true, 0 as false and NULL as null.
     */
    private static Boolean flag(Cursor cursor, String column) {
        Integer value = integer(cursor, column);
        return value == null ? null : value != 0;
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
