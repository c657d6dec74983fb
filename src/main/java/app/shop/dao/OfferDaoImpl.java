/*
 * Reads and writes offer rows in a coroutine-based Room database, along with the ordering tables
 * (indices_in_novelties, indices_in_promos, indices_in_search, indices_in_rubric,
 * indices_in_favourites) and the cart table joined onto them. Writes go through
 * CoroutinesRoom.execute inside an explicit transaction. They use insertion adapters or reusable
 * delete statements that the constructor builds once against the shared database. Paging reads
 * build a bound RoomSQLiteQuery and hand it, with the tables to watch for changes, to a
 * paging-source object. One-shot reads run a query on a Callable, map the cursor to objects, then
 * close the cursor and release the query.
 */
package app.shop.dao;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import category.ProductCategory;
import app.model.promotion.PromotionCriteria;
import app.model.promotion.DateRange;
import common.Permission;
import kotlin.Unit;
import app.offer.Offer;
import indices.FavouriteIndex;
import indices.FavouriteIndex2;
import indices.IndexInResponse;
import indices.OfferIndexInResponse;
import indices.PromoIndex;
import promotion.Promotion;
import promotion.Promotions;
import converters.PromotionTypeConverter;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;
import variety.OfferVariant;
import converters.OfferVariantTypeConverter;

/**
 * Field names and the types they hold differ. For example, the field called
 * promoIndexInsertionAdapter holds an IndexInRubricInsertAdapter. Trace each method to the field
 * it actually uses rather than going by the name.
 */
public final class OfferDaoImpl implements CatalogDao {
  /**
   * The single database that every adapter, statement, transaction and query in this class runs
   * against; the constructor ties each of them to it.
   */
  public final RoomDatabase database;

  /**
   * Built with this DAO as well as the database. Its insert is called only from updateOffer.
   */
  public final OfferInsertionAdapter offerInsertionAdapter;

  /**
   * Holds an IndexInRubricInsertAdapter. insertShopCart is its only caller and passes it a
   * PromoIndex.
   */
  public final IndexInRubricInsertAdapter promoIndexInsertionAdapter;

  /**
   * Holds an IndicesInSearchInsertAdapter. insertCartItem is its only caller and passes it an
   * IndexInResponse.
   */
  public final IndicesInSearchInsertAdapter rubricIndexInsertionAdapter;

  /**
   * Holds a PromoIndexInsertAdapter. insertCartRecord is its only caller and passes it an
   * OfferIndexInResponse.
   */
  public final PromoIndexInsertAdapter searchIndexInsertionAdapter;

  /**
   * Holds a NoveltyIndexInsertAdapter. insertFavouriteIndex2 uses it for FavouriteIndex2 values.
   */
  public final NoveltyIndexInsertAdapter favouriteIndexInsertionAdapter;

  /**
   * Holds a FavouriteIndexInserter. insertFavouriteIndex uses it for FavouriteIndex values.
   */
  public final FavouriteIndexInserter noveltyIndexInsertionAdapter;

  /**
   * Holds an OfferUpdater built with this DAO. insertOffer calls its handle method, so insertOffer
   * and updateOffer take different write paths for the same Offer type.
   */
  public final OfferUpdater offerUpsertionAdapter;

  /**
   * Reusable statement with one placeholder. deleteShopCart acquires it, binds the id, runs it and
   * releases it.
   */
  public final DeleteRubricIndicesStatement deleteNoveltyIndexStatement;

  /**
   * Statement with no bound parameters, run by deleteAllOffers.
   */
  public final DeleteSearchIndicesStatement clearNoveltyIndexStatement;

  /**
   * One-placeholder statement run by countOffers, which returns the number of rows it changed.
   */
  public final DeleteFavouriteIndicesStatement deleteRubricIndexStatement;

  /**
   * Statement with no bound parameters, run by clearPromos.
   */
  public final ClearFavouriteIndicesStatement clearFavouriteIndexStatement;

  /**
   * Statement with no bound parameters, run by deleteAllCart.
   */
  public final DeleteNoveltyIndicesStatement clearRubricIndexStatement;

  /**
   * Statement with no bound parameters, run by clearCart.
   */
  public final PromoIndexDeleteStatement clearOffersStatement;

  public final PromotionTypeConverter promotionConverter = new PromotionTypeConverter();

  public final OfferVariantTypeConverter variantConverter = new OfferVariantTypeConverter();

  /**
   * Accepts the concrete database type but stores it as RoomDatabase. Each adapter and statement
   * is created once here and reused by every later call, so they live as long as this DAO does.
   */
  public OfferDaoImpl(UployalDatabase database) {
    this.database = database;
    // Only the two offer write paths (this one and the OfferUpdater below) also receive this DAO;
    // every other adapter and statement gets just the database.
    this.offerInsertionAdapter = new OfferInsertionAdapter(this, database);
    this.promoIndexInsertionAdapter = new IndexInRubricInsertAdapter(database);
    this.rubricIndexInsertionAdapter = new IndicesInSearchInsertAdapter(database);
    this.searchIndexInsertionAdapter = new PromoIndexInsertAdapter(database);
    this.favouriteIndexInsertionAdapter = new NoveltyIndexInsertAdapter(database);
    this.noveltyIndexInsertionAdapter = new FavouriteIndexInserter(database);
    this.offerUpsertionAdapter = new OfferUpdater(this, database);
    this.deleteNoveltyIndexStatement = new DeleteRubricIndicesStatement(database);
    this.clearNoveltyIndexStatement = new DeleteSearchIndicesStatement(database);
    this.deleteRubricIndexStatement = new DeleteFavouriteIndicesStatement(database);
    this.clearFavouriteIndexStatement = new ClearFavouriteIndicesStatement(database);
    this.clearRubricIndexStatement = new DeleteNoveltyIndicesStatement(database);
    this.clearOffersStatement = new PromoIndexDeleteStatement(database);
    new DeleteOffersStatement(database);
  }

  /**
   * Suspends until the PromoIndex is inserted. Passing true to CoroutinesRoom.execute runs the
   * Callable on Room's transaction dispatcher, and the Callable then opens its own transaction
   * around the insert.
   */
  @Override
  public Object insertShopCart(final PromoIndex index,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is opened inside the Callable so that it begins, runs the insert and
        // ends on the same thread as the finally block below.
        database.beginTransaction();
        try {
          promoIndexInsertionAdapter.insert(index);
          // Marking success before returning makes endTransaction commit. If insert throws, this
          // line is skipped and endTransaction rolls the insert back.
          database.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin no-value result handed back to the suspended caller.
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same transaction pattern as insertShopCart, but the IndexInResponse goes to the
   * IndicesInSearchInsertAdapter held in rubricIndexInsertionAdapter.
   */
  @Override
  public Object insertCartItem(final IndexInResponse index,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          rubricIndexInsertionAdapter.insert(index);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same transaction pattern, but the OfferIndexInResponse goes to the PromoIndexInsertAdapter
   * held in searchIndexInsertionAdapter.
   */
  @Override
  public Object insertCartRecord(final OfferIndexInResponse index,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          searchIndexInsertionAdapter.insert(index);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes the offer through OfferUpdater.handle rather than through an insert adapter. Whether a
   * missing row gets created depends on OfferUpdater, not on this method.
   */
  @Override
  public Object insertOffer(final Offer offer,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          offerUpsertionAdapter.handle(offer);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the statement held in clearOffersStatement, which binds nothing, and discards the count
   * of changed rows.
   */
  @Override
  public Object clearCart(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens. It comes from a shared slot, so
        // the finally below must release it exactly once.
        final SupportSQLiteStatement _stmt = clearOffersStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Released after endTransaction so the statement goes back to its shared slot even when
          // executeUpdateDelete throws. If it were left held, later acquires would compile a fresh
          // statement each time.
          clearOffersStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns the number of rows changed by the statement in deleteRubricIndexStatement, with id
   * bound to its single placeholder. For example, three matching rows give 3 and no match gives 0.
   */
  @Override
  public Object countOffers(final int id, kotlin.coroutines.Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteRubricIndexStatement.acquire();
        // The id goes to placeholder 1 before the transaction starts. Placeholders are numbered
        // from 1, not 0.
        _stmt.bindLong(1, id);
        database.beginTransaction();
        try {
          // executeUpdateDelete returns an int count, which autoboxes into the Integer handed to
          // the caller.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteRubricIndexStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Inserts the offer through OfferInsertionAdapter. What happens when an offer with the same id
   * already exists is decided by that adapter's conflict rule.
   */
  @Override
  public Object updateOffer(final Offer offer,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          offerInsertionAdapter.insert(offer);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the ClearFavouriteIndicesStatement held in clearFavouriteIndexStatement, using the same
   * acquire, transaction and release order as clearCart.
   */
  @Override
  public Object clearPromos(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = clearFavouriteIndexStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          clearFavouriteIndexStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Inserts a FavouriteIndex2 through the NoveltyIndexInsertAdapter held in
   * favouriteIndexInsertionAdapter, inside one transaction that rolls back if the insert throws.
   */
  @Override
  public Object insertFavouriteIndex2(final FavouriteIndex2 index,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          favouriteIndexInsertionAdapter.insert(index);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the DeleteSearchIndicesStatement held in clearNoveltyIndexStatement. It binds nothing,
   * and its row count is dropped.
   */
  @Override
  public Object deleteAllOffers(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = clearNoveltyIndexStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          clearNoveltyIndexStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Inserts a FavouriteIndex through the FavouriteIndexInserter held in
   * noveltyIndexInsertionAdapter, inside one transaction.
   */
  @Override
  public Object insertFavouriteIndex(final FavouriteIndex index,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          noveltyIndexInsertionAdapter.insert(index);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Binds id to the DeleteRubricIndicesStatement and runs it. Unlike countOffers, it throws the
   * changed-row count away.
   */
  @Override
  public Object deleteShopCart(final int id,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteNoveltyIndexStatement.acquire();
        _stmt.bindLong(1, id);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteNoveltyIndexStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Runs the DeleteNoveltyIndicesStatement held in clearRubricIndexStatement, with no bound
   * parameters, in the same acquire, transaction and release order.
   */
  @Override
  public Object deleteAllCart(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = clearRubricIndexStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          clearRubricIndexStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Builds but does not run a query over offers listed in indices_in_novelties, each carrying its
   * cart quantities for shopId. OfferPagingSource9 runs it page by page.
   */
  @Override
  public OfferPagingSource9 getCartItem(final int shopId) {
    // COALESCE turns a missing cart row into 0 and 0.00, so offers that are in no cart still come
    // back with zero quantities. The WHERE clause keeps an offer when the LEFT JOIN found no cart
    // row, or found one for this shop. An offer whose cart rows are only for shop 2, queried with
    // shopId 5, is dropped entirely. An offer with rows for both shop 2 and shop 5 is returned
    // once, carrying the shop 5 quantities.
    final String _sql = "\n"
        + "        SELECT COALESCE(cart.order_counter, 0) AS pre_order_counter,\n"
            + "        COALESCE(cart.order_counter_weight, 0.00) AS pre_order_counter_weight,\n"
            + "        offer.* FROM offers AS offer\n"
            + "        INNER JOIN indices_in_novelties AS indexInNovelties \n"
            + "        ON offer.id = indexInNovelties.offer_id\n"
            + "        LEFT JOIN cart\n"
            + "        ON offer.id = cart.offer_id\n"
            + "        WHERE cart.shop_id IS NULL OR cart.shop_id = ?\n"
            + "        ORDER BY indexInNovelties.index_in_response ASC\n"
            + "        ";
    // acquire takes the SQL text and its placeholder count, here 1. The pooled query is passed on
    // to the paging source and is not released in this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // shopId fills the only placeholder, the one in the WHERE clause.
    _statement.bindLong(_argIndex, shopId);
    // These table names tell the paging source what to observe. A write to offers,
    // indices_in_novelties or cart invalidates it, so the list reloads.
    return new OfferPagingSource9(this, _statement, database, new String[]{"offers", "indices_in_novelties", "cart"});
  }

  /**
   * Same shape as getCartItem, but driven by indices_in_promos. The INNER JOIN leaves out any
   * offer that has no promo index row.
   */
  @Override
  public OffersPagingSource getPromoIndex(final int shopId) {
    final String _sql = "\n"
        + "        SELECT COALESCE(cart.order_counter, 0) AS pre_order_counter,\n"
            + "        COALESCE(cart.order_counter_weight, 0.00) AS pre_order_counter_weight,\n"
            + "        offer.* FROM offers AS offer\n"
            + "        INNER JOIN indices_in_promos AS indexInPromos \n"
            + "        ON offer.id = indexInPromos.offer_id\n"
            + "        LEFT JOIN cart\n"
            + "        ON offer.id = cart.offer_id\n"
            + "        WHERE cart.shop_id IS NULL OR cart.shop_id = ?\n"
            + "        ORDER BY indexInPromos.index_in_response ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shopId);
    return new OffersPagingSource(this, _statement, database, new String[]{"offers", "indices_in_promos", "cart"});
  }

  /**
   * Same shape, driven by indices_in_search. Results follow index_in_response ascending, so index
   * rows 2, 0 and 1 come back as 0, 1, 2.
   */
  @Override
  public OfferPagingSource6 getOfferIndex(final int shopId) {
    final String _sql = "\n"
        + "        SELECT COALESCE(cart.order_counter, 0) AS pre_order_counter, \n"
            + "        COALESCE(cart.order_counter_weight, 0.00) AS pre_order_counter_weight,\n"
            + "        offer.* FROM offers AS offer\n"
            + "        INNER JOIN indices_in_search AS indexInSearch \n"
            + "        ON offer.id = indexInSearch.offer_id\n"
            + "        LEFT JOIN cart\n"
            + "        ON offer.id = cart.offer_id\n"
            + "        WHERE cart.shop_id IS NULL OR cart.shop_id = ?\n"
            + "        ORDER BY indexInSearch.index_in_response ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shopId);
    return new OfferPagingSource6(this, _statement, database, new String[]{"offers", "indices_in_search", "cart"});
  }

  /**
   * Selects every offer with no join and no ORDER BY, so row order is whatever SQLite returns.
   * Only writes to offers invalidate this source.
   */
  @Override
  public OfferPagingSource4 getFavouriteIndices() {
    final String _sql = "\n"
        + "        SELECT offer.* FROM offers AS offer\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new OfferPagingSource4(this, _statement, database, new String[]{"offers"});
  }

  /**
   * Offers of one rubric, each carrying its cart quantities for one shop, in the rubric's index
   * order.
   */
  @Override
  public OfferPagingSource3 getVariantRange(final int shopId, final int rubricId) {
    // The rubric test sits in the INNER JOIN's ON clause, so only index rows for that rubric match
    // and offers outside it drop out. An offer indexed under rubrics 3 and 4, queried for rubric
    // 3, appears once, at its rubric 3 position.
    final String _sql = "\n"
        + "        SELECT COALESCE(cart.order_counter, 0) AS pre_order_counter,\n"
            + "        COALESCE(cart.order_counter_weight, 0.00) AS pre_order_counter_weight, \n"
            + "        offer.* FROM offers AS offer\n"
            + "       \n"
            + "        INNER JOIN indices_in_rubric AS indexInRubric \n"
            + "        ON offer.id = indexInRubric.offer_id\n"
            + "        AND indexInRubric.rubric_id = ?\n"
            + "        LEFT JOIN cart\n"
            + "        ON offer.id = cart.offer_id\n"
            + "        WHERE cart.shop_id IS NULL OR cart.shop_id = ?\n"
            + "        ORDER BY indexInRubric.index_in_response ASC\n"
            + "        ";
    // There are two placeholders: the rubric test comes first in the SQL text and the shop test
    // second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // rubricId must go to placeholder 1 and shopId to placeholder 2 to match that text order.
    // Swapping them would filter the rubric by the shop id and the cart by the rubric id.
    _statement.bindLong(_argIndex, rubricId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, shopId);
    return new OfferPagingSource3(this, _statement, database, new String[]{"offers", "indices_in_rubric", "cart"});
  }

  /**
   * Novelty offers in index order with no cart data. Only offers and indices_in_novelties are
   * watched, so cart changes do not reload this source.
   */
  @Override
  public OfferPagingSource8 getPromotions() {
    final String _sql = "\n"
        + "        SELECT offer.* FROM offers AS offer\n"
        + "        INNER JOIN indices_in_novelties AS indexInNovelties \n"
        + "        ON offer.id = indexInNovelties.offer_id \n"
        + "        ORDER BY indexInNovelties.index_in_response ASC\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new OfferPagingSource8(this, _statement, database, new String[]{"offers", "indices_in_novelties"});
  }

  /**
   * Suspends, reads at most one offers row by id and maps it into an Offer with all its embedded
   * parts. Returns null when no row has that id.
   */
  @Override
  public Object loadOffer(final int offerId, kotlin.coroutines.Continuation<? super Offer> continuation) {
    // Together with LIMIT 1, the moveToFirst check below means only the first row is ever mapped.
    final String _sql = "SELECT * FROM offers WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offerId);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Passing false runs this read outside a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Offer>() {
      @Override
      public Offer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Every column index is looked up by name before any row is read. getColumnIndexOrThrow
          // throws if any listed column is missing from the result, including pre_order_counter
          // and pre_order_counter_weight.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_image_url");
          final int _cursorIndexOfOutcome = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome");
          final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPublicationStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_start_date");
          final int _cursorIndexOfPublicationFinalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_final_date");
          final int _cursorIndexOfIsNovelty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_novelty");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
          final int _cursorIndexOfIsPriceHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_price_hidden");
          final int _cursorIndexOfAmountPerView = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_per_view");
          final int _cursorIndexOfIsBonusesPerViewAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bonuses_per_view_available");
          final int _cursorIndexOfIsBonusesPerViewCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bonuses_per_view_collected");
          final int _cursorIndexOfIsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "is_weight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_unit");
          final int _cursorIndexOfPreOrderCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_order_counter");
          final int _cursorIndexOfPreOrderCounterWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_order_counter_weight");
          final int _cursorIndexOfNoveltyDateRangeLower = CursorUtil.getColumnIndexOrThrow(_cursor, "novelty_date_range_lower");
          final int _cursorIndexOfNoveltyDateRangeUpper = CursorUtil.getColumnIndexOrThrow(_cursor, "novelty_date_range_upper");
          final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
          final int _cursorIndexOfVariantType = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_type");
          final int _cursorIndexOfVariantDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_discount_price");
          final int _cursorIndexOfVariantProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_product_name");
          final int _cursorIndexOfVariantProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_product_price");
          final int _cursorIndexOfVariantProductImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_product_img_url");
          final int _cursorIndexOfVariantTradeItemPriceInMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_trade_item_price_in_money");
          final int _cursorIndexOfVariantTradeItemPriceInBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_trade_item_price_in_bonuses");
          final int _cursorIndexOfVariantTradeItemCashBackPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_trade_item_cash_back_percentage");
          final int _cursorIndexOfVariantProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_product_category_id");
          final int _cursorIndexOfVariantProductCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_product_category_parent_id");
          final int _cursorIndexOfVariantProductCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_product_category_name");
          final int _cursorIndexOfPromotionsIsExists = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_is_exists");
          final int _cursorIndexOfPromotionsDiscountPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_discount_promotion_id");
          final int _cursorIndexOfPromotionsDiscountPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_discount_promotion_type");
          final int _cursorIndexOfPromotionsDiscountPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_discount_promotion_name");
          final int _cursorIndexOfPromotionsDiscountPromotionPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_discount_promotion_percent");
          final int _cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_discount_promotion_criteria_receipt_total_price");
          final int _cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_discount_promotion_criteria_dates_range_lower");
          final int _cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_discount_promotion_criteria_dates_range_upper");
          final int _cursorIndexOfPromotionsCashBackPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_cash_back_promotion_id");
          final int _cursorIndexOfPromotionsCashBackPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_cash_back_promotion_type");
          final int _cursorIndexOfPromotionsCashBackPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_cash_back_promotion_name");
          final int _cursorIndexOfPromotionsCashBackPromotionPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_cash_back_promotion_percent");
          final int _cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
          final int _cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
          final int _cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
          final int _cursorIndexOfPermissionIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_is_pre_order_allowed");
          final int _cursorIndexOfPermissionIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_is_delivery_allowed");
          final Offer _result;
          // When no row matches, the method returns null without reading any column.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // id is read as a primitive int with no null check. The nullable text columns below
            // keep null when the stored value is null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAbout;
            if (_cursor.isNull(_cursorIndexOfAbout)) {
              _tmpAbout = null;
            } else {
              _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpThumbImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbImageUrl)) {
              _tmpThumbImageUrl = null;
            } else {
              _tmpThumbImageUrl = _cursor.getString(_cursorIndexOfThumbImageUrl);
            }
            final String _tmpOutcome;
            if (_cursor.isNull(_cursorIndexOfOutcome)) {
              _tmpOutcome = null;
            } else {
              _tmpOutcome = _cursor.getString(_cursorIndexOfOutcome);
            }
            final String _tmpIngredients;
            if (_cursor.isNull(_cursorIndexOfIngredients)) {
              _tmpIngredients = null;
            } else {
              _tmpIngredients = _cursor.getString(_cursorIndexOfIngredients);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpPublicationStartDate;
            if (_cursor.isNull(_cursorIndexOfPublicationStartDate)) {
              _tmpPublicationStartDate = null;
            } else {
              _tmpPublicationStartDate = _cursor.getString(_cursorIndexOfPublicationStartDate);
            }
            final String _tmpPublicationFinalDate;
            if (_cursor.isNull(_cursorIndexOfPublicationFinalDate)) {
              _tmpPublicationFinalDate = null;
            } else {
              _tmpPublicationFinalDate = _cursor.getString(_cursorIndexOfPublicationFinalDate);
            }
            // Booleans are stored as integers: null stays null, 0 becomes false, and any other
            // value becomes true, so both 1 and 2 map to true.
            final Boolean _tmpIsNovelty;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsNovelty)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsNovelty);
            }
            if (_tmp == null) {
              _tmpIsNovelty = null;
            } else {
              _tmpIsNovelty = _tmp != 0;
            }
            final Boolean _tmpIsFavourite;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsFavourite)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
            }
            if (_tmp_1 == null) {
              _tmpIsFavourite = null;
            } else {
              _tmpIsFavourite = _tmp_1 != 0;
            }
            final Boolean _tmpIsPriceHidden;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPriceHidden)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPriceHidden);
            }
            if (_tmp_2 == null) {
              _tmpIsPriceHidden = null;
            } else {
              _tmpIsPriceHidden = _tmp_2 != 0;
            }
            final String _tmpAmountPerView;
            if (_cursor.isNull(_cursorIndexOfAmountPerView)) {
              _tmpAmountPerView = null;
            } else {
              _tmpAmountPerView = _cursor.getString(_cursorIndexOfAmountPerView);
            }
            final Boolean _tmpIsBonusesPerViewAvailable;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsBonusesPerViewAvailable)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsBonusesPerViewAvailable);
            }
            if (_tmp_3 == null) {
              _tmpIsBonusesPerViewAvailable = null;
            } else {
              _tmpIsBonusesPerViewAvailable = _tmp_3 != 0;
            }
            final Boolean _tmpIsBonusesPerViewCollected;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsBonusesPerViewCollected)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsBonusesPerViewCollected);
            }
            if (_tmp_4 == null) {
              _tmpIsBonusesPerViewCollected = null;
            } else {
              _tmpIsBonusesPerViewCollected = _tmp_4 != 0;
            }
            final Boolean _tmpIsWeight;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsWeight)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsWeight);
            }
            if (_tmp_5 == null) {
              _tmpIsWeight = null;
            } else {
              _tmpIsWeight = _tmp_5 != 0;
            }
            // weight_unit is read as a Float, and a null column gives null rather than 0.
            final Float _tmpWeightUnit;
            if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
              _tmpWeightUnit = null;
            } else {
              _tmpWeightUnit = _cursor.getFloat(_cursorIndexOfWeightUnit);
            }
            // The novelty DateRange is null only when both bounds are null. A set lower bound with
            // a null upper bound gives DateRange(lower, null).
            final DateRange _tmpNoveltyDatesRange;
            if (_cursor.isNull(_cursorIndexOfNoveltyDateRangeLower) && _cursor.isNull(_cursorIndexOfNoveltyDateRangeUpper)) {
              _tmpNoveltyDatesRange = null;
            } else {
              final String _tmpLower;
              if (_cursor.isNull(_cursorIndexOfNoveltyDateRangeLower)) {
                _tmpLower = null;
              } else {
                _tmpLower = _cursor.getString(_cursorIndexOfNoveltyDateRangeLower);
              }
              final String _tmpUpper;
              if (_cursor.isNull(_cursorIndexOfNoveltyDateRangeUpper)) {
                _tmpUpper = null;
              } else {
                _tmpUpper = _cursor.getString(_cursorIndexOfNoveltyDateRangeUpper);
              }
              _tmpNoveltyDatesRange = new DateRange(_tmpLower,_tmpUpper);
            }
            // The embedded variant becomes null only if all twelve of its columns are null. A
            // single non-null column, even just the category name, creates an OfferVariant with
            // every other field null.
            final OfferVariant _tmpVariant;
            if (_cursor.isNull(_cursorIndexOfVariantId)
                && _cursor.isNull(_cursorIndexOfVariantType)
                && _cursor.isNull(_cursorIndexOfVariantDiscountPrice)
                && _cursor.isNull(_cursorIndexOfVariantProductName)
                && _cursor.isNull(_cursorIndexOfVariantProductPrice)
                && _cursor.isNull(_cursorIndexOfVariantProductImgUrl)
                && _cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney)
                && _cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses)
                && _cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage)
                && _cursor.isNull(_cursorIndexOfVariantProductCategoryId)
                && _cursor.isNull(_cursorIndexOfVariantProductCategoryParentId)
                && _cursor.isNull(_cursorIndexOfVariantProductCategoryName)) {
              _tmpVariant = null;
            } else {
              final Integer _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfVariantId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getInt(_cursorIndexOfVariantId);
              }
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfVariantType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfVariantType);
              }
              final OfferVariantType _tmpType;
              // The variant type text goes through the static converter even when it is null, so
              // the converter decides what a null type becomes.
              _tmpType = OfferVariantTypeConverter.fromString(_tmp_6);
              final String _tmpDiscountPrice;
              if (_cursor.isNull(_cursorIndexOfVariantDiscountPrice)) {
                _tmpDiscountPrice = null;
              } else {
                _tmpDiscountPrice = _cursor.getString(_cursorIndexOfVariantDiscountPrice);
              }
              final String _tmpProductName;
              if (_cursor.isNull(_cursorIndexOfVariantProductName)) {
                _tmpProductName = null;
              } else {
                _tmpProductName = _cursor.getString(_cursorIndexOfVariantProductName);
              }
              final String _tmpProductPrice;
              if (_cursor.isNull(_cursorIndexOfVariantProductPrice)) {
                _tmpProductPrice = null;
              } else {
                _tmpProductPrice = _cursor.getString(_cursorIndexOfVariantProductPrice);
              }
              final String _tmpProductImgUrl;
              if (_cursor.isNull(_cursorIndexOfVariantProductImgUrl)) {
                _tmpProductImgUrl = null;
              } else {
                _tmpProductImgUrl = _cursor.getString(_cursorIndexOfVariantProductImgUrl);
              }
              final String _tmpTradeItemPriceInMoney;
              if (_cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney)) {
                _tmpTradeItemPriceInMoney = null;
              } else {
                _tmpTradeItemPriceInMoney = _cursor.getString(_cursorIndexOfVariantTradeItemPriceInMoney);
              }
              // The bonus price is a Long and the cash-back percentage an Integer; each is left
              // null when its column is null.
              final Long _tmpTradeItemPriceInBonuses;
              if (_cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses)) {
                _tmpTradeItemPriceInBonuses = null;
              } else {
                _tmpTradeItemPriceInBonuses = _cursor.getLong(_cursorIndexOfVariantTradeItemPriceInBonuses);
              }
              final Integer _tmpTradeItemCashBackPercentage;
              if (_cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage)) {
                _tmpTradeItemCashBackPercentage = null;
              } else {
                _tmpTradeItemCashBackPercentage = _cursor.getInt(_cursorIndexOfVariantTradeItemCashBackPercentage);
              }
              // The nested category applies the same all-null rule to its three columns, so a
              // variant can exist with a null category.
              final ProductCategory _tmpProductCategory;
              if (_cursor.isNull(_cursorIndexOfVariantProductCategoryId) && _cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) && _cursor.isNull(_cursorIndexOfVariantProductCategoryName)) {
                _tmpProductCategory = null;
              } else {
                final Integer _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfVariantProductCategoryId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getInt(_cursorIndexOfVariantProductCategoryId);
                }
                final Integer _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfVariantProductCategoryParentId)) {
                  _tmpParentId = null;
                } else {
                  _tmpParentId = _cursor.getInt(_cursorIndexOfVariantProductCategoryParentId);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfVariantProductCategoryName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfVariantProductCategoryName);
                }
                _tmpProductCategory = new ProductCategory(_tmpId_2,_tmpParentId,_tmpName_1);
              }
              // The constructor order differs from the column order: the category is passed before
              // the trade-item money and bonus prices.
              _tmpVariant = new OfferVariant(_tmpId_1,_tmpType,_tmpDiscountPrice,_tmpProductName,_tmpProductPrice,_tmpProductImgUrl,_tmpProductCategory,_tmpTradeItemPriceInMoney,_tmpTradeItemPriceInBonuses,_tmpTradeItemCashBackPercentage);
            }
            // Promotions is null only when all fifteen promotion columns are null. A non-null
            // promotions_is_exists on its own yields a Promotions whose two promotions are both
            // null.
            final Promotions _tmpPromotions;
            if (_cursor.isNull(_cursorIndexOfPromotionsIsExists)
                && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId)
                && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionType)
                && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionName)
                && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionPercent)
                && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice)
                && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower)
                && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper)
                && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId)
                && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionType)
                && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionName)
                && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionPercent)
                && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice)
                && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower)
                && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper)) {
              _tmpPromotions = null;
            } else {
              final Boolean _tmpIsExists;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPromotionsIsExists)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfPromotionsIsExists);
              }
              if (_tmp_7 == null) {
                _tmpIsExists = null;
              } else {
                _tmpIsExists = _tmp_7 != 0;
              }
              // The discount and cash-back promotions are each built from seven columns with the
              // same nesting (Promotion, then PromotionCriteria, then DateRange). Each level is
              // null only when all of its columns are null.
              final Promotion _tmpDiscountPromotion;
              if (_cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId)
                  && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionType)
                  && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionName)
                  && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionPercent)
                  && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice)
                  && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower)
                  && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper)) {
                _tmpDiscountPromotion = null;
              } else {
                final Integer _tmpId_3;
                if (_cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId)) {
                  _tmpId_3 = null;
                } else {
                  _tmpId_3 = _cursor.getInt(_cursorIndexOfPromotionsDiscountPromotionId);
                }
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionType)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfPromotionsDiscountPromotionType);
                }
                final PromotionType _tmpType_1;
                // The type text is converted by the static PromotionTypeConverter.fromString,
                // including when it is null.
                _tmpType_1 = PromotionTypeConverter.fromString(_tmp_8);
                final String _tmpName_2;
                if (_cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionName)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfPromotionsDiscountPromotionName);
                }
                // The percent stays as text and is not parsed into a number.
                final String _tmpPercent;
                if (_cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionPercent)) {
                  _tmpPercent = null;
                } else {
                  _tmpPercent = _cursor.getString(_cursorIndexOfPromotionsDiscountPromotionPercent);
                }
                final PromotionCriteria _tmpCriteria;
                if (_cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice) && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper)) {
                  _tmpCriteria = null;
                } else {
                  final String _tmpReceiptTotalPrice;
                  if (_cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice)) {
                    _tmpReceiptTotalPrice = null;
                  } else {
                    _tmpReceiptTotalPrice = _cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice);
                  }
                  final DateRange _tmpDatesRange;
                  if (_cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) && _cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper)) {
                    _tmpDatesRange = null;
                  } else {
                    final String _tmpLower_1;
                    if (_cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower)) {
                      _tmpLower_1 = null;
                    } else {
                      _tmpLower_1 = _cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower);
                    }
                    final String _tmpUpper_1;
                    if (_cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper)) {
                      _tmpUpper_1 = null;
                    } else {
                      _tmpUpper_1 = _cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper);
                    }
                    _tmpDatesRange = new DateRange(_tmpLower_1,_tmpUpper_1);
                  }
                  // PromotionCriteria takes the date range first and the receipt total price
                  // second, the reverse of the order they were read.
                  _tmpCriteria = new PromotionCriteria(_tmpDatesRange,_tmpReceiptTotalPrice);
                }
                _tmpDiscountPromotion = new Promotion(_tmpId_3,_tmpType_1,_tmpName_2,_tmpPercent,_tmpCriteria);
              }
              // The cash-back mapping mirrors the discount mapping, reading the cash_back set of
              // columns.
              final Promotion _tmpCashBackPromotion;
              if (_cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId)
                  && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionType)
                  && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionName)
                  && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionPercent)
                  && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice)
                  && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower)
                  && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper)) {
                _tmpCashBackPromotion = null;
              } else {
                final Integer _tmpId_4;
                if (_cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId)) {
                  _tmpId_4 = null;
                } else {
                  _tmpId_4 = _cursor.getInt(_cursorIndexOfPromotionsCashBackPromotionId);
                }
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionType)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfPromotionsCashBackPromotionType);
                }
                final PromotionType _tmpType_2;
                _tmpType_2 = PromotionTypeConverter.fromString(_tmp_9);
                final String _tmpName_3;
                if (_cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionName)) {
                  _tmpName_3 = null;
                } else {
                  _tmpName_3 = _cursor.getString(_cursorIndexOfPromotionsCashBackPromotionName);
                }
                final String _tmpPercent_1;
                if (_cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionPercent)) {
                  _tmpPercent_1 = null;
                } else {
                  _tmpPercent_1 = _cursor.getString(_cursorIndexOfPromotionsCashBackPromotionPercent);
                }
                final PromotionCriteria _tmpCriteria_1;
                if (_cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice) && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper)) {
                  _tmpCriteria_1 = null;
                } else {
                  final String _tmpReceiptTotalPrice_1;
                  if (_cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice)) {
                    _tmpReceiptTotalPrice_1 = null;
                  } else {
                    _tmpReceiptTotalPrice_1 = _cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice);
                  }
                  final DateRange _tmpDatesRange_1;
                  if (_cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) && _cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper)) {
                    _tmpDatesRange_1 = null;
                  } else {
                    final String _tmpLower_2;
                    if (_cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower)) {
                      _tmpLower_2 = null;
                    } else {
                      _tmpLower_2 = _cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower);
                    }
                    final String _tmpUpper_2;
                    if (_cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper)) {
                      _tmpUpper_2 = null;
                    } else {
                      _tmpUpper_2 = _cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper);
                    }
                    _tmpDatesRange_1 = new DateRange(_tmpLower_2,_tmpUpper_2);
                  }
                  _tmpCriteria_1 = new PromotionCriteria(_tmpDatesRange_1,_tmpReceiptTotalPrice_1);
                }
                _tmpCashBackPromotion = new Promotion(_tmpId_4,_tmpType_2,_tmpName_3,_tmpPercent_1,_tmpCriteria_1);
              }
              _tmpPromotions = new Promotions(_tmpIsExists,_tmpDiscountPromotion,_tmpCashBackPromotion);
            }
            // Permission is null only when both flags are null. Each flag uses the same 0 versus
            // non-zero conversion as the offer booleans.
            final Permission _tmpPermission;
            if (_cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed) && _cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed)) {
              _tmpPermission = null;
            } else {
              final Boolean _tmpIsPreOrderAllowed;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfPermissionIsPreOrderAllowed);
              }
              if (_tmp_10 == null) {
                _tmpIsPreOrderAllowed = null;
              } else {
                _tmpIsPreOrderAllowed = _tmp_10 != 0;
              }
              final Boolean _tmpIsDeliveryAllowed;
              final Integer _tmp_11;
              if (_cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfPermissionIsDeliveryAllowed);
              }
              if (_tmp_11 == null) {
                _tmpIsDeliveryAllowed = null;
              } else {
                _tmpIsDeliveryAllowed = _tmp_11 != 0;
              }
              _tmpPermission = new Permission(_tmpIsPreOrderAllowed,_tmpIsDeliveryAllowed);
            }
            // The argument order does not follow the column order: the novelty date range comes
            // right after isNovelty, and variant, promotions and permission come before
            // amountPerView.
            _result = new Offer(_tmpId,_tmpName,_tmpAbout,_tmpImageUrl,_tmpThumbImageUrl,_tmpOutcome,_tmpIngredients,_tmpDescription,_tmpPublicationStartDate,_tmpPublicationFinalDate,_tmpIsNovelty,_tmpNoveltyDatesRange,_tmpIsFavourite,_tmpIsPriceHidden,_tmpVariant,_tmpPromotions,_tmpPermission,_tmpAmountPerView,_tmpIsBonusesPerViewAvailable,_tmpIsBonusesPerViewCollected,_tmpIsWeight,_tmpWeightUnit);
            // The pre-order counter and weight are set after construction and read without a null
            // check, unlike the other columns.
            _result.setPreOrderCounter(_cursor.getInt(_cursorIndexOfPreOrderCounter));
            _result.setWeight(_cursor.getFloat(_cursorIndexOfPreOrderCounterWeight));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every exit, including when
          // mapping throws. Because the query is acquired outside the Callable, each call to
          // loadOffer acquires its own.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Offers present in indices_in_search, in index order, with no cart data; only offers and
   * indices_in_search are watched.
   */
  @Override
  public OfferPagingSource5 getShopsPagingSource() {
    final String _sql = "\n"
        + "        SELECT offer.* FROM offers AS offer\n"
        + "        INNER JOIN indices_in_search AS indexInSearch \n"
        + "        ON offer.id = indexInSearch.offer_id\n"
        + "        ORDER BY indexInSearch.index_in_response ASC\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new OfferPagingSource5(this, _statement, database, new String[]{"offers", "indices_in_search"});
  }

  /**
   * At most limit novelty offers, taken from the top of the index order.
   */
  @Override
  public OfferPagingSource10 getPromoSource(final int limit) {
    // OFFSET 0 always starts at the first index row, so limit 10 returns the offers with the ten
    // lowest index_in_response values. In SQLite a negative limit means no upper bound.
    final String _sql = "\n"
        + "        SELECT offer.* FROM offers AS offer\n"
        + "        INNER JOIN indices_in_novelties AS indexInNovelties \n"
        + "        ON offer.id = indexInNovelties.offer_id \n"
        + "        ORDER BY indexInNovelties.index_in_response ASC\n"
        + "        LIMIT ? OFFSET 0\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return new OfferPagingSource10(this, _statement, database, new String[]{"offers", "indices_in_novelties"});
  }

  /**
   * Novelty offers carrying cart quantities for shopId, capped at limit rows after the shop filter
   * is applied.
   */
  @Override
  public OfferPagingSource getLimitedNovelties(final int shopId, final int limit) {
    final String _sql = "\n"
        + "        SELECT COALESCE(cart.order_counter, 0) AS pre_order_counter, \n"
            + "        COALESCE(cart.order_counter_weight, 0.00) AS pre_order_counter_weight,\n"
            + "        offer.* FROM offers AS offer\n"
            + "        INNER JOIN indices_in_novelties AS indexInNovelties \n"
            + "        ON offer.id = indexInNovelties.offer_id\n"
            + "        LEFT JOIN cart\n"
            + "        ON offer.id = cart.offer_id\n"
            + "        WHERE cart.shop_id IS NULL OR cart.shop_id = ?\n"
            + "        ORDER BY indexInNovelties.index_in_response ASC\n"
            + "        LIMIT ? OFFSET 0\n"
            + "        ";
    // shopId comes before limit in the SQL text, so shopId takes placeholder 1 and limit takes
    // placeholder 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shopId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return new OfferPagingSource(this, _statement, database, new String[]{"offers", "indices_in_novelties", "cart"});
  }

  /**
   * Favourite offers carrying cart quantities for shopId, ordered by indices_in_favourites.
   */
  @Override
  public OfferPagingSource2 getCartSource(final int shopId) {
    // An offer needs both an indices_in_favourites row and is_favourite = 1. The parentheses group
    // the two shop tests. Without them AND would bind tighter than OR, and an offer with a cart
    // row for this shop would pass whether or not is_favourite is 1.
    final String _sql = "\n"
        + "        SELECT COALESCE(cart.order_counter, 0) AS pre_order_counter, \n"
            + "        COALESCE(cart.order_counter_weight, 0.00) AS pre_order_counter_weight,\n"
            + "        offer.* FROM offers AS offer\n"
            + "        INNER JOIN indices_in_favourites AS indexInFavourites \n"
            + "        ON offer.id = indexInFavourites.offer_id\n"
            + "        LEFT JOIN cart\n"
            + "        ON offer.id = cart.offer_id\n"
            + "        WHERE offer.is_favourite = 1 AND (cart.shop_id IS NULL OR cart.shop_id = ?)\n"
            + "        ORDER BY indexInFavourites.index_in_response ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shopId);
    return new OfferPagingSource2(this, _statement, database, new String[]{"offers", "indices_in_favourites", "cart"});
  }

  /**
   * Offers of one rubric in index order with no cart data; rubricId is the only placeholder.
   */
  @Override
  public OfferPagingSource11 getRubricOffers(final int rubricId) {
    final String _sql = "\n"
        + "        SELECT offer.* FROM offers AS offer\n"
        + "        INNER JOIN indices_in_rubric AS indexInRubric \n"
        + "        ON offer.id = indexInRubric.offer_id\n"
        + "        AND indexInRubric.rubric_id = ?\n"
        + "        ORDER BY indexInRubric.index_in_response ASC\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rubricId);
    return new OfferPagingSource11(this, _statement, database, new String[]{"offers", "indices_in_rubric"});
  }

  /**
   * Counts the offers joined to indices_in_rubric rows for rubricId. COUNT(*) counts joined rows,
   * so an offer indexed twice in that rubric is counted twice.
   */
  @Override
  public Object countShopOffers(final int rubricId,
      kotlin.coroutines.Continuation<? super Integer> continuation) {
    final String _sql = "\n"
        + "        SELECT COUNT(*) FROM offers AS offer\n"
        + "        INNER JOIN indices_in_rubric AS indexInRubric \n"
        + "        ON offer.id = indexInRubric.offer_id\n"
        + "        AND indexInRubric.rubric_id = ?\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rubricId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always yields exactly one row, so an empty rubric gives 0
          // rather than null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query was acquired before the Callable ran and is released here, after the cursor
          // is closed, on every exit path.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Checks only that an offers row with this id exists. is_favourite is never read, so any stored
   * offer yields true and an absent one yields false.
   */
  @Override
  public Object isFavourite(final int offerId,
      kotlin.coroutines.Continuation<? super Boolean> continuation) {
    final String _sql = "SELECT EXISTS(SELECT * FROM offers WHERE id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offerId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // EXISTS yields 1 or 0, which map to true or false; null is returned only if the value
            // itself is null.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Offers that have an indices_in_favourites row, in index order, with no cart data and no
   * is_favourite test.
   */
  @Override
  public ProductPagingSource getFavouriteSource() {
    final String _sql = "\n"
        + "        SELECT offer.* FROM offers AS offer\n"
        + "        INNER JOIN indices_in_favourites AS indexInFavourites \n"
        + "        ON offer.id = indexInFavourites.offer_id \n"
        + "        ORDER BY indexInFavourites.index_in_response ASC\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ProductPagingSource(this, _statement, database, new String[]{"offers", "indices_in_favourites"});
  }

  /**
   * Returns a Flow that reruns OfferDetailLoader with this bound query whenever the offers table
   * changes. The loader, not this method, reads rows from the statement.
   */
  @Override
  public Flow getShopFlow(final int offerId) {
    final String _sql = "SELECT * FROM offers WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offerId);
    return CoroutinesRoom.createFlow(database, false, new String[]{"offers"}, new OfferDetailLoader(this, _statement));
  }

  /**
   * Offers that have an indices_in_promos row, in index order, with no cart data; cart writes do
   * not reload this source.
   */
  @Override
  public OfferPagingSource7 getDisplaySource() {
    final String _sql = "\n"
        + "        SELECT offer.* FROM offers AS offer\n"
        + "        INNER JOIN indices_in_promos AS indexInPromos \n"
        + "        ON offer.id = indexInPromos.offer_id\n"
        + "        ORDER BY indexInPromos.index_in_response ASC\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new OfferPagingSource7(this, _statement, database, new String[]{"offers", "indices_in_promos"});
  }

  /**
   * Reads every row of indices_in_novelties, not indices_in_favourites, and maps each into a
   * FavouriteIndex holding offer_id and index_in_response.
   */
  @Override
  public Object getIndicesInFavourites(
          kotlin.coroutines.Continuation<? super List<FavouriteIndex>> continuation) {
    final String _sql = "SELECT * FROM indices_in_novelties ORDER BY index_in_response ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FavouriteIndex>>() {
      @Override
      public List<FavouriteIndex> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
          final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "index_in_response");
          // The list is presized to the row count. With no rows it is empty, never null.
          final List<FavouriteIndex> _result = new ArrayList<FavouriteIndex>(_cursor.getCount());
          // moveToNext from the start position visits each row exactly once, in ascending
          // index_in_response order, as the ORDER BY requires.
          while(_cursor.moveToNext()) {
            final FavouriteIndex _item;
            final int _tmpOfferId;
            _tmpOfferId = _cursor.getInt(_cursorIndexOfOfferId);
            final int _tmpIndexInResponse;
            _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
            _item = new FavouriteIndex(_tmpOfferId,_tmpIndexInResponse);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
