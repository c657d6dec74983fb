package ua.com.wl.dlp.data.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.shop.dao.CatalogDao;
import app.shop.dao.CityDao;
import app.shop.dao.CityShopDao;
import app.shop.dao.NotificationDao;
import app.shop.dao.OfferDao;
import app.shop.dao.OrderHistoryDao;
import app.shop.dao.ShopDao;
import e2.a_2;

public abstract class UployalDatabase extends RoomDatabase {

    public abstract OfferDao getShopDao();

    public abstract CityDao getOfferDao();

    public abstract CityShopDao getOrderDao();

    public abstract NotificationDao getCartDao();

    public abstract CatalogDao getCouponDao();

    public abstract OrderHistoryDao getPreOrderDao();

    public abstract ShopDao getChargeDao();

    public static final a_2 MIGRATION_10_11 = new a_2(10, 11) {
        @Override
        public final void a(FrameworkSQLiteDatabase database) {
            String sql = "ALTER TABLE shops \n" +
                    "                    ADD COLUMN distance VARCHAR (255)\n" +
                    "                    ";
            database.A(sql);
        }
    };

    public static final a_2 MIGRATION_11_12 = new a_2(11, 12) {
        @Override
        public final void a(FrameworkSQLiteDatabase database) {
            String sql = "ALTER TABLE orders \n" +
                    "                    ADD COLUMN rs_change_in_bonuses INTEGER\n" +
                    "                    ";
            database.A(sql);

            sql = "ALTER TABLE orders \n" +
                    "                    ADD COLUMN rs_change_in_money TEXT\n" +
                    "                    ";
            database.A(sql);
        }
    };

    public static final a_2 MIGRATION_12_13 = new a_2(12, 13) {
        @Override
        public final void a(FrameworkSQLiteDatabase database) {
            String sql = "ALTER TABLE offers \n" +
                    "                    ADD COLUMN is_weight INTEGER DEFAULT 0\n" +
                    "                    ";
            database.A(sql);

            sql = "ALTER TABLE offers \n" +
                    "                    ADD COLUMN weight_unit REAL\n" +
                    "                    ";
            database.A(sql);
        }
    };

    public static final a_2 MIGRATION_13_14 = new a_2(13, 14) {
        @Override
        public final void a(FrameworkSQLiteDatabase database) {
            String sql = "ALTER TABLE cart \n" +
                    "                    ADD COLUMN order_counter_weight REAL\n" +
                    "                    ";
            database.A(sql);
        }
    };

    public static final a_2 MIGRATION_14_15 = new a_2(14, 15) {
        @Override
        public final void a(FrameworkSQLiteDatabase database) {
            String sql = "ALTER TABLE offers \n" +
                    "                    ADD COLUMN pre_order_counter_weight REAL\n" +
                    "                    ";
            database.A(sql);
        }
    };

    public static final Companion companion = new Companion();

    public static volatile UployalDatabase instance;

    public static final class Companion {

    }
}
