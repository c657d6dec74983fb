/*
 * Declares a Room database whose abstract accessors return DAO types, plus Migration objects that
 * move the on-disk schema from version 10 to 15, one step each, by adding columns through execSQL.
 * In SQLite, rows already stored take NULL in an added column, or the column's DEFAULT if it has
 * one. The static instance field and INSTANCE_LOCK hold one shared database object and a monitor
 * to guard its creation.
 */
package ua.com.wl.dlp.data.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.shop.dao.CatalogDao;
import app.shop.dao.ChainDao;
import app.shop.dao.CityDao;
import app.shop.dao.CityShopDao;
import app.shop.dao.NotificationDao;
import app.shop.dao.OfferDao;
import app.shop.dao.OrderHistoryDao;
import dao.ShopDao;

public abstract class UployalDatabase extends RoomDatabase {

    /**
     * Abstract, so a concrete subclass supplies the DAO that each accessor returns.
     */
    public abstract OfferDao getShopDao();

    public abstract CityDao getOfferDao();

    public abstract CityShopDao getOrderDao();

    public abstract NotificationDao getCartDao();

    public abstract CatalogDao getCouponDao();

    public abstract OrderHistoryDao getPreOrderDao();

    public abstract ShopDao getChargeDao();

    public abstract ChainDao getBookingDao();

    /**
     * Covers only the 10 to 11 step; ADD COLUMN fails on a table that already has the column, so
     * this must not run twice.
     */
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            String sql = "ALTER TABLE shops \n" +
                    "                    ADD COLUMN distance VARCHAR (255)\n" +
                    "                    ";
            database.execSQL(sql);
        }
    };

    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // SQLite's ALTER TABLE adds one column per statement, so the two order columns need
            // two execSQL calls.
            String sql = "ALTER TABLE orders \n" +
                    "                    ADD COLUMN rs_change_in_bonuses INTEGER\n" +
                    "                    ";
            database.execSQL(sql);

            sql = "ALTER TABLE orders \n" +
                    "                    ADD COLUMN rs_change_in_money TEXT\n" +
                    "                    ";
            database.execSQL(sql);
        }
    };

    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // DEFAULT 0 makes existing offers read is_weight as 0 rather than NULL; weight_unit
            // below has no default and stays NULL.
            String sql = "ALTER TABLE offers \n" +
                    "                    ADD COLUMN is_weight INTEGER DEFAULT 0\n" +
                    "                    ";
            database.execSQL(sql);

            sql = "ALTER TABLE offers \n" +
                    "                    ADD COLUMN weight_unit REAL\n" +
                    "                    ";
            database.execSQL(sql);
        }
    };

    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            String sql = "ALTER TABLE cart \n" +
                    "                    ADD COLUMN order_counter_weight REAL\n" +
                    "                    ";
            database.execSQL(sql);
        }
    };

    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            String sql = "ALTER TABLE offers \n" +
                    "                    ADD COLUMN pre_order_counter_weight REAL\n" +
                    "                    ";
            database.execSQL(sql);
        }
    };

    public static final Companion companion = new Companion();

    /**
     * Volatile, so a database stored here by one thread is visible to reads on other threads
     * without taking INSTANCE_LOCK.
     */
    public static volatile UployalDatabase instance;

    public static final Object INSTANCE_LOCK = new Object();

    public static final class Companion {

    }
}
