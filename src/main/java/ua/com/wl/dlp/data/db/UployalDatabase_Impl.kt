/*
 * Keeps a local SQLite store of sixteen tables (ranks, profile, notifications, cities, chains,
 * shops and their links, offers, cart, orders, bookings and five offer-position lists) and hands
 * out DAO objects bound to it. createOpenHelper builds a RoomOpenHelper whose delegate does the
 * work on each open: it creates or drops the tables, checks the live schema against expected
 * TableInfo descriptions, turns foreign keys on and starts invalidation tracking. The same table
 * list is repeated in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker
 * and clearAllTables, and must stay in step with the identity hash written to room_master_table.
 * Each DAO is built lazily on first request and then shared.
 */
package ua.com.wl.dlp.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import app.shop.dao.ChainDao as BookingDao
import app.shop.dao.BookingDaoImpl
import app.shop.dao.OfferDao as CartDao
import app.shop.dao.CartDaoImpl
import app.shop.dao.CityDao
import app.shop.dao.CityDaoImpl
import dao.ShopDao as CityChainDao
import dao.ShopDaoImpl as CityChainDaoImpl
import app.shop.dao.NotificationDao
import app.shop.dao.NotificationsDaoImpl as NotificationDaoImpl
import app.shop.dao.OrderHistoryDao as OrderDao
import app.shop.dao.OrderDaoImpl
import app.shop.dao.CityShopDao as ProfileDao
import app.shop.dao.ProfileRankDao as ProfileDaoImpl
import app.shop.dao.CatalogDao as PromoDao
import app.shop.dao.OfferDaoImpl as PromoDaoImpl

/**
 * Subclass of UployalDatabase that supplies what RoomDatabase asks of it: the open helper, the
 * invalidation tracker, a full wipe, type-converter and auto-migration metadata, and the DAO
 * getters. The eight DAO fields hold nothing until a getter first reads them, so creating this
 * object opens no connection and builds no DAO.
 */
class UployalDatabase_Impl : UployalDatabase() {
    /**
     * Kotlin's lazy defaults to synchronized initialisation, so concurrent first calls still build
     * only one ProfileDaoImpl, and every later read returns that same instance bound to this
     * database. getOrderDao is the getter that reads this field.
     */
    private val _profileDao: Lazy<ProfileDaoImpl> = lazy {
        ProfileDaoImpl(this@UployalDatabase_Impl)
    }
    /**
     * Built once on first use, like the other DAO fields; getCartDao returns this
     * NotificationDaoImpl under the NotificationDao type.
     */
    private val _notificationDao: Lazy<NotificationDaoImpl> = lazy {
        NotificationDaoImpl(this@UployalDatabase_Impl)
    }
    /**
     * Holds the CityChainDaoImpl that getChargeDao returns under the CityChainDao type; it is
     * constructed on the first call and reused afterwards.
     */
    private val _cityChainDao: Lazy<CityChainDaoImpl> = lazy {
        CityChainDaoImpl(this@UployalDatabase_Impl)
    }
    /**
     * Holds the single PromoDaoImpl handed out by getCouponDao as a PromoDao; nothing is built
     * until that getter first runs.
     */
    private val _promoDao: Lazy<PromoDaoImpl> = lazy {
        PromoDaoImpl(this@UployalDatabase_Impl)
    }
    /**
     * Holds the BookingDaoImpl that getBookingDao returns as a BookingDao, created on the first
     * call.
     */
    private val _bookingDao: Lazy<BookingDaoImpl> = lazy {
        BookingDaoImpl(this@UployalDatabase_Impl)
    }
    /**
     * Holds the OrderDaoImpl that getPreOrderDao returns under the OrderDao type, built once on
     * first use.
     */
    private val _orderDao: Lazy<OrderDaoImpl> = lazy {
        OrderDaoImpl(this@UployalDatabase_Impl)
    }
    /**
     * Holds the CartDaoImpl that getShopDao returns as a CartDao; like the other fields it is tied
     * to this database instance for its whole life.
     */
    private val _cartDao: Lazy<CartDaoImpl> = lazy {
        CartDaoImpl(this@UployalDatabase_Impl)
    }
    /**
     * Holds the CityDaoImpl that getOfferDao returns as a CityDao, created lazily on the first
     * call.
     */
    private val _cityDao: Lazy<CityDaoImpl> = lazy {
        CityDaoImpl(this@UployalDatabase_Impl)
    }
    /**
     * RoomDatabase calls this once during setup with the builder's configuration. It wraps the
     * delegate below in a RoomOpenHelper, puts that in as the SQLite callback, and lets the
     * configured factory build the helper. No connection is opened here; the delegate methods run
     * later, when a readable or writable database is first requested.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate is given 31 as its schema version. On a lower on-disk version,
        // RoomOpenHelper runs the matching migrations from config between onPreMigrate and
        // onPostMigrate, then calls onValidateSchema. If no migration path exists and destructive
        // fallback is allowed, it calls dropAllTables and then createAllTables. The first hash
        // string passed after the delegate must equal the value inserted into room_master_table,
        // or the identity check on open throws.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
                object : RoomOpenHelper.Delegate(31) {
            // Runs on a brand-new database and again after dropAllTables. IF NOT EXISTS turns each
            // statement into a no-op when the table is already there. Parent tables (cities,
            // chains, shops, offers) are created before the tables that reference them, although
            // SQLite does not resolve foreign-key targets until rows are written. Every column
            // type and NOT NULL flag here must match what onValidateSchema expects, or validation
            // fails right after creation.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // uuid is the only NOT NULL column and is the whole primary key; id and pid are
                // ordinary nullable columns. Each next-rank criterion is stored as a
                // current/required pair of columns. The spent_money pair is TEXT while every other
                // pair is INTEGER, and the expected TableInfo later mirrors that exactly.
                db.execSQL("CREATE TABLE IF NOT EXISTS `rank` (`uuid` INTEGER NOT NULL, `id` INTEGER, `pid` INTEGER, `name` TEXT, `about` TEXT, `thumb_icon` TEXT, `color` TEXT, `is_next_rank` INTEGER, `is_current_rank` INTEGER, `is_previous_rank` INTEGER, `is_reached` INTEGER, `permissions_cash_back_percentage` INTEGER, `permissions_is_booking_allowed` INTEGER, `permissions_is_pre_order_allowed` INTEGER, `permissions_is_offer_view_allowed` INTEGER, `permissions_is_offer_sharing_allowed` INTEGER, `permissions_is_article_sharing_allowed` INTEGER, `next_rank_criteria_days_registered_current_value` INTEGER, `next_rank_criteria_days_registered_required_value` INTEGER, `next_rank_criteria_profile_data_filled_current_value` INTEGER, `next_rank_criteria_profile_data_filled_required_value` INTEGER, `next_rank_criteria_sharing_count_current_value` INTEGER, `next_rank_criteria_sharing_count_required_value` INTEGER, `next_rank_criteria_comments_count_current_value` INTEGER, `next_rank_criteria_comments_count_required_value` INTEGER, `next_rank_criteria_referral_count_current_value` INTEGER, `next_rank_criteria_referral_count_required_value` INTEGER, `next_rank_criteria_payments_count_current_value` INTEGER, `next_rank_criteria_payments_count_required_value` INTEGER, `next_rank_criteria_spent_money_current_value` TEXT, `next_rank_criteria_spent_money_required_value` TEXT, `next_rank_criteria_spent_bonuses_current_value` INTEGER, `next_rank_criteria_spent_bonuses_required_value` INTEGER, `next_rank_criteria_collected_bonuses_current_value` INTEGER, `next_rank_criteria_collected_bonuses_required_value` INTEGER, `next_rank_criteria_collected_cash_back_current_value` INTEGER, `next_rank_criteria_collected_cash_back_required_value` INTEGER, PRIMARY KEY(`uuid`))")
                // A single uuid primary key, with every other field nullable. money_balance is
                // TEXT and bonuses_balance is INTEGER. city_id is plain data with no foreign key
                // to cities, so deleting a city leaves profile rows untouched.
                db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`uuid` INTEGER NOT NULL, `is_blocked` INTEGER, `first_name` TEXT, `patronymic` TEXT, `family_name` TEXT, `email` TEXT, `phone` TEXT, `city_id` INTEGER, `city_name` TEXT, `address` TEXT, `birth_date` TEXT, `gender` TEXT, `is_married` INTEGER, `comment` TEXT, `language` TEXT, `timezone` TEXT, `money_balance` TEXT, `bonuses_balance` INTEGER, `qr_code` TEXT, `invite_code` TEXT, `referral_code` TEXT, `unread_notification_count` INTEGER, PRIMARY KEY(`uuid`))")
                // id is a NOT NULL INTEGER primary key without AUTOINCREMENT, so each insert must
                // supply it. index_in_response is also NOT NULL, so every row must carry its
                // position. The data_ columns sit beside the top-level title, body and sound
                // columns as separate nullable fields.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `type` TEXT, `object_id` INTEGER, `object_content_type_id` INTEGER, `title` TEXT, `title_loc_key` TEXT, `title_loc_args` TEXT, `body` TEXT, `body_loc_key` TEXT, `body_loc_args` TEXT, `sound` TEXT, `image_url` TEXT, `click_action` TEXT, `is_read` INTEGER, `created_at` TEXT, `read_at` TEXT, `index_in_response` INTEGER NOT NULL, `data_type` TEXT, `data_badge` TEXT, `data_sound` TEXT, `data_click_action` TEXT, `data_target_object_id` INTEGER, PRIMARY KEY(`id`))")
                // The only table whose every column is NOT NULL, so a city row without a name is
                // rejected. It is a foreign-key parent of cities_chains_shops; deleting a city
                // cascades to the link rows that point at it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_native` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // is_current and index_in_response are NOT NULL; everything else, including name,
                // may be NULL. Deleting a chain cascades to cities_chains_shops rows whose
                // chain_id matches it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chains` (`id` INTEGER NOT NULL, `name` TEXT, `about` TEXT, `thumb_image_url` TEXT, `thumb_photo_url` TEXT, `thumb_photo_urls` TEXT, `is_exist_available_shops` INTEGER, `is_current` INTEGER NOT NULL, `index_in_response` INTEGER NOT NULL, `contact_phone` TEXT, `contact_home_page_url` TEXT, `contact_facebook_page_url` TEXT, `contact_instagram_page_url` TEXT, PRIMARY KEY(`id`))")
                // The widest table: flattened permission, payment-option, delivery-time,
                // reservation, booking-parameter and pre-order-parameter fields. Only id,
                // is_current and index_in_response are NOT NULL. distance is REAL, while
                // location_lat and location_lng are TEXT. With foreign keys on, deleting a shop
                // cascades to its cities_chains_shops row and its cart rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shops` (`id` INTEGER NOT NULL, `name` TEXT, `about` TEXT, `address` TEXT, `schedule` TEXT, `is_pending` INTEGER, `thumb_logo_url` TEXT, `thumb_photo_url` TEXT, `thumb_photo_urls` TEXT, `services` TEXT, `distance` REAL, `is_current` INTEGER NOT NULL, `index_in_response` INTEGER NOT NULL, `location_lat` TEXT, `location_lng` TEXT, `contact_phone` TEXT, `contact_home_page_url` TEXT, `contact_facebook_page_url` TEXT, `contact_instagram_page_url` TEXT, `permission_cash_back` INTEGER, `permission_is_booking_allowed` INTEGER, `permission_is_pre_order_allowed` INTEGER, `permission_is_delivery_allowed` INTEGER, `permission_is_takeaway_allowed` INTEGER, `permission_is_in_place_allowed` INTEGER, `permission_is_online_payment_available` INTEGER, `permission_pre_order_delivery_minimal_amount` TEXT, `permission_pre_order_delivery_possible_prices` TEXT, `permission_pre_order_available_work_schedule` TEXT, `permission_reservation_work_schedule` TEXT, `permission_reward_receipt` INTEGER, `permission_reward_regular` INTEGER, `permission_happy_hours` INTEGER, `permission_pre_order_payment_options_option_in_place_by_cash` INTEGER, `permission_pre_order_payment_options_option_in_place_by_card` INTEGER, `permission_pre_order_payment_options_option_in_place_online` INTEGER, `permission_pre_order_payment_options_option_in_delivery_by_cash` INTEGER, `permission_pre_order_payment_options_option_in_delivery_by_card` INTEGER, `permission_pre_order_payment_options_option_in_delivery_online` INTEGER, `permission_pre_order_payment_options_option_in_takeaway_by_cash` INTEGER, `permission_pre_order_payment_options_option_in_takeaway_by_card` INTEGER, `permission_pre_order_payment_options_option_in_takeaway_online` INTEGER, `permission_pre_order_delivery_options_option_time_in_place_expected_readiness` INTEGER, `permission_pre_order_delivery_options_option_time_in_place_days_ahead` INTEGER, `permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness` INTEGER, `permission_pre_order_delivery_options_option_time_in_delivery_days_ahead` INTEGER, `permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness` INTEGER, `permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead` INTEGER, `permission_reservation_configuration_min_guests_count` INTEGER, `permission_reservation_configuration_max_guests_count` INTEGER, `permission_reservation_configuration_min_reservation_time` INTEGER, `permission_reservation_configuration_fully_reserved` INTEGER, `booking_param_date` TEXT, `booking_param_time_from` TEXT, `booking_param_time_to` TEXT, `booking_param_reserve_one_table` INTEGER, `booking_param_guests_count` TEXT, `booking_param_child_guests_count` TEXT, `booking_param_pre_order_flag` INTEGER, `booking_param_smoking_place_flag` INTEGER, `booking_param_comment` TEXT, `pre_order_param_date` TEXT, `pre_order_param_time` TEXT, `pre_order_param_comment` TEXT, `pre_order_param_delivery_type` TEXT, `pre_order_param_street_name` TEXT, `pre_order_param_house_number` TEXT, `pre_order_param_house_entrance` TEXT, `pre_order_param_intercom_code` TEXT, `pre_order_param_floor_number` TEXT, `pre_order_param_office_number` TEXT, `pre_order_param_table_number` TEXT, `pre_order_param_persons_count` TEXT, `pre_order_param_payment_method` TEXT, `pre_order_param_use_bonuses` INTEGER, `pre_order_param_bonuses_amount` TEXT, `pre_order_param_payment_banknote` TEXT, `pre_order_param_operator_callback` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `cities_chains_shops` (`shop_id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `chain_id` INTEGER, `is_pending_shop` INTEGER NOT NULL, `is_current_shop` INTEGER NOT NULL, `is_current_chain` INTEGER, PRIMARY KEY(`shop_id`), FOREIGN KEY(`city_id`) REFERENCES `cities`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`shop_id`) REFERENCES `shops`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chain_id`) REFERENCES `chains`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // pre_order_counter and pre_order_counter_weight are NOT NULL, so inserts must
                // give both. weight_unit and the counter weight are REAL, and money fields such as
                // variant_product_price are TEXT. Deleting an offer cascades to cart and to all
                // five indices_in_* tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `offers` (`id` INTEGER NOT NULL, `name` TEXT, `about` TEXT, `image_url` TEXT, `thumb_image_url` TEXT, `outcome` TEXT, `ingredients` TEXT, `description` TEXT, `pub_start_date` TEXT, `pub_final_date` TEXT, `is_novelty` INTEGER, `is_favourite` INTEGER, `is_price_hidden` INTEGER, `amount_per_view` TEXT, `is_bonuses_per_view_available` INTEGER, `is_bonuses_per_view_collected` INTEGER, `is_weight` INTEGER, `weight_unit` REAL, `pre_order_counter` INTEGER NOT NULL, `pre_order_counter_weight` REAL NOT NULL, `novelty_date_range_lower` TEXT, `novelty_date_range_upper` TEXT, `variant_id` INTEGER, `variant_type` TEXT, `variant_discount_price` TEXT, `variant_product_name` TEXT, `variant_product_price` TEXT, `variant_product_img_url` TEXT, `variant_trade_item_price_in_money` TEXT, `variant_trade_item_price_in_bonuses` INTEGER, `variant_trade_item_cash_back_percentage` INTEGER, `variant_product_category_id` INTEGER, `variant_product_category_parent_id` INTEGER, `variant_product_category_name` TEXT, `promotions_is_exists` INTEGER, `promotions_discount_promotion_id` INTEGER, `promotions_discount_promotion_type` TEXT, `promotions_discount_promotion_name` TEXT, `promotions_discount_promotion_percent` TEXT, `promotions_discount_promotion_criteria_receipt_total_price` TEXT, `promotions_discount_promotion_criteria_dates_range_lower` TEXT, `promotions_discount_promotion_criteria_dates_range_upper` TEXT, `promotions_cash_back_promotion_id` INTEGER, `promotions_cash_back_promotion_type` TEXT, `promotions_cash_back_promotion_name` TEXT, `promotions_cash_back_promotion_percent` TEXT, `promotions_cash_back_promotion_criteria_receipt_total_price` TEXT, `promotions_cash_back_promotion_criteria_dates_range_lower` TEXT, `promotions_cash_back_promotion_criteria_dates_range_upper` TEXT, `permission_is_pre_order_allowed` INTEGER, `permission_is_delivery_allowed` INTEGER, PRIMARY KEY(`id`))")
                // The composite primary key (shop_id, offer_id) allows one row per offer per shop;
                // a second row with the same pair breaks the key. order_counter is NOT NULL and
                // order_counter_weight is nullable REAL. Each row disappears when either its shop
                // or its offer is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`shop_id` INTEGER NOT NULL, `offer_id` INTEGER NOT NULL, `order_counter` INTEGER NOT NULL, `order_counter_weight` REAL, PRIMARY KEY(`shop_id`, `offer_id`), FOREIGN KEY(`shop_id`) REFERENCES `shops`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`offer_id`) REFERENCES `offers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Shop and staff details are copied into shop_ and staff_ columns with no foreign
                // key, so order rows survive deletion of the shop they name. index_in_response is
                // NOT NULL, like the other list tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `opened_at` TEXT, `closed_at` TEXT, `money_cash_back` TEXT, `bonuses_cash_back` INTEGER, `comment` TEXT, `promotions` TEXT, `index_in_response` INTEGER NOT NULL, `rate_value` INTEGER, `rate_comment` TEXT, `shop_id` INTEGER, `shop_name` TEXT, `shop_address` TEXT, `shop_thumb_logo_url` TEXT, `staff_id` INTEGER, `staff_full_name` TEXT, `rs_order_id` TEXT, `rs_price_in_money` TEXT, `rs_price_in_bonuses` INTEGER, `rs_change_in_bonuses` INTEGER, `rs_change_in_money` TEXT, `receipt_total_price_in_money` TEXT, `receipt_total_price_in_bonuses` INTEGER, `receipt_total_price_in_bonuses_money` TEXT, `receipt_total_price` TEXT, `receipt_discount_total_price` TEXT, `receipt_order_trade_items` TEXT, `receipt_order_product_items` TEXT, PRIMARY KEY(`id`))")
                // Like orders, the booked shop and its city are stored inline (shop_city_*
                // columns) with no foreign keys. Deleting shops or cities therefore leaves
                // bookings in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bookings` (`id` INTEGER NOT NULL, `status` TEXT, `datetime_from` TEXT, `datetime_to` TEXT, `tables_count` INTEGER, `is_single_table` INTEGER, `guests_count` INTEGER, `child_guests_count` INTEGER, `is_pre_order_exists` INTEGER, `is_smoking_place_needs` INTEGER, `comment` TEXT, `index_in_response` INTEGER NOT NULL, `shop_id` INTEGER, `shop_name` TEXT, `shop_address` TEXT, `shop_thumb_logo_url` TEXT, `shop_city_id` INTEGER, `shop_city_name` TEXT, `shop_city_timezone` TEXT, PRIMARY KEY(`id`))")
                // Has its own id key, and offer_id and rubric_id are not unique together, so one
                // offer can hold a position in several rubrics and the table cannot stop duplicate
                // pairs. Rows cascade away with their offer.
                db.execSQL("CREATE TABLE IF NOT EXISTS `indices_in_rubric` (`id` INTEGER NOT NULL, `offer_id` INTEGER NOT NULL, `rubric_id` INTEGER NOT NULL, `index_in_response` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`offer_id`) REFERENCES `offers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // offer_id is the primary key, so an offer appears at most once in the search
                // list, with index_in_response as its position. Inserting the same offer again
                // conflicts on the key. Rows vanish when their offer is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `indices_in_search` (`offer_id` INTEGER NOT NULL, `index_in_response` INTEGER NOT NULL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`offer_id`) REFERENCES `offers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Same one-position-per-offer shape as indices_in_search, kept separate so the
                // promos ordering can be replaced without touching other lists.
                db.execSQL("CREATE TABLE IF NOT EXISTS `indices_in_promos` (`offer_id` INTEGER NOT NULL, `index_in_response` INTEGER NOT NULL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`offer_id`) REFERENCES `offers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // One position per offer in the novelties list, cascading from offers like the
                // other position tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `indices_in_novelties` (`offer_id` INTEGER NOT NULL, `index_in_response` INTEGER NOT NULL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`offer_id`) REFERENCES `offers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // One position per offer in the favourites list, cascading from offers like the
                // other position tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `indices_in_favourites` (`offer_id` INTEGER NOT NULL, `index_in_response` INTEGER NOT NULL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`offer_id`) REFERENCES `offers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Room reads this table on open to compare the stored identity hash with the one
                // it was built with. It is not dropped by dropAllTables and not listed in
                // createInvalidationTracker, so observers never see changes to it.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed id keeps exactly one row, so running
                // createAllTables again overwrites the hash instead of adding rows. The stored
                // string must equal the identity hash passed to RoomOpenHelper below; if it
                // differs, the identity check on open throws.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '406c83d35b0dad00dcf6bba1ec00d65d')")
            }

            // Used when a destructive migration is chosen: it drops all sixteen tables from
            // createAllTables and keeps room_master_table, whose row createAllTables then
            // overwrites. Only after every drop does it notify each registered callback through
            // onDestructiveMigration. Any table added to createAllTables must also be added here,
            // or it survives the rebuild with its old shape.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `rank`")
                db.execSQL("DROP TABLE IF EXISTS `profile`")
                db.execSQL("DROP TABLE IF EXISTS `notifications`")
                db.execSQL("DROP TABLE IF EXISTS `cities`")
                db.execSQL("DROP TABLE IF EXISTS `chains`")
                db.execSQL("DROP TABLE IF EXISTS `shops`")
                db.execSQL("DROP TABLE IF EXISTS `cities_chains_shops`")
                db.execSQL("DROP TABLE IF EXISTS `offers`")
                db.execSQL("DROP TABLE IF EXISTS `cart`")
                db.execSQL("DROP TABLE IF EXISTS `orders`")
                db.execSQL("DROP TABLE IF EXISTS `bookings`")
                db.execSQL("DROP TABLE IF EXISTS `indices_in_rubric`")
                db.execSQL("DROP TABLE IF EXISTS `indices_in_search`")
                db.execSQL("DROP TABLE IF EXISTS `indices_in_promos`")
                db.execSQL("DROP TABLE IF EXISTS `indices_in_novelties`")
                db.execSQL("DROP TABLE IF EXISTS `indices_in_favourites`")
                // mCallbacks is the callback list from the builder and is null when none were
                // added. Copying it to a local keeps the null check and the loop working on the
                // same list.
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks[_i].onDestructiveMigration(db)
                    }
                }
            }

            // Runs after createAllTables on a fresh file. It only forwards to the registered
            // callbacks and writes no data itself, so any initial rows must come from a callback's
            // onCreate.
            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks[_i].onCreate(db)
                    }
                }
            }

            // Runs on every open after creation or migration has finished. The order matters:
            // first the connection is recorded, then foreign keys are turned on, then invalidation
            // tracking starts, and only then do the user callbacks run. Callbacks therefore see
            // cascades enforced and their writes tracked.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                // Initialises the InvalidationTracker from createInvalidationTracker on this
                // connection, so later writes to the sixteen listed tables can notify observers.
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks[_i].onOpen(db)
                    }
                }
            }

            // Intentionally empty: nothing runs before the supplied migrations.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
            }

            // Called after the migrations and schema validation succeed.
            override fun onPostMigrate(db: SupportSQLiteDatabase) {
                // Removes the triggers Room uses to keep FTS tables in sync.
                // createInvalidationTracker lists no shadow tables, so this schema declares no FTS
                // tables for such triggers to serve.
                dropFtsSyncTriggers(db)
            }

            // Builds the expected description of each table in a fixed order (rank, profile,
            // notifications, cities, chains, shops, cities_chains_shops, offers, cart, orders,
            // bookings, then the five indices tables). Each one is compared with TableInfo.read of
            // the live table, and the method returns a failed result at the first mismatch, so
            // later tables go unchecked. For example, a notifications table whose
            // index_in_response allowed NULL would fail there and leave cities onward unexamined.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Expected columns keyed by name. The 37 capacity equals the number of rank
                // columns put below; it only avoids rehashing and does not affect the comparison.
                // Each Column takes name, declared type, not-null flag, primary-key position (0
                // means outside the key), default value (none here) and a marker that it comes
                // from the entity.
                val _columnsRank: HashMap<String, TableInfo.Column> = HashMap(37)
                // NOT NULL with key position 1, matching PRIMARY KEY(`uuid`). Changing either flag
                // on only one side makes rank fail validation.
                _columnsRank.put("uuid",
                        TableInfo.Column("uuid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                // Position 0 keeps id out of the primary key. Despite its name it is nullable
                // here, exactly as in the CREATE statement.
                _columnsRank.put("id",
                        TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("pid",
                        TableInfo.Column("pid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("about", TableInfo.Column("about", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("thumb_icon", TableInfo.Column("thumb_icon", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("color", TableInfo.Column("color", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("is_next_rank",
                        TableInfo.Column("is_next_rank", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("is_current_rank",
                        TableInfo.Column("is_current_rank", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("is_previous_rank",
                        TableInfo.Column("is_previous_rank", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("is_reached",
                        TableInfo.Column("is_reached", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("permissions_cash_back_percentage",
                        TableInfo.Column("permissions_cash_back_percentage", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("permissions_is_booking_allowed",
                        TableInfo.Column("permissions_is_booking_allowed", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("permissions_is_pre_order_allowed",
                        TableInfo.Column("permissions_is_pre_order_allowed", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("permissions_is_offer_view_allowed",
                        TableInfo.Column("permissions_is_offer_view_allowed", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("permissions_is_offer_sharing_allowed",
                        TableInfo.Column("permissions_is_offer_sharing_allowed", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("permissions_is_article_sharing_allowed",
                        TableInfo.Column("permissions_is_article_sharing_allowed", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_days_registered_current_value",
                        TableInfo.Column("next_rank_criteria_days_registered_current_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_days_registered_required_value",
                        TableInfo.Column("next_rank_criteria_days_registered_required_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_profile_data_filled_current_value",
                        TableInfo.Column("next_rank_criteria_profile_data_filled_current_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_profile_data_filled_required_value",
                        TableInfo.Column("next_rank_criteria_profile_data_filled_required_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_sharing_count_current_value",
                        TableInfo.Column("next_rank_criteria_sharing_count_current_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_sharing_count_required_value",
                        TableInfo.Column("next_rank_criteria_sharing_count_required_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_comments_count_current_value",
                        TableInfo.Column("next_rank_criteria_comments_count_current_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_comments_count_required_value",
                        TableInfo.Column("next_rank_criteria_comments_count_required_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_referral_count_current_value",
                        TableInfo.Column("next_rank_criteria_referral_count_current_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_referral_count_required_value",
                        TableInfo.Column("next_rank_criteria_referral_count_required_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_payments_count_current_value",
                        TableInfo.Column("next_rank_criteria_payments_count_current_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_payments_count_required_value",
                        TableInfo.Column("next_rank_criteria_payments_count_required_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // This current/required pair is TEXT, unlike the INTEGER pairs around it; the live
                // columns must carry the same types or equality fails.
                _columnsRank.put("next_rank_criteria_spent_money_current_value",
                        TableInfo.Column("next_rank_criteria_spent_money_current_value", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_spent_money_required_value",
                        TableInfo.Column("next_rank_criteria_spent_money_required_value", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_spent_bonuses_current_value",
                        TableInfo.Column("next_rank_criteria_spent_bonuses_current_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_spent_bonuses_required_value",
                        TableInfo.Column("next_rank_criteria_spent_bonuses_required_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_collected_bonuses_current_value",
                        TableInfo.Column("next_rank_criteria_collected_bonuses_current_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_collected_bonuses_required_value",
                        TableInfo.Column("next_rank_criteria_collected_bonuses_required_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_collected_cash_back_current_value",
                        TableInfo.Column("next_rank_criteria_collected_cash_back_current_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRank.put("next_rank_criteria_collected_cash_back_required_value",
                        TableInfo.Column("next_rank_criteria_collected_cash_back_required_value",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Empty sets mean rank must have no foreign keys and no indices in the live table.
                // The same pattern recurs for every table without references.
                val _foreignKeysRank: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesRank: HashSet<TableInfo.Index> = HashSet(0)
                val _infoRank: TableInfo = TableInfo("rank", _columnsRank, _foreignKeysRank,
                        _indicesRank)
                // Reads the existing table's columns, foreign keys and indices from the open
                // database. A missing table yields a description with no columns, which cannot
                // equal the expected one, so the failure is reported here.
                val _existingRank: TableInfo = TableInfo.read(db, "rank")
                // On mismatch the message names the table, then the entity class in parentheses,
                // then the expected and found descriptions. RoomOpenHelper puts this text in the
                // exception it throws when it rejects the database.
                if (!_infoRank.equals(_existingRank)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "rank(ua.com.wl.dlp.data.db.entities.consumer.rank.Rank).\n"
                                    + " Expected:\n" + _infoRank + "\n"
                                    + " Found:\n" + _existingRank)
                }
                // Twenty-two expected profile columns, matching the CREATE statement, with uuid as
                // the only key and only NOT NULL column.
                val _columnsProfile: HashMap<String, TableInfo.Column> = HashMap(22)
                _columnsProfile.put("uuid",
                        TableInfo.Column("uuid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("is_blocked",
                        TableInfo.Column("is_blocked", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("patronymic", TableInfo.Column("patronymic", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("family_name", TableInfo.Column("family_name", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("city_id", TableInfo.Column("city_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("city_name", TableInfo.Column("city_name", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("address", TableInfo.Column("address", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("birth_date", TableInfo.Column("birth_date", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("is_married", TableInfo.Column("is_married", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("language", TableInfo.Column("language", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("timezone", TableInfo.Column("timezone", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // money_balance is expected as TEXT while bonuses_balance, two entries below, is
                // INTEGER; the types are compared, so the two must not be swapped.
                _columnsProfile.put("money_balance", TableInfo.Column("money_balance", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("bonuses_balance", TableInfo.Column("bonuses_balance",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("qr_code", TableInfo.Column("qr_code", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("invite_code", TableInfo.Column("invite_code", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("referral_code", TableInfo.Column("referral_code", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProfile.put("unread_notification_count",
                        TableInfo.Column("unread_notification_count", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysProfile: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesProfile: HashSet<TableInfo.Index> = HashSet(0)
                val _infoProfile: TableInfo = TableInfo("profile", _columnsProfile,
                        _foreignKeysProfile, _indicesProfile)
                val _existingProfile: TableInfo = TableInfo.read(db, "profile")
                if (!_infoProfile.equals(_existingProfile)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "profile(ua.com.wl.dlp.data.db.entities.consumer.profile.Profile).\n"
                                    + " Expected:\n" + _infoProfile + "\n"
                                    + " Found:\n" + _existingProfile)
                }
                // Twenty-two notification columns. id is the key, and index_in_response is the
                // only other column that must be NOT NULL.
                val _columnsNotifications: HashMap<String, TableInfo.Column> = HashMap(22)
                _columnsNotifications.put("id",
                        TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("object_id",
                        TableInfo.Column("object_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("object_content_type_id",
                        TableInfo.Column("object_content_type_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("title_loc_key",
                        TableInfo.Column("title_loc_key", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("title_loc_args",
                        TableInfo.Column("title_loc_args", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("body", TableInfo.Column("body", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("body_loc_key",
                        TableInfo.Column("body_loc_key", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("body_loc_args",
                        TableInfo.Column("body_loc_args", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("sound", TableInfo.Column("sound", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("image_url",
                        TableInfo.Column("image_url", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("click_action",
                        TableInfo.Column("click_action", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("is_read", TableInfo.Column("is_read", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("created_at", TableInfo.Column("created_at", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("read_at", TableInfo.Column("read_at", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // Not-null true with key position 0: required but outside the key, matching
                // `index_in_response` INTEGER NOT NULL in the CREATE statement.
                _columnsNotifications.put("index_in_response",
                        TableInfo.Column("index_in_response", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("data_type", TableInfo.Column("data_type", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("data_badge", TableInfo.Column("data_badge", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("data_sound", TableInfo.Column("data_sound", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("data_click_action",
                        TableInfo.Column("data_click_action", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("data_target_object_id",
                        TableInfo.Column("data_target_object_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNotifications: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesNotifications: HashSet<TableInfo.Index> = HashSet(0)
                val _infoNotifications: TableInfo = TableInfo("notifications",
                        _columnsNotifications, _foreignKeysNotifications, _indicesNotifications)
                val _existingNotifications: TableInfo = TableInfo.read(db, "notifications")
                if (!_infoNotifications.equals(_existingNotifications)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "notifications(ua.com.wl.dlp.data.db.entities.history.notifications.Notification).\n"
                                    + " Expected:\n" + _infoNotifications + "\n"
                                    + " Found:\n" + _existingNotifications)
                }
                // Three columns, all NOT NULL, with id as key position 1.
                val _columnsCities: HashMap<String, TableInfo.Column> = HashMap(3)
                _columnsCities.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Unlike the name columns of chains, shops, rank and offers, this one is expected
                // NOT NULL; relaxing it in the CREATE statement alone would fail validation.
                _columnsCities.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCities.put("is_native", TableInfo.Column("is_native", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCities: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesCities: HashSet<TableInfo.Index> = HashSet(0)
                val _infoCities: TableInfo = TableInfo("cities", _columnsCities,
                        _foreignKeysCities, _indicesCities)
                val _existingCities: TableInfo = TableInfo.read(db, "cities")
                if (!_infoCities.equals(_existingCities)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "cities(ua.com.wl.dlp.data.db.entities.shop.City).\n"
                                    + " Expected:\n" + _infoCities + "\n"
                                    + " Found:\n" + _existingCities)
                }
                // Thirteen chain columns. is_current and index_in_response are the only required
                // fields besides the id key.
                val _columnsChains: HashMap<String, TableInfo.Column> = HashMap(13)
                _columnsChains.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsChains.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsChains.put("about", TableInfo.Column("about", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsChains.put("thumb_image_url", TableInfo.Column("thumb_image_url", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChains.put("thumb_photo_url", TableInfo.Column("thumb_photo_url", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChains.put("thumb_photo_urls", TableInfo.Column("thumb_photo_urls", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChains.put("is_exist_available_shops",
                        TableInfo.Column("is_exist_available_shops", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Required flag, matching `is_current` INTEGER NOT NULL; shops expects the same
                // for its own is_current.
                _columnsChains.put("is_current", TableInfo.Column("is_current", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChains.put("index_in_response",
                        TableInfo.Column("index_in_response", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsChains.put("contact_phone", TableInfo.Column("contact_phone", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChains.put("contact_home_page_url",
                        TableInfo.Column("contact_home_page_url", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsChains.put("contact_facebook_page_url",
                        TableInfo.Column("contact_facebook_page_url", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsChains.put("contact_instagram_page_url",
                        TableInfo.Column("contact_instagram_page_url", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysChains: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesChains: HashSet<TableInfo.Index> = HashSet(0)
                val _infoChains: TableInfo = TableInfo("chains", _columnsChains,
                        _foreignKeysChains, _indicesChains)
                val _existingChains: TableInfo = TableInfo.read(db, "chains")
                if (!_infoChains.equals(_existingChains)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "chains(ua.com.wl.dlp.data.db.entities.shop.Chain).\n"
                                    + " Expected:\n" + _infoChains + "\n"
                                    + " Found:\n" + _existingChains)
                }
                // Expected shape of the shops table, one entry per column of its CREATE statement.
                // The capacity hint of 78 has no effect on the comparison. Only id, is_current and
                // index_in_response are NOT NULL.
                val _columnsShops: HashMap<String, TableInfo.Column> = HashMap(78)
                _columnsShops.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("about", TableInfo.Column("about", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("address", TableInfo.Column("address", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("schedule", TableInfo.Column("schedule", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("is_pending", TableInfo.Column("is_pending", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("thumb_logo_url", TableInfo.Column("thumb_logo_url", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("thumb_photo_url", TableInfo.Column("thumb_photo_url", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("thumb_photo_urls", TableInfo.Column("thumb_photo_urls", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("services", TableInfo.Column("services", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // distance is the only REAL column in shops; location coordinates, further down,
                // are TEXT.
                _columnsShops.put("distance", TableInfo.Column("distance", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("is_current", TableInfo.Column("is_current", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("index_in_response",
                        TableInfo.Column("index_in_response", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Latitude and longitude are expected as TEXT, not REAL; storing them as numbers
                // would need both the CREATE statement and this entry changed together.
                _columnsShops.put("location_lat", TableInfo.Column("location_lat", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("location_lng", TableInfo.Column("location_lng", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("contact_phone", TableInfo.Column("contact_phone", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("contact_home_page_url",
                        TableInfo.Column("contact_home_page_url", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("contact_facebook_page_url",
                        TableInfo.Column("contact_facebook_page_url", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("contact_instagram_page_url",
                        TableInfo.Column("contact_instagram_page_url", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_cash_back",
                        TableInfo.Column("permission_cash_back", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_is_booking_allowed",
                        TableInfo.Column("permission_is_booking_allowed", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_is_pre_order_allowed",
                        TableInfo.Column("permission_is_pre_order_allowed", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_is_delivery_allowed",
                        TableInfo.Column("permission_is_delivery_allowed", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_is_takeaway_allowed",
                        TableInfo.Column("permission_is_takeaway_allowed", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_is_in_place_allowed",
                        TableInfo.Column("permission_is_in_place_allowed", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_is_online_payment_available",
                        TableInfo.Column("permission_is_online_payment_available", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_delivery_minimal_amount",
                        TableInfo.Column("permission_pre_order_delivery_minimal_amount", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_delivery_possible_prices",
                        TableInfo.Column("permission_pre_order_delivery_possible_prices", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_available_work_schedule",
                        TableInfo.Column("permission_pre_order_available_work_schedule", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_reservation_work_schedule",
                        TableInfo.Column("permission_reservation_work_schedule", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_reward_receipt",
                        TableInfo.Column("permission_reward_receipt", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_reward_regular",
                        TableInfo.Column("permission_reward_regular", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_happy_hours",
                        TableInfo.Column("permission_happy_hours", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Nine nullable INTEGER flags follow, one per place (in place, delivery, takeaway)
                // and payment kind (cash, card, online), each matching a column of the same name
                // in the CREATE statement.
                _columnsShops.put("permission_pre_order_payment_options_option_in_place_by_cash",
                        TableInfo.Column("permission_pre_order_payment_options_option_in_place_by_cash",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_payment_options_option_in_place_by_card",
                        TableInfo.Column("permission_pre_order_payment_options_option_in_place_by_card",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_payment_options_option_in_place_online",
                        TableInfo.Column("permission_pre_order_payment_options_option_in_place_online",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_payment_options_option_in_delivery_by_cash",
                        TableInfo.Column("permission_pre_order_payment_options_option_in_delivery_by_cash",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_payment_options_option_in_delivery_by_card",
                        TableInfo.Column("permission_pre_order_payment_options_option_in_delivery_by_card",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_payment_options_option_in_delivery_online",
                        TableInfo.Column("permission_pre_order_payment_options_option_in_delivery_online",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_payment_options_option_in_takeaway_by_cash",
                        TableInfo.Column("permission_pre_order_payment_options_option_in_takeaway_by_cash",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_payment_options_option_in_takeaway_by_card",
                        TableInfo.Column("permission_pre_order_payment_options_option_in_takeaway_by_card",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_payment_options_option_in_takeaway_online",
                        TableInfo.Column("permission_pre_order_payment_options_option_in_takeaway_online",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Six nullable INTEGER fields: expected readiness and days ahead for each of in
                // place, delivery and takeaway.
                _columnsShops.put("permission_pre_order_delivery_options_option_time_in_place_expected_readiness",
                        TableInfo.Column("permission_pre_order_delivery_options_option_time_in_place_expected_readiness",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_delivery_options_option_time_in_place_days_ahead",
                        TableInfo.Column("permission_pre_order_delivery_options_option_time_in_place_days_ahead",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness",
                        TableInfo.Column("permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_delivery_options_option_time_in_delivery_days_ahead",
                        TableInfo.Column("permission_pre_order_delivery_options_option_time_in_delivery_days_ahead",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness",
                        TableInfo.Column("permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead",
                        TableInfo.Column("permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_reservation_configuration_min_guests_count",
                        TableInfo.Column("permission_reservation_configuration_min_guests_count",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_reservation_configuration_max_guests_count",
                        TableInfo.Column("permission_reservation_configuration_max_guests_count",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_reservation_configuration_min_reservation_time",
                        TableInfo.Column("permission_reservation_configuration_min_reservation_time",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("permission_reservation_configuration_fully_reserved",
                        TableInfo.Column("permission_reservation_configuration_fully_reserved",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The booking_param_ columns start here. guests_count and child_guests_count are
                // TEXT, while the reserve-one-table, pre-order and smoking flags are INTEGER.
                _columnsShops.put("booking_param_date", TableInfo.Column("booking_param_date",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("booking_param_time_from",
                        TableInfo.Column("booking_param_time_from", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("booking_param_time_to",
                        TableInfo.Column("booking_param_time_to", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("booking_param_reserve_one_table",
                        TableInfo.Column("booking_param_reserve_one_table", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("booking_param_guests_count",
                        TableInfo.Column("booking_param_guests_count", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("booking_param_child_guests_count",
                        TableInfo.Column("booking_param_child_guests_count", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("booking_param_pre_order_flag",
                        TableInfo.Column("booking_param_pre_order_flag", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("booking_param_smoking_place_flag",
                        TableInfo.Column("booking_param_smoking_place_flag", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("booking_param_comment", TableInfo.Column("booking_param_comment",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The pre_order_param_ columns start here, all TEXT except use_bonuses, which is
                // INTEGER.
                _columnsShops.put("pre_order_param_date", TableInfo.Column("pre_order_param_date",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_time", TableInfo.Column("pre_order_param_time",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_comment",
                        TableInfo.Column("pre_order_param_comment", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_delivery_type",
                        TableInfo.Column("pre_order_param_delivery_type", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_street_name",
                        TableInfo.Column("pre_order_param_street_name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_house_number",
                        TableInfo.Column("pre_order_param_house_number", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_house_entrance",
                        TableInfo.Column("pre_order_param_house_entrance", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_intercom_code",
                        TableInfo.Column("pre_order_param_intercom_code", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_floor_number",
                        TableInfo.Column("pre_order_param_floor_number", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_office_number",
                        TableInfo.Column("pre_order_param_office_number", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_table_number",
                        TableInfo.Column("pre_order_param_table_number", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_persons_count",
                        TableInfo.Column("pre_order_param_persons_count", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_payment_method",
                        TableInfo.Column("pre_order_param_payment_method", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_use_bonuses",
                        TableInfo.Column("pre_order_param_use_bonuses", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_bonuses_amount",
                        TableInfo.Column("pre_order_param_bonuses_amount", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_payment_banknote",
                        TableInfo.Column("pre_order_param_payment_banknote", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsShops.put("pre_order_param_operator_callback",
                        TableInfo.Column("pre_order_param_operator_callback", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // shops declares no foreign keys of its own; the references to it sit on
                // cities_chains_shops and cart, so it is validated with an empty set.
                val _foreignKeysShops: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesShops: HashSet<TableInfo.Index> = HashSet(0)
                val _infoShops: TableInfo = TableInfo("shops", _columnsShops, _foreignKeysShops,
                        _indicesShops)
                val _existingShops: TableInfo = TableInfo.read(db, "shops")
                if (!_infoShops.equals(_existingShops)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "shops(ua.com.wl.dlp.data.db.entities.shop.Shop).\n"
                                    + " Expected:\n" + _infoShops + "\n"
                                    + " Found:\n" + _existingShops)
                }
                // Six link columns, with shop_id as the single-column key at position 1.
                val _columnsCitiesChainsShops: HashMap<String, TableInfo.Column> = HashMap(6)
                _columnsCitiesChainsShops.put("shop_id",
                        TableInfo.Column("shop_id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCitiesChainsShops.put("city_id",
                        TableInfo.Column("city_id", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // The only nullable reference in this table, so a link row may have no chain while
                // city_id and shop_id stay required.
                _columnsCitiesChainsShops.put("chain_id",
                        TableInfo.Column("chain_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCitiesChainsShops.put("is_pending_shop",
                        TableInfo.Column("is_pending_shop", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCitiesChainsShops.put("is_current_shop",
                        TableInfo.Column("is_current_shop", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCitiesChainsShops.put("is_current_chain",
                        TableInfo.Column("is_current_chain", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Three expected foreign keys. Each ForeignKey takes the referenced table, the
                // on-delete action (CASCADE), the on-update action (NO ACTION), the child columns
                // and the parent columns. These match the three FOREIGN KEY clauses of the CREATE
                // statement exactly.
                val _foreignKeysCitiesChainsShops: HashSet<TableInfo.ForeignKey> = HashSet(3)
                _foreignKeysCitiesChainsShops.add(TableInfo.ForeignKey("cities", "CASCADE",
                        "NO ACTION", listOf("city_id"), listOf("id")))
                _foreignKeysCitiesChainsShops.add(TableInfo.ForeignKey("shops", "CASCADE",
                        "NO ACTION", listOf("shop_id"), listOf("id")))
                _foreignKeysCitiesChainsShops.add(TableInfo.ForeignKey("chains", "CASCADE",
                        "NO ACTION", listOf("chain_id"), listOf("id")))
                val _indicesCitiesChainsShops: HashSet<TableInfo.Index> = HashSet(0)
                val _infoCitiesChainsShops: TableInfo = TableInfo("cities_chains_shops",
                        _columnsCitiesChainsShops, _foreignKeysCitiesChainsShops,
                        _indicesCitiesChainsShops)
                // Reads the live link table, including its foreign-key list, so a live table
                // created without one of the cascades fails here.
                val _existingCitiesChainsShops: TableInfo = TableInfo.read(db,
                        "cities_chains_shops")
                if (!_infoCitiesChainsShops.equals(_existingCitiesChainsShops)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "cities_chains_shops(ua.com.wl.dlp.data.db.entities.shop.ShopChain).\n"
                                    + " Expected:\n" + _infoCitiesChainsShops + "\n"
                                    + " Found:\n" + _existingCitiesChainsShops)
                }
                // Fifty-one offer columns, with id as the key. pre_order_counter and
                // pre_order_counter_weight are the only other NOT NULL columns.
                val _columnsOffers: HashMap<String, TableInfo.Column> = HashMap(51)
                _columnsOffers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("about", TableInfo.Column("about", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("thumb_image_url", TableInfo.Column("thumb_image_url", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("outcome", TableInfo.Column("outcome", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("ingredients", TableInfo.Column("ingredients", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("description", TableInfo.Column("description", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("pub_start_date", TableInfo.Column("pub_start_date", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("pub_final_date", TableInfo.Column("pub_final_date", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("is_novelty", TableInfo.Column("is_novelty", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("is_favourite", TableInfo.Column("is_favourite", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("is_price_hidden",
                        TableInfo.Column("is_price_hidden", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("amount_per_view",
                        TableInfo.Column("amount_per_view", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("is_bonuses_per_view_available",
                        TableInfo.Column("is_bonuses_per_view_available", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("is_bonuses_per_view_collected",
                        TableInfo.Column("is_bonuses_per_view_collected", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("is_weight", TableInfo.Column("is_weight", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("weight_unit", TableInfo.Column("weight_unit", "REAL", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // Required INTEGER, matching `pre_order_counter` INTEGER NOT NULL; it is listed
                // without a default, so every insert must supply it.
                _columnsOffers.put("pre_order_counter",
                        TableInfo.Column("pre_order_counter", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Required REAL, while cart's order_counter_weight is nullable REAL; the two are
                // checked separately.
                _columnsOffers.put("pre_order_counter_weight",
                        TableInfo.Column("pre_order_counter_weight", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("novelty_date_range_lower",
                        TableInfo.Column("novelty_date_range_lower", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("novelty_date_range_upper",
                        TableInfo.Column("novelty_date_range_upper", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // The variant_ columns start here. Money-like values such as
                // variant_discount_price are TEXT, while variant_trade_item_price_in_bonuses is
                // INTEGER.
                _columnsOffers.put("variant_id", TableInfo.Column("variant_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("variant_type", TableInfo.Column("variant_type", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("variant_discount_price",
                        TableInfo.Column("variant_discount_price", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("variant_product_name",
                        TableInfo.Column("variant_product_name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("variant_product_price",
                        TableInfo.Column("variant_product_price", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("variant_product_img_url",
                        TableInfo.Column("variant_product_img_url", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("variant_trade_item_price_in_money",
                        TableInfo.Column("variant_trade_item_price_in_money", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("variant_trade_item_price_in_bonuses",
                        TableInfo.Column("variant_trade_item_price_in_bonuses", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("variant_trade_item_cash_back_percentage",
                        TableInfo.Column("variant_trade_item_cash_back_percentage", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("variant_product_category_id",
                        TableInfo.Column("variant_product_category_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("variant_product_category_parent_id",
                        TableInfo.Column("variant_product_category_parent_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("variant_product_category_name",
                        TableInfo.Column("variant_product_category_name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // The promotions_ columns start here: an existence flag and then parallel discount
                // and cash-back groups, each with id, type, name, percent, receipt threshold and a
                // date range.
                _columnsOffers.put("promotions_is_exists",
                        TableInfo.Column("promotions_is_exists", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("promotions_discount_promotion_id",
                        TableInfo.Column("promotions_discount_promotion_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("promotions_discount_promotion_type",
                        TableInfo.Column("promotions_discount_promotion_type", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("promotions_discount_promotion_name",
                        TableInfo.Column("promotions_discount_promotion_name", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("promotions_discount_promotion_percent",
                        TableInfo.Column("promotions_discount_promotion_percent", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("promotions_discount_promotion_criteria_receipt_total_price",
                        TableInfo.Column("promotions_discount_promotion_criteria_receipt_total_price",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("promotions_discount_promotion_criteria_dates_range_lower",
                        TableInfo.Column("promotions_discount_promotion_criteria_dates_range_lower",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("promotions_discount_promotion_criteria_dates_range_upper",
                        TableInfo.Column("promotions_discount_promotion_criteria_dates_range_upper",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("promotions_cash_back_promotion_id",
                        TableInfo.Column("promotions_cash_back_promotion_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("promotions_cash_back_promotion_type",
                        TableInfo.Column("promotions_cash_back_promotion_type", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("promotions_cash_back_promotion_name",
                        TableInfo.Column("promotions_cash_back_promotion_name", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("promotions_cash_back_promotion_percent",
                        TableInfo.Column("promotions_cash_back_promotion_percent", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("promotions_cash_back_promotion_criteria_receipt_total_price",
                        TableInfo.Column("promotions_cash_back_promotion_criteria_receipt_total_price",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("promotions_cash_back_promotion_criteria_dates_range_lower",
                        TableInfo.Column("promotions_cash_back_promotion_criteria_dates_range_lower",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("promotions_cash_back_promotion_criteria_dates_range_upper",
                        TableInfo.Column("promotions_cash_back_promotion_criteria_dates_range_upper",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("permission_is_pre_order_allowed",
                        TableInfo.Column("permission_is_pre_order_allowed", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOffers.put("permission_is_delivery_allowed",
                        TableInfo.Column("permission_is_delivery_allowed", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // offers holds no foreign keys itself; cart and the five indices tables reference
                // it.
                val _foreignKeysOffers: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesOffers: HashSet<TableInfo.Index> = HashSet(0)
                val _infoOffers: TableInfo = TableInfo("offers", _columnsOffers, _foreignKeysOffers,
                        _indicesOffers)
                val _existingOffers: TableInfo = TableInfo.read(db, "offers")
                if (!_infoOffers.equals(_existingOffers)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "offers(ua.com.wl.dlp.data.db.entities.offer.Offer).\n"
                                    + " Expected:\n" + _infoOffers + "\n"
                                    + " Found:\n" + _existingOffers)
                }
                // Four cart columns, two of which form the primary key.
                val _columnsCart: HashMap<String, TableInfo.Column> = HashMap(4)
                _columnsCart.put("shop_id", TableInfo.Column("shop_id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Key position 2 after shop_id's position 1; the order is part of the comparison,
                // so a live key declared as (offer_id, shop_id) would not match.
                _columnsCart.put("offer_id", TableInfo.Column("offer_id", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCart.put("order_counter",
                        TableInfo.Column("order_counter", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Nullable REAL, unlike the NOT NULL order_counter just above it.
                _columnsCart.put("order_counter_weight",
                        TableInfo.Column("order_counter_weight", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Two expected foreign keys, to shops and to offers, both cascading on delete, so
                // a cart row goes away when either its shop or its offer does.
                val _foreignKeysCart: HashSet<TableInfo.ForeignKey> = HashSet(2)
                _foreignKeysCart.add(TableInfo.ForeignKey("shops", "CASCADE", "NO ACTION",
                        listOf("shop_id"), listOf("id")))
                _foreignKeysCart.add(TableInfo.ForeignKey("offers", "CASCADE", "NO ACTION",
                        listOf("offer_id"), listOf("id")))
                val _indicesCart: HashSet<TableInfo.Index> = HashSet(0)
                val _infoCart: TableInfo = TableInfo("cart", _columnsCart, _foreignKeysCart,
                        _indicesCart)
                val _existingCart: TableInfo = TableInfo.read(db, "cart")
                if (!_infoCart.equals(_existingCart)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "cart(ua.com.wl.dlp.data.db.entities.shop.Cart).\n"
                                    + " Expected:\n" + _infoCart + "\n"
                                    + " Found:\n" + _existingCart)
                }
                // Twenty-eight order columns with no foreign keys; the related shop and staff
                // fields are expected as plain nullable columns.
                val _columnsOrders: HashMap<String, TableInfo.Column> = HashMap(28)
                _columnsOrders.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("opened_at", TableInfo.Column("opened_at", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("closed_at", TableInfo.Column("closed_at", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("money_cash_back",
                        TableInfo.Column("money_cash_back", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("bonuses_cash_back",
                        TableInfo.Column("bonuses_cash_back", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("promotions", TableInfo.Column("promotions", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("index_in_response",
                        TableInfo.Column("index_in_response", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("rate_value", TableInfo.Column("rate_value", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("rate_comment", TableInfo.Column("rate_comment", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // shop_id is nullable data with no reference to shops, matching the CREATE
                // statement, which declares no FOREIGN KEY for orders.
                _columnsOrders.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("shop_name", TableInfo.Column("shop_name", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("shop_address", TableInfo.Column("shop_address", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("shop_thumb_logo_url",
                        TableInfo.Column("shop_thumb_logo_url", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("staff_id", TableInfo.Column("staff_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("staff_full_name", TableInfo.Column("staff_full_name", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The rs_ columns start here: the order id and change in money are TEXT, the bonus
                // amounts are INTEGER.
                _columnsOrders.put("rs_order_id", TableInfo.Column("rs_order_id", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("rs_price_in_money",
                        TableInfo.Column("rs_price_in_money", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("rs_price_in_bonuses",
                        TableInfo.Column("rs_price_in_bonuses", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("rs_change_in_bonuses",
                        TableInfo.Column("rs_change_in_bonuses", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("rs_change_in_money", TableInfo.Column("rs_change_in_money",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The receipt_ columns start here. Totals are TEXT except
                // receipt_total_price_in_bonuses, which is INTEGER, and the trade and product item
                // lists are each one TEXT column.
                _columnsOrders.put("receipt_total_price_in_money",
                        TableInfo.Column("receipt_total_price_in_money", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("receipt_total_price_in_bonuses",
                        TableInfo.Column("receipt_total_price_in_bonuses", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("receipt_total_price_in_bonuses_money",
                        TableInfo.Column("receipt_total_price_in_bonuses_money", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("receipt_total_price",
                        TableInfo.Column("receipt_total_price", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("receipt_discount_total_price",
                        TableInfo.Column("receipt_discount_total_price", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("receipt_order_trade_items",
                        TableInfo.Column("receipt_order_trade_items", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOrders.put("receipt_order_product_items",
                        TableInfo.Column("receipt_order_product_items", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOrders: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesOrders: HashSet<TableInfo.Index> = HashSet(0)
                val _infoOrders: TableInfo = TableInfo("orders", _columnsOrders, _foreignKeysOrders,
                        _indicesOrders)
                val _existingOrders: TableInfo = TableInfo.read(db, "orders")
                if (!_infoOrders.equals(_existingOrders)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "orders(ua.com.wl.dlp.data.db.entities.orders.order.Order).\n"
                                    + " Expected:\n" + _infoOrders + "\n"
                                    + " Found:\n" + _existingOrders)
                }
                // Nineteen booking columns with id as key and index_in_response as the only other
                // required column.
                val _columnsBookings: HashMap<String, TableInfo.Column> = HashMap(19)
                _columnsBookings.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("datetime_from",
                        TableInfo.Column("datetime_from", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("datetime_to", TableInfo.Column("datetime_to", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("tables_count", TableInfo.Column("tables_count", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("is_single_table",
                        TableInfo.Column("is_single_table", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("guests_count", TableInfo.Column("guests_count", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("child_guests_count",
                        TableInfo.Column("child_guests_count", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("is_pre_order_exists",
                        TableInfo.Column("is_pre_order_exists", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("is_smoking_place_needs",
                        TableInfo.Column("is_smoking_place_needs", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("index_in_response",
                        TableInfo.Column("index_in_response", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // shop_ and shop_city_ fields are copies held inline, all nullable and without
                // foreign keys.
                _columnsBookings.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("shop_name", TableInfo.Column("shop_name", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("shop_address", TableInfo.Column("shop_address", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("shop_thumb_logo_url",
                        TableInfo.Column("shop_thumb_logo_url", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("shop_city_id", TableInfo.Column("shop_city_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("shop_city_name", TableInfo.Column("shop_city_name", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookings.put("shop_city_timezone",
                        TableInfo.Column("shop_city_timezone", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBookings: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesBookings: HashSet<TableInfo.Index> = HashSet(0)
                val _infoBookings: TableInfo = TableInfo("bookings", _columnsBookings,
                        _foreignKeysBookings, _indicesBookings)
                val _existingBookings: TableInfo = TableInfo.read(db, "bookings")
                if (!_infoBookings.equals(_existingBookings)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "bookings(ua.com.wl.dlp.data.db.entities.booking.Booking).\n"
                                    + " Expected:\n" + _infoBookings + "\n"
                                    + " Found:\n" + _existingBookings)
                }
                // Four columns, all NOT NULL, with only id in the key; offer_id and rubric_id are
                // required but may repeat.
                val _columnsIndicesInRubric: HashMap<String, TableInfo.Column> = HashMap(4)
                _columnsIndicesInRubric.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndicesInRubric.put("offer_id", TableInfo.Column("offer_id", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndicesInRubric.put("rubric_id", TableInfo.Column("rubric_id", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIndicesInRubric.put("index_in_response",
                        TableInfo.Column("index_in_response", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // A single expected foreign key, from offer_id to offers.id, cascading on delete.
                val _foreignKeysIndicesInRubric: HashSet<TableInfo.ForeignKey> = HashSet(1)
                _foreignKeysIndicesInRubric.add(TableInfo.ForeignKey("offers", "CASCADE",
                        "NO ACTION", listOf("offer_id"), listOf("id")))
                val _indicesIndicesInRubric: HashSet<TableInfo.Index> = HashSet(0)
                val _infoIndicesInRubric: TableInfo = TableInfo("indices_in_rubric",
                        _columnsIndicesInRubric, _foreignKeysIndicesInRubric,
                        _indicesIndicesInRubric)
                val _existingIndicesInRubric: TableInfo = TableInfo.read(db, "indices_in_rubric")
                if (!_infoIndicesInRubric.equals(_existingIndicesInRubric)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "indices_in_rubric(ua.com.wl.dlp.data.db.entities.offer.paging.IndexInRubric).\n"
                                    + " Expected:\n" + _infoIndicesInRubric + "\n"
                                    + " Found:\n" + _existingIndicesInRubric)
                }
                // Two columns; offer_id is both the key and the foreign-key column, so each offer
                // can hold one search position.
                val _columnsIndicesInSearch: HashMap<String, TableInfo.Column> = HashMap(2)
                _columnsIndicesInSearch.put("offer_id",
                        TableInfo.Column("offer_id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndicesInSearch.put("index_in_response",
                        TableInfo.Column("index_in_response", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysIndicesInSearch: HashSet<TableInfo.ForeignKey> = HashSet(1)
                _foreignKeysIndicesInSearch.add(TableInfo.ForeignKey("offers", "CASCADE",
                        "NO ACTION", listOf("offer_id"), listOf("id")))
                val _indicesIndicesInSearch: HashSet<TableInfo.Index> = HashSet(0)
                val _infoIndicesInSearch: TableInfo = TableInfo("indices_in_search",
                        _columnsIndicesInSearch, _foreignKeysIndicesInSearch, _indicesIndicesInSearch)
                val _existingIndicesInSearch: TableInfo = TableInfo.read(db, "indices_in_search")
                if (!_infoIndicesInSearch.equals(_existingIndicesInSearch)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "indices_in_search(ua.com.wl.dlp.data.db.entities.offer.paging.IndexInSearch).\n"
                                    + " Expected:\n" + _infoIndicesInSearch + "\n"
                                    + " Found:\n" + _existingIndicesInSearch)
                }
                // Same two-column shape as indices_in_search, checked separately for the promos
                // table.
                val _columnsIndicesInPromos: HashMap<String, TableInfo.Column> = HashMap(2)
                _columnsIndicesInPromos.put("offer_id",
                        TableInfo.Column("offer_id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndicesInPromos.put("index_in_response",
                        TableInfo.Column("index_in_response", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysIndicesInPromos: HashSet<TableInfo.ForeignKey> = HashSet(1)
                _foreignKeysIndicesInPromos.add(TableInfo.ForeignKey("offers", "CASCADE",
                        "NO ACTION", listOf("offer_id"), listOf("id")))
                val _indicesIndicesInPromos: HashSet<TableInfo.Index> = HashSet(0)
                val _infoIndicesInPromos: TableInfo = TableInfo("indices_in_promos",
                        _columnsIndicesInPromos, _foreignKeysIndicesInPromos,
                        _indicesIndicesInPromos)
                val _existingIndicesInPromos: TableInfo = TableInfo.read(db, "indices_in_promos")
                if (!_infoIndicesInPromos.equals(_existingIndicesInPromos)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "indices_in_promos(ua.com.wl.dlp.data.db.entities.offer.paging.IndexInPromos).\n"
                                    + " Expected:\n" + _infoIndicesInPromos + "\n"
                                    + " Found:\n" + _existingIndicesInPromos)
                }
                // Same two-column shape, for the novelties list.
                val _columnsIndicesInNovelties: HashMap<String, TableInfo.Column> = HashMap(2)
                _columnsIndicesInNovelties.put("offer_id",
                        TableInfo.Column("offer_id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndicesInNovelties.put("index_in_response",
                        TableInfo.Column("index_in_response", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysIndicesInNovelties: HashSet<TableInfo.ForeignKey> = HashSet(1)
                _foreignKeysIndicesInNovelties.add(TableInfo.ForeignKey("offers", "CASCADE",
                        "NO ACTION", listOf("offer_id"), listOf("id")))
                val _indicesIndicesInNovelties: HashSet<TableInfo.Index> = HashSet(0)
                val _infoIndicesInNovelties: TableInfo = TableInfo("indices_in_novelties",
                        _columnsIndicesInNovelties, _foreignKeysIndicesInNovelties,
                        _indicesIndicesInNovelties)
                val _existingIndicesInNovelties: TableInfo = TableInfo.read(db,
                        "indices_in_novelties")
                if (!_infoIndicesInNovelties.equals(_existingIndicesInNovelties)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "indices_in_novelties(ua.com.wl.dlp.data.db.entities.offer.paging.IndexInNovelties).\n"
                                    + " Expected:\n" + _infoIndicesInNovelties + "\n"
                                    + " Found:\n" + _existingIndicesInNovelties)
                }
                // Same two-column shape, for the favourites list; this is the last table checked.
                val _columnsIndicesInFavourites: HashMap<String, TableInfo.Column> = HashMap(2)
                _columnsIndicesInFavourites.put("offer_id",
                        TableInfo.Column("offer_id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsIndicesInFavourites.put("index_in_response",
                        TableInfo.Column("index_in_response", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysIndicesInFavourites: HashSet<TableInfo.ForeignKey> = HashSet(1)
                _foreignKeysIndicesInFavourites.add(TableInfo.ForeignKey("offers", "CASCADE",
                        "NO ACTION", listOf("offer_id"), listOf("id")))
                val _indicesIndicesInFavourites: HashSet<TableInfo.Index> = HashSet(0)
                val _infoIndicesInFavourites: TableInfo = TableInfo("indices_in_favourites",
                        _columnsIndicesInFavourites, _foreignKeysIndicesInFavourites,
                        _indicesIndicesInFavourites)
                val _existingIndicesInFavourites: TableInfo = TableInfo.read(db,
                        "indices_in_favourites")
                if (!_infoIndicesInFavourites.equals(_existingIndicesInFavourites)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "indices_in_favourites(ua.com.wl.dlp.data.db.entities.offer.paging.IndexInFavourites).\n"
                                    + " Expected:\n" + _infoIndicesInFavourites + "\n"
                                    + " Found:\n" + _existingIndicesInFavourites)
                }
                // Reached only when all sixteen live tables equal their expected descriptions; a
                // valid result carries no message.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "406c83d35b0dad00dcf6bba1ec00d65d", "4bf4c5496cc6463027a86b9a3d8f9bd2")
        // Bundles the app context, the database file name and the RoomOpenHelper callback. A null
        // name makes SupportSQLiteOpenHelper use an in-memory database, so nothing survives the
        // process.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(_openCallback).build()
        // The factory from the configuration builds the helper from these settings. It is returned
        // unopened; opening happens on the first database request and goes through the callback
        // above.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * The tracker watches exactly the tables named here. A table added to createAllTables but not
     * to this list would never notify observers when its rows change.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        // Empty because the schema has no FTS tables whose shadow tables need mapping.
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        // Empty because the schema declares no views that depend on tables.
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "rank", "profile",
                "notifications", "cities", "chains", "shops", "cities_chains_shops", "offers",
                "cart", "orders", "bookings", "indices_in_rubric", "indices_in_search",
                "indices_in_promos", "indices_in_novelties", "indices_in_favourites")
    }

    /**
     * Empties all sixteen tables in one transaction and then compacts the file. The first
     * cascading delete already clears some child tables, so their own later DELETEs may find no
     * rows. The checkpoint and VACUUM sit in finally, so they run even when a DELETE throws and
     * the transaction rolls back.
     */
    public override fun clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because the wipe and the VACUUM do blocking disk work.
        super.assertNotMainThread()
        // Getting the writable database opens it if needed, which first runs the delegate's
        // create, migrate or validate and onOpen steps.
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // Goes through RoomDatabase rather than _db directly, so the invalidation tracker sees
            // the transaction and can notify observers once it ends.
            super.beginTransaction()
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // rank, profile and notifications have no references. With foreign keys on, DELETE
            // FROM cities below removes every cities_chains_shops row pointing at a city, shops
            // then takes its cart rows, and offers takes all indices_in_* rows.
            _db.execSQL("DELETE FROM `rank`")
            _db.execSQL("DELETE FROM `profile`")
            _db.execSQL("DELETE FROM `notifications`")
            _db.execSQL("DELETE FROM `cities`")
            _db.execSQL("DELETE FROM `chains`")
            _db.execSQL("DELETE FROM `shops`")
            _db.execSQL("DELETE FROM `cities_chains_shops`")
            _db.execSQL("DELETE FROM `offers`")
            _db.execSQL("DELETE FROM `cart`")
            _db.execSQL("DELETE FROM `orders`")
            _db.execSQL("DELETE FROM `bookings`")
            _db.execSQL("DELETE FROM `indices_in_rubric`")
            _db.execSQL("DELETE FROM `indices_in_search`")
            _db.execSQL("DELETE FROM `indices_in_promos`")
            _db.execSQL("DELETE FROM `indices_in_novelties`")
            _db.execSQL("DELETE FROM `indices_in_favourites`")
            // Without this mark endTransaction rolls back, so a failure in any DELETE leaves every
            // table as it was.
            super.setTransactionSuccessful()
        } finally {
            // Commits or rolls back depending on whether setTransactionSuccessful ran.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction. If clearAllTables runs inside an outer
            // transaction, the rows are still deleted but the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Tells Room which type converter classes each DAO type needs. All eight DAO types map to an
     * empty list, so none need a converter supplied at build time. The keys are the names as
     * imported, including their aliases.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(ProfileDao::class.java, emptyList())
        _typeConvertersMap.put(NotificationDao::class.java, emptyList())
        _typeConvertersMap.put(CityChainDao::class.java, emptyList())
        _typeConvertersMap.put(PromoDao::class.java, emptyList())
        _typeConvertersMap.put(BookingDao::class.java, emptyList())
        _typeConvertersMap.put(OrderDao::class.java, emptyList())
        _typeConvertersMap.put(CartDao::class.java, emptyList())
        _typeConvertersMap.put(CityDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set: no AutoMigrationSpec classes are required, so the builder has none to
     * supply.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns a new empty list on each call, so this database contributes no automatic migrations;
     * any version upgrade needs migrations from the builder or destructive fallback.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Returns the BookingDaoImpl held in _bookingDao, built on the first call. The same instance
     * goes to every caller for the life of this database.
     */
    override fun getBookingDao(): BookingDao = _bookingDao.value

    /**
     * Returns the NotificationDaoImpl from _notificationDao, typed as NotificationDao.
     */
    override fun getCartDao(): NotificationDao = _notificationDao.value

    /**
     * Returns the ProfileDaoImpl from _profileDao, typed as ProfileDao.
     */
    override fun getOrderDao(): ProfileDao = _profileDao.value

    /**
     * Returns the PromoDaoImpl from _promoDao, typed as PromoDao.
     */
    override fun getCouponDao(): PromoDao = _promoDao.value

    /**
     * Returns the OrderDaoImpl from _orderDao, typed as OrderDao.
     */
    override fun getPreOrderDao(): OrderDao = _orderDao.value

    /**
     * Returns the CartDaoImpl from _cartDao, typed as CartDao.
     */
    override fun getShopDao(): CartDao = _cartDao.value

    /**
     * Returns the CityDaoImpl from _cityDao, typed as CityDao.
     */
    override fun getOfferDao(): CityDao = _cityDao.value

    /**
     * Returns the CityChainDaoImpl from _cityChainDao, typed as CityChainDao; like every getter
     * here, it builds the object only on the first call.
     */
    override fun getChargeDao(): CityChainDao = _cityChainDao.value
}
