/*
 * Room data access for two tables, rank and profile, all through one RoomDatabase. The three write
 * methods run on Room's coroutine executor inside a transaction and hand the SQL to helper objects
 * built once in the constructor: one insertion adapter per table and one shared delete statement.
 * The two observe methods return Flows that Room re-runs whenever their table changes. getShop and
 * getCity run a one-shot query and map the first row, column by column, into a Profile or a Rank,
 * or return null when no row comes back. Every read query filters on uuid = 0, so only rows whose
 * uuid is 0 are ever read here.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import converters.GenderConverter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.data.profile.Profile;
import app.rank.Rank;
import app.rank3.RankPermissions;
import app.rank3.RankSelectionCriteria;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender;

/**
 * Each interface method is served by one table: the City methods read and write rank with Rank
 * values, the Shop methods read and write profile with Profile values, and clearCitiesChainsShops
 * runs the one shared delete statement. Callers see only suspend-style methods, which take a
 * Continuation and return Object, and Flow getters, so all database work happens on Room's
 * executors rather than on the calling thread.
 */
public final class ProfileRankDao implements CityShopDao {

    /**
     * The one database every method uses. Transactions, the coroutine executors and the table
     * invalidation behind the Flows all go through this reference, so the helper objects below
     * must be built on this same instance.
     */
    public final RoomDatabase database;
    public final GenderConverter converters = new GenderConverter();
    /**
     * Built once in the constructor and reused by every insertCity call, so the insert statement
     * is not rebuilt for each write.
     */
    public final RankInsertionAdapter rankInsertionAdapter;
    /**
     * Unlike the other two helpers, it receives this DAO as well as the database, so it can reach
     * state held on this instance.
     */
    public final ProfileInsertAdapter profileInsertionAdapter;
    /**
     * Used as a SharedSQLiteStatement in clearCitiesChainsShops: each call acquires the compiled
     * statement and releases it when done, so one compiled statement is reused across calls.
     */
    public final RankDeleteStatement deleteAllStatement;

    /**
     * The UployalDatabase is stored in a RoomDatabase field, so it must be a RoomDatabase subtype.
     * All helpers are created here against that instance and kept in final fields, so they stay
     * tied to this database for the DAO's whole life.
     */
    public ProfileRankDao(UployalDatabase __db) {
        this.database = __db;
        this.rankInsertionAdapter = new RankInsertionAdapter(__db);
        this.profileInsertionAdapter = new ProfileInsertAdapter(this, __db);
        this.deleteAllStatement = new RankDeleteStatement(__db);
    }

    @Override
    public Object insertCity(final Rank city, Continuation<? super Unit> $completion) {
        // The true flag selects Room's transaction executor, which matches the explicit
        // beginTransaction and endTransaction inside the Callable.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = ProfileRankDao.this.database;
                // The transaction is marked successful only after the insert returns. If the
                // adapter throws, setTransactionSuccessful is skipped, endTransaction in the
                // finally rolls the write back, and the exception reaches the suspended caller.
                db.beginTransaction();
                try {
                    ProfileRankDao.this.rankInsertionAdapter.insert(city);
                    db.setTransactionSuccessful();
                    // Unit.INSTANCE is the value a Kotlin suspend function with no result returns,
                    // so the continuation resumes normally.
                    return Unit.INSTANCE;
                } finally {
                    // Runs whether the insert succeeded or threw. Without it the connection would
                    // stay inside an open transaction and block later writers.
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertShop(final Profile shop, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = ProfileRankDao.this.database;
                db.beginTransaction();
                try {
                    // The only statement inside the transaction, so the profile row is either
                    // fully written or not written at all.
                    ProfileRankDao.this.profileInsertionAdapter.insert(shop);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearCitiesChainsShops(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // Kept as a local so the same instance that handed out the statement gets it back
                // in the finally block.
                SharedSQLiteStatement statement = ProfileRankDao.this.deleteAllStatement;
                // The compiled statement is taken before the transaction opens and is given back
                // only after the transaction closes, so it is held for the whole delete.
                SupportSQLiteStatement _stmt = statement.acquire();
                RoomDatabase db = ProfileRankDao.this.database;
                db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of affected rows. That count is
                    // discarded here, so callers cannot tell an empty table from a full one.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    // Release comes after endTransaction and sits in the finally, so the shared
                    // statement goes back for reuse even when the delete throws. Skipping it would
                    // leave the shared statement checked out for later calls.
                    statement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow observeCities() {
        // The SQL has a literal 0 and no placeholders, so the query is acquired from Room's pool
        // with zero bind arguments.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rank WHERE uuid = 0", 0);
        // This callable owns the acquired query and runs it each time the Flow needs a fresh
        // value.
        RankFetcher _callable = new RankFetcher(this, _statement);
        // Room watches only the tables named in this array. A write to rank, such as insertCity,
        // invalidates the Flow and makes it run the callable again; writes to other tables do not.
        // The false flag means no transaction wraps the read.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"rank"}, _callable);
    }

    @Override
    public Flow observeShops() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile WHERE uuid = 0", 0);
        ProfileQueryCallable _callable = new ProfileQueryCallable(this, _statement);
        // Only changes to profile re-trigger this Flow.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"profile"}, _callable);
    }

    @Override
    public Object getShop(Continuation<? super Profile> $completion) {
        // Declared final so the anonymous Callable can both run it and release it back to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile WHERE uuid = 0", 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable _callable = new Callable() {
            @Override
            public final Profile call() {
                // The cursor is opened on the Room executor thread that runs call(), not on the
                // caller's thread. The false flag asks DBUtil not to copy the cursor.
                Cursor _cursor = DBUtil.query(ProfileRankDao.this.database, _statement, false, null);
                Profile _result;
                try {
                    // Column positions are looked up by name before any row is read.
                    // getColumnIndexOrThrow throws when a column is missing, so a renamed column
                    // fails here, and the finally still closes the cursor and releases the query.
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
                    int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    int _cursorIndexOfPatronymic = CursorUtil.getColumnIndexOrThrow(_cursor, "patronymic");
                    int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "family_name");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
                    int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
                    int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date");
                    int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    int _cursorIndexOfIsMarried = CursorUtil.getColumnIndexOrThrow(_cursor, "is_married");
                    int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                    int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    int _cursorIndexOfMoneyBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "money_balance");
                    int _cursorIndexOfBonusesBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_balance");
                    int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
                    int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
                    int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referral_code");
                    int _cursorIndexOfUnreadNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_notification_count");
                    // Only the first row is mapped. An empty result gives null, and any further
                    // rows are ignored.
                    if (_cursor.moveToFirst()) {
                        // uuid is read as a primitive int with no null check, unlike every other
                        // column in this mapping.
                        int _tmpUuid = _cursor.getInt(_cursorIndexOfUuid);
                        Integer _tmp;
                        // SQLite keeps this flag as an integer. The null check comes first so that
                        // SQL NULL becomes a null Boolean instead of being read as a number.
                        if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
                        }
                        // Any non-zero integer maps to TRUE, not just 1: a stored 0 gives FALSE,
                        // while 1 or 5 give TRUE, and NULL stays null.
                        Boolean _tmpIsBlocked = _tmp == null ? null : Boolean.valueOf(_tmp != 0);

                        // Each text column follows the same rule: SQL NULL becomes Java null, and
                        // anything else is read with getString.
                        String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }

                        String _tmpPatronymic;
                        if (_cursor.isNull(_cursorIndexOfPatronymic)) {
                            _tmpPatronymic = null;
                        } else {
                            _tmpPatronymic = _cursor.getString(_cursorIndexOfPatronymic);
                        }

                        String _tmpFamilyName;
                        if (_cursor.isNull(_cursorIndexOfFamilyName)) {
                            _tmpFamilyName = null;
                        } else {
                            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
                        }

                        String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }

                        String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }

                        // Read as a nullable Integer, so a missing city id stays null instead of
                        // turning into 0.
                        Integer _tmpCityId;
                        if (_cursor.isNull(_cursorIndexOfCityId)) {
                            _tmpCityId = null;
                        } else {
                            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                        }

                        String _tmpCityName;
                        if (_cursor.isNull(_cursorIndexOfCityName)) {
                            _tmpCityName = null;
                        } else {
                            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        }

                        String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }

                        String _tmpBirthDate;
                        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                            _tmpBirthDate = null;
                        } else {
                            _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
                        }

                        // Gender is stored as text, and a null check guards the conversion below.
                        String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGender);
                        }
                        // A non-null string becomes a Gender through Gender.valueOf on the exact
                        // stored text, while a NULL column gives a null Gender.
                        Gender _tmpGender = _tmp_1 != null ? Gender.valueOf(_tmp_1) : null;

                        // Same integer-to-Boolean rule as is_blocked: 0 gives false, any other
                        // value gives true, and NULL gives null.
                        Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsMarried)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarried);
                        }
                        Boolean _tmpIsMarried;
                        if (_tmp_2 == null) {
                            _tmpIsMarried = null;
                        } else {
                            _tmpIsMarried = _tmp_2 != 0;
                        }

                        String _tmpComment;
                        if (_cursor.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null;
                        } else {
                            _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        }

                        String _tmpLanguage;
                        if (_cursor.isNull(_cursorIndexOfLanguage)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                        }

                        String _tmpTimezone;
                        if (_cursor.isNull(_cursorIndexOfTimezone)) {
                            _tmpTimezone = null;
                        } else {
                            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                        }

                        // The money balance is read as a String, not as a number, so whatever text
                        // is stored reaches Profile unchanged.
                        String _tmpMoneyBalance;
                        if (_cursor.isNull(_cursorIndexOfMoneyBalance)) {
                            _tmpMoneyBalance = null;
                        } else {
                            _tmpMoneyBalance = _cursor.getString(_cursorIndexOfMoneyBalance);
                        }

                        // The bonuses balance is read with getLong into a nullable Long, unlike
                        // the text money balance just above.
                        Long _tmpBonusesBalance;
                        if (_cursor.isNull(_cursorIndexOfBonusesBalance)) {
                            _tmpBonusesBalance = null;
                        } else {
                            _tmpBonusesBalance = _cursor.getLong(_cursorIndexOfBonusesBalance);
                        }

                        String _tmpQrCode;
                        if (_cursor.isNull(_cursorIndexOfQrCode)) {
                            _tmpQrCode = null;
                        } else {
                            _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                        }

                        String _tmpInviteCode;
                        if (_cursor.isNull(_cursorIndexOfInviteCode)) {
                            _tmpInviteCode = null;
                        } else {
                            _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
                        }

                        String _tmpReferralCode;
                        if (_cursor.isNull(_cursorIndexOfReferralCode)) {
                            _tmpReferralCode = null;
                        } else {
                            _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
                        }

                        // A NULL count stays null rather than becoming 0, so callers can tell
                        // "unknown" from "none".
                        Integer _tmpUnreadNotificationCount;
                        if (_cursor.isNull(_cursorIndexOfUnreadNotificationCount)) {
                            _tmpUnreadNotificationCount = null;
                        } else {
                            _tmpUnreadNotificationCount = _cursor.getInt(_cursorIndexOfUnreadNotificationCount);
                        }

                        // The 22 values are positional and must match the order of Profile's
                        // constructor parameters. Several neighbours share the type String, so
                        // swapping two of them would still compile and silently put data in the
                        // wrong field.
                        _result = new Profile(_tmpUuid, _tmpIsBlocked, _tmpFirstName, _tmpPatronymic, _tmpFamilyName, _tmpEmail, _tmpPhone, _tmpCityId, _tmpCityName, _tmpAddress, _tmpBirthDate, _tmpGender, _tmpIsMarried, _tmpComment, _tmpLanguage, _tmpTimezone, _tmpMoneyBalance, _tmpBonusesBalance, _tmpQrCode, _tmpInviteCode, _tmpReferralCode, _tmpUnreadNotificationCount);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Both run even when column lookup or mapping throws. Closing the cursor frees
                    // its window, and releasing the query returns it to Room's pool, so this
                    // Callable must not use _statement after this point.
                    _cursor.close();
                    _statement.release();
                }

                // null only when moveToFirst found no row.
                return _result;
            }
        };
        // The false flag runs the read without a transaction, on Room's query executor. The result
        // of call() resumes the caller.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object getCity(Continuation<? super Rank> $completion) {
        // Literal SQL with no placeholders, so it needs zero bind arguments, as in the other
        // queries.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rank WHERE uuid = 0", 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable _callable = new Callable() {
            @Override
            public final Rank call() {
                // The cursor is opened on the executor thread running call(), with no copy and no
                // cancellation signal passed to the query.
                Cursor _cursor = DBUtil.query(ProfileRankDao.this.database, _statement, false, null);
                Rank _result;
                try {
                    // All 37 column positions are resolved up front: 11 plain columns, 6 with the
                    // permissions_ prefix and 20 with the next_rank_criteria_ prefix. A missing
                    // column throws here, before any row is read.
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
                    int _cursorIndexOfThumbIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_icon");
                    int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    int _cursorIndexOfIsNextRank = CursorUtil.getColumnIndexOrThrow(_cursor, "is_next_rank");
                    int _cursorIndexOfIsCurrentRank = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current_rank");
                    int _cursorIndexOfIsPreviousRank = CursorUtil.getColumnIndexOrThrow(_cursor, "is_previous_rank");
                    int _cursorIndexOfIsReached = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reached");
                    // Columns prefixed permissions_ hold the fields of the embedded
                    // RankPermissions, and those prefixed next_rank_criteria_ hold the embedded
                    // RankSelectionCriteria. They are stored flat in the rank row.
                    int _cursorIndexOfPermissionsCashBackPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_cash_back_percentage");
                    int _cursorIndexOfPermissionsIsBookingAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_is_booking_allowed");
                    int _cursorIndexOfPermissionsIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_is_pre_order_allowed");
                    int _cursorIndexOfPermissionsIsOfferViewAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_is_offer_view_allowed");
                    int _cursorIndexOfPermissionsIsOfferSharingAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_is_offer_sharing_allowed");
                    int _cursorIndexOfPermissionsIsArticleSharingAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_is_article_sharing_allowed");
                    int _cursorIndexOfNextRankCriteriaDaysRegisteredCurrentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_days_registered_current_value");
                    int _cursorIndexOfNextRankCriteriaDaysRegisteredRequiredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_days_registered_required_value");
                    int _cursorIndexOfNextRankCriteriaProfileDataFilledCurrentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_profile_data_filled_current_value");
                    int _cursorIndexOfNextRankCriteriaProfileDataFilledRequiredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_profile_data_filled_required_value");
                    int _cursorIndexOfNextRankCriteriaSharingCountCurrentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_sharing_count_current_value");
                    int _cursorIndexOfNextRankCriteriaSharingCountRequiredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_sharing_count_required_value");
                    int _cursorIndexOfNextRankCriteriaCommentsCountCurrentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_comments_count_current_value");
                    int _cursorIndexOfNextRankCriteriaCommentsCountRequiredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_comments_count_required_value");
                    int _cursorIndexOfNextRankCriteriaReferralCountCurrentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_referral_count_current_value");
                    int _cursorIndexOfNextRankCriteriaReferralCountRequiredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_referral_count_required_value");
                    int _cursorIndexOfNextRankCriteriaPaymentsCountCurrentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_payments_count_current_value");
                    int _cursorIndexOfNextRankCriteriaPaymentsCountRequiredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_payments_count_required_value");
                    int _cursorIndexOfNextRankCriteriaSpentMoneyCurrentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_spent_money_current_value");
                    int _cursorIndexOfNextRankCriteriaSpentMoneyRequiredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_spent_money_required_value");
                    int _cursorIndexOfNextRankCriteriaSpentBonusesCurrentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_spent_bonuses_current_value");
                    int _cursorIndexOfNextRankCriteriaSpentBonusesRequiredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_spent_bonuses_required_value");
                    int _cursorIndexOfNextRankCriteriaCollectedBonusesCurrentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_collected_bonuses_current_value");
                    int _cursorIndexOfNextRankCriteriaCollectedBonusesRequiredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_collected_bonuses_required_value");
                    int _cursorIndexOfNextRankCriteriaCollectedCashBackCurrentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_collected_cash_back_current_value");
                    int _cursorIndexOfNextRankCriteriaCollectedCashBackRequiredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_rank_criteria_collected_cash_back_required_value");
                    // Only the first row becomes a Rank. No row gives null, and extra rows are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        // As in getShop, uuid is read as a primitive int with no null check.
                        int _tmpUuid = _cursor.getInt(_cursorIndexOfUuid);
                        // id and pid are nullable Integers, so NULL stays null rather than 0.
                        Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        Integer _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                        }
                        String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        String _tmpAbout;
                        if (_cursor.isNull(_cursorIndexOfAbout)) {
                            _tmpAbout = null;
                        } else {
                            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
                        }
                        String _tmpThumbIcon;
                        if (_cursor.isNull(_cursorIndexOfThumbIcon)) {
                            _tmpThumbIcon = null;
                        } else {
                            _tmpThumbIcon = _cursor.getString(_cursorIndexOfThumbIcon);
                        }
                        String _tmpColor;
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmpColor = null;
                        } else {
                            _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        }
                        // The four rank flags below use the same rule: NULL gives null, 0 gives
                        // FALSE, and any other integer gives TRUE.
                        Boolean _tmpIsNextRank;
                        Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsNextRank)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsNextRank);
                        }
                        if (_tmp == null) {
                            _tmpIsNextRank = null;
                        } else {
                            _tmpIsNextRank = Boolean.valueOf(_tmp != 0);
                        }
                        Boolean _tmpIsCurrentRank;
                        Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsCurrentRank)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrentRank);
                        }
                        if (_tmp_1 == null) {
                            _tmpIsCurrentRank = null;
                        } else {
                            _tmpIsCurrentRank = Boolean.valueOf(_tmp_1 != 0);
                        }
                        Boolean _tmpIsPreviousRank;
                        Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsPreviousRank)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPreviousRank);
                        }
                        if (_tmp_2 == null) {
                            _tmpIsPreviousRank = null;
                        } else {
                            _tmpIsPreviousRank = Boolean.valueOf(_tmp_2 != 0);
                        }
                        Boolean _tmpIsReached;
                        Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsReached)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReached);
                        }
                        if (_tmp_3 == null) {
                            _tmpIsReached = null;
                        } else {
                            _tmpIsReached = Boolean.valueOf(_tmp_3 != 0);
                        }
                        // The embedded permissions stay null when all of their columns are null.
                        RankPermissions _tmpPermissions;
                        // The six nested checks set the flag only when every permissions column is
                        // NULL. If even one is set, a RankPermissions is built. For example, a
                        // cash back percentage of 0 with five NULL flags still gives an object
                        // holding 0 and five null Booleans.
                        boolean _tmpWasNull = false;
                        if (_cursor.isNull(_cursorIndexOfPermissionsCashBackPercentage)) {
                            if (_cursor.isNull(_cursorIndexOfPermissionsIsBookingAllowed)) {
                                if (_cursor.isNull(_cursorIndexOfPermissionsIsPreOrderAllowed)) {
                                    if (_cursor.isNull(_cursorIndexOfPermissionsIsOfferViewAllowed)) {
                                        if (_cursor.isNull(_cursorIndexOfPermissionsIsOfferSharingAllowed)) {
                                            if (_cursor.isNull(_cursorIndexOfPermissionsIsArticleSharingAllowed)) {
                                                _tmpWasNull = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // When no permissions column has a value, the embedded object itself is
                        // null, not an object with all-null fields.
                        if (_tmpWasNull) {
                            _tmpPermissions = null;
                        } else {
                            Integer _tmpCashBackPercentage;
                            if (_cursor.isNull(_cursorIndexOfPermissionsCashBackPercentage)) {
                                _tmpCashBackPercentage = null;
                            } else {
                                // The cash back percentage is a nullable Integer; a NULL here is
                                // possible only because some other permissions column was
                                // non-null.
                                _tmpCashBackPercentage = _cursor.getInt(_cursorIndexOfPermissionsCashBackPercentage);
                            }
                            Boolean _tmpIsBookingAllowed;
                            Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfPermissionsIsBookingAllowed)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfPermissionsIsBookingAllowed);
                            }
                            if (_tmp_4 == null) {
                                _tmpIsBookingAllowed = null;
                            } else {
                                _tmpIsBookingAllowed = Boolean.valueOf(_tmp_4 != 0);
                            }
                            Boolean _tmpIsPreOrderAllowed;
                            Integer _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfPermissionsIsPreOrderAllowed)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getInt(_cursorIndexOfPermissionsIsPreOrderAllowed);
                            }
                            if (_tmp_5 == null) {
                                _tmpIsPreOrderAllowed = null;
                            } else {
                                _tmpIsPreOrderAllowed = Boolean.valueOf(_tmp_5 != 0);
                            }
                            Boolean _tmpIsOfferViewAllowed;
                            Integer _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfPermissionsIsOfferViewAllowed)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getInt(_cursorIndexOfPermissionsIsOfferViewAllowed);
                            }
                            if (_tmp_6 == null) {
                                _tmpIsOfferViewAllowed = null;
                            } else {
                                _tmpIsOfferViewAllowed = Boolean.valueOf(_tmp_6 != 0);
                            }
                            Boolean _tmpIsOfferSharingAllowed;
                            Integer _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfPermissionsIsOfferSharingAllowed)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getInt(_cursorIndexOfPermissionsIsOfferSharingAllowed);
                            }
                            if (_tmp_7 == null) {
                                _tmpIsOfferSharingAllowed = null;
                            } else {
                                _tmpIsOfferSharingAllowed = Boolean.valueOf(_tmp_7 != 0);
                            }
                            Boolean _tmpIsArticleSharingAllowed;
                            Integer _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfPermissionsIsArticleSharingAllowed)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getInt(_cursorIndexOfPermissionsIsArticleSharingAllowed);
                            }
                            if (_tmp_8 == null) {
                                _tmpIsArticleSharingAllowed = null;
                            } else {
                                _tmpIsArticleSharingAllowed = Boolean.valueOf(_tmp_8 != 0);
                            }
                            // The six values are positional and must follow the order of
                            // RankPermissions's constructor parameters.
                            _tmpPermissions = new RankPermissions(_tmpCashBackPercentage, _tmpIsBookingAllowed, _tmpIsPreOrderAllowed, _tmpIsOfferViewAllowed, _tmpIsOfferSharingAllowed, _tmpIsArticleSharingAllowed);
                        }
                        // The embedded next rank criteria stay null when all of their columns are null.
                        RankSelectionCriteria _tmpNextRankCriteria;
                        // The && chain covers nineteen criteria columns and stops at the first
                        // non-null one. The twentieth, the required cash back value, is checked in
                        // the nested if. Both forms together require all twenty columns to be
                        // NULL.
                        boolean _tmpWasNull_1 = false;
                        if (_cursor.isNull(_cursorIndexOfNextRankCriteriaDaysRegisteredCurrentValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaDaysRegisteredRequiredValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaProfileDataFilledCurrentValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaProfileDataFilledRequiredValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaSharingCountCurrentValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaSharingCountRequiredValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaCommentsCountCurrentValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaCommentsCountRequiredValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaReferralCountCurrentValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaReferralCountRequiredValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaPaymentsCountCurrentValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaPaymentsCountRequiredValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaSpentMoneyCurrentValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaSpentMoneyRequiredValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaSpentBonusesCurrentValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaSpentBonusesRequiredValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaCollectedBonusesCurrentValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaCollectedBonusesRequiredValue) && _cursor.isNull(_cursorIndexOfNextRankCriteriaCollectedCashBackCurrentValue)) {
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaCollectedCashBackRequiredValue)) {
                                _tmpWasNull_1 = true;
                            }
                        }
                        // All-NULL criteria give a null RankSelectionCriteria. Any single non-null
                        // column, such as a days-registered current value of 0, builds the object
                        // with the rest null.
                        if (_tmpWasNull_1) {
                            _tmpNextRankCriteria = null;
                        } else {
                            Long _tmpDaysRegisteredCurrentValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaDaysRegisteredCurrentValue)) {
                                _tmpDaysRegisteredCurrentValue = null;
                            } else {
                                _tmpDaysRegisteredCurrentValue = _cursor.getLong(_cursorIndexOfNextRankCriteriaDaysRegisteredCurrentValue);
                            }
                            Long _tmpDaysRegisteredRequiredValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaDaysRegisteredRequiredValue)) {
                                _tmpDaysRegisteredRequiredValue = null;
                            } else {
                                _tmpDaysRegisteredRequiredValue = _cursor.getLong(_cursorIndexOfNextRankCriteriaDaysRegisteredRequiredValue);
                            }
                            // The profile-data-filled pair is stored as integers but read back as
                            // Booleans by the same rule: 0 gives false, any other value gives
                            // true, and NULL gives null.
                            Boolean _tmpProfileDataFilledCurrentValue;
                            Integer _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaProfileDataFilledCurrentValue)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getInt(_cursorIndexOfNextRankCriteriaProfileDataFilledCurrentValue);
                            }
                            if (_tmp_9 == null) {
                                _tmpProfileDataFilledCurrentValue = null;
                            } else {
                                _tmpProfileDataFilledCurrentValue = Boolean.valueOf(_tmp_9 != 0);
                            }
                            Boolean _tmpProfileDataFilledRequiredValue;
                            Integer _tmp_10;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaProfileDataFilledRequiredValue)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _cursor.getInt(_cursorIndexOfNextRankCriteriaProfileDataFilledRequiredValue);
                            }
                            if (_tmp_10 == null) {
                                _tmpProfileDataFilledRequiredValue = null;
                            } else {
                                _tmpProfileDataFilledRequiredValue = Boolean.valueOf(_tmp_10 != 0);
                            }
                            // The count-style criteria are read with getLong into nullable Longs.
                            Long _tmpSharingCountCurrentValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaSharingCountCurrentValue)) {
                                _tmpSharingCountCurrentValue = null;
                            } else {
                                _tmpSharingCountCurrentValue = _cursor.getLong(_cursorIndexOfNextRankCriteriaSharingCountCurrentValue);
                            }
                            Long _tmpSharingCountRequiredValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaSharingCountRequiredValue)) {
                                _tmpSharingCountRequiredValue = null;
                            } else {
                                _tmpSharingCountRequiredValue = _cursor.getLong(_cursorIndexOfNextRankCriteriaSharingCountRequiredValue);
                            }
                            Long _tmpCommentsCountCurrentValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaCommentsCountCurrentValue)) {
                                _tmpCommentsCountCurrentValue = null;
                            } else {
                                _tmpCommentsCountCurrentValue = _cursor.getLong(_cursorIndexOfNextRankCriteriaCommentsCountCurrentValue);
                            }
                            Long _tmpCommentsCountRequiredValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaCommentsCountRequiredValue)) {
                                _tmpCommentsCountRequiredValue = null;
                            } else {
                                _tmpCommentsCountRequiredValue = _cursor.getLong(_cursorIndexOfNextRankCriteriaCommentsCountRequiredValue);
                            }
                            // The referral counts are the only criteria counts read as Integer.
                            // The other counts use Long, so the types here must match the
                            // RankSelectionCriteria constructor.
                            Integer _tmpReferralCountCurrentValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaReferralCountCurrentValue)) {
                                _tmpReferralCountCurrentValue = null;
                            } else {
                                _tmpReferralCountCurrentValue = _cursor.getInt(_cursorIndexOfNextRankCriteriaReferralCountCurrentValue);
                            }
                            Integer _tmpReferralCountRequiredValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaReferralCountRequiredValue)) {
                                _tmpReferralCountRequiredValue = null;
                            } else {
                                _tmpReferralCountRequiredValue = _cursor.getInt(_cursorIndexOfNextRankCriteriaReferralCountRequiredValue);
                            }
                            Long _tmpPaymentsCountCurrentValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaPaymentsCountCurrentValue)) {
                                _tmpPaymentsCountCurrentValue = null;
                            } else {
                                _tmpPaymentsCountCurrentValue = _cursor.getLong(_cursorIndexOfNextRankCriteriaPaymentsCountCurrentValue);
                            }
                            Long _tmpPaymentsCountRequiredValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaPaymentsCountRequiredValue)) {
                                _tmpPaymentsCountRequiredValue = null;
                            } else {
                                _tmpPaymentsCountRequiredValue = _cursor.getLong(_cursorIndexOfNextRankCriteriaPaymentsCountRequiredValue);
                            }
                            // The spent-money pair is read as text, like the profile money
                            // balance, not as a number.
                            String _tmpSpentMoneyCurrentValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaSpentMoneyCurrentValue)) {
                                _tmpSpentMoneyCurrentValue = null;
                            } else {
                                _tmpSpentMoneyCurrentValue = _cursor.getString(_cursorIndexOfNextRankCriteriaSpentMoneyCurrentValue);
                            }
                            String _tmpSpentMoneyRequiredValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaSpentMoneyRequiredValue)) {
                                _tmpSpentMoneyRequiredValue = null;
                            } else {
                                _tmpSpentMoneyRequiredValue = _cursor.getString(_cursorIndexOfNextRankCriteriaSpentMoneyRequiredValue);
                            }
                            Long _tmpSpentBonusesCurrentValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaSpentBonusesCurrentValue)) {
                                _tmpSpentBonusesCurrentValue = null;
                            } else {
                                _tmpSpentBonusesCurrentValue = _cursor.getLong(_cursorIndexOfNextRankCriteriaSpentBonusesCurrentValue);
                            }
                            Long _tmpSpentBonusesRequiredValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaSpentBonusesRequiredValue)) {
                                _tmpSpentBonusesRequiredValue = null;
                            } else {
                                _tmpSpentBonusesRequiredValue = _cursor.getLong(_cursorIndexOfNextRankCriteriaSpentBonusesRequiredValue);
                            }
                            // The collected bonuses and collected cash back pairs are nullable
                            // Longs, read only when their columns are non-null.
                            Long _tmpCollectedBonusesCurrentValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaCollectedBonusesCurrentValue)) {
                                _tmpCollectedBonusesCurrentValue = null;
                            } else {
                                _tmpCollectedBonusesCurrentValue = _cursor.getLong(_cursorIndexOfNextRankCriteriaCollectedBonusesCurrentValue);
                            }
                            Long _tmpCollectedBonusesRequiredValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaCollectedBonusesRequiredValue)) {
                                _tmpCollectedBonusesRequiredValue = null;
                            } else {
                                _tmpCollectedBonusesRequiredValue = _cursor.getLong(_cursorIndexOfNextRankCriteriaCollectedBonusesRequiredValue);
                            }
                            Long _tmpCollectedCashBackCurrentValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaCollectedCashBackCurrentValue)) {
                                _tmpCollectedCashBackCurrentValue = null;
                            } else {
                                _tmpCollectedCashBackCurrentValue = _cursor.getLong(_cursorIndexOfNextRankCriteriaCollectedCashBackCurrentValue);
                            }
                            Long _tmpCollectedCashBackRequiredValue;
                            if (_cursor.isNull(_cursorIndexOfNextRankCriteriaCollectedCashBackRequiredValue)) {
                                _tmpCollectedCashBackRequiredValue = null;
                            } else {
                                _tmpCollectedCashBackRequiredValue = _cursor.getLong(_cursorIndexOfNextRankCriteriaCollectedCashBackRequiredValue);
                            }
                            // Twenty positional values, each current value followed by its
                            // required value. The order must match the constructor of
                            // RankSelectionCriteria, and since many neighbours share the type
                            // Long, a swap would compile silently.
                            _tmpNextRankCriteria = new RankSelectionCriteria(_tmpDaysRegisteredCurrentValue, _tmpDaysRegisteredRequiredValue, _tmpProfileDataFilledCurrentValue, _tmpProfileDataFilledRequiredValue, _tmpSharingCountCurrentValue, _tmpSharingCountRequiredValue, _tmpCommentsCountCurrentValue, _tmpCommentsCountRequiredValue, _tmpReferralCountCurrentValue, _tmpReferralCountRequiredValue, _tmpPaymentsCountCurrentValue, _tmpPaymentsCountRequiredValue, _tmpSpentMoneyCurrentValue, _tmpSpentMoneyRequiredValue, _tmpSpentBonusesCurrentValue, _tmpSpentBonusesRequiredValue, _tmpCollectedBonusesCurrentValue, _tmpCollectedBonusesRequiredValue, _tmpCollectedCashBackCurrentValue, _tmpCollectedCashBackRequiredValue);
                        }
                        // Either embedded object may be null here, as decided by the all-NULL
                        // checks above, so Rank must accept null for both.
                        _result = new Rank(_tmpUuid, _tmpId, _tmpPid, _tmpName, _tmpAbout, _tmpThumbIcon, _tmpColor, _tmpIsNextRank, _tmpIsCurrentRank, _tmpIsPreviousRank, _tmpIsReached, _tmpPermissions, _tmpNextRankCriteria);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Runs on both the normal and the exception path. The cursor is closed and the
                    // pooled query is returned, so nothing leaks when a column lookup throws.
                    _cursor.close();
                    _statement.release();
                }

                // null only when the query found no rank row with uuid 0.
                return _result;
            }
        };
        // Same non-transactional, suspending execution as getShop: the caller resumes with the
        // mapped Rank, with null, or with the exception call() threw.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, _callable, $completion);
    }
}
