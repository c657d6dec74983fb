/*
 * Implements CityDao with Room's runtime helpers. The one-shot reads written inline acquire a
 * pooled RoomSQLiteQuery, run it through CoroutinesRoom on a database executor, map cursor rows
 * into City objects, and release cursor and query in finally blocks. Writes run as explicit
 * transactions and reuse compiled statements. Those statements are held in SharedSQLiteStatement
 * fields or in the insertion and deletion adapters built once in init. Column is_native is stored
 * as integer 1 or 0 and read back as true when non-zero.
 */
package app.shop.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.shop.City
import java.util.concurrent.Callable

/**
 * UNCHECKED_CAST is suppressed for the whole class; the constructor takes the app's database
 * subclass but keeps it only as a plain RoomDatabase.
 */
@Suppress("UNCHECKED_CAST")
public class CityDaoImpl(
  __db: UployalDatabase,
) : CityDao {
  /**
   * Every query, statement and transaction below goes through this database; JvmField exposes it
   * to Java as a bare field instead of a getter.
   */
  @JvmField public val __db: RoomDatabase

  /**
   * Binds a City into INSERT OR REPLACE, so inserting an id that is already stored replaces that
   * row rather than failing.
   */
  public val __insertAdapterOfCity: EntityInsertionAdapter<City>

  /**
   * Issues a DELETE keyed only on id and is used by deleteCity, so the City's name and flag play
   * no part in choosing the row.
   */
  public val __updateAdapterOfCity: EntityDeletionOrUpdateAdapter<City>

  /**
   * Each write query keeps one compiled statement that is reused across calls. acquire hands it
   * out and release makes it available again, so every acquire below is paired with a release in
   * finally.
   */
  public val __preparedStmtOfDeleteCityById: SharedSQLiteStatement

  public val __preparedStmtOfDeleteAllCities: SharedSQLiteStatement

  public val __preparedStmtOfSetNativeCity: SharedSQLiteStatement
init {
    this.__db = __db
    this.__insertAdapterOfCity = object : EntityInsertionAdapter<City>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cities` (`id`,`name`,`is_native`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: City) {
        // Parameter indexes are 1-based and follow the column list id, name, is_native.
        statement.bindLong(1, entity.id.toLong())
        val _tmpName: String? = entity.name
        // A null name is bound as SQL NULL rather than as a string.
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpName)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        val _tmp: Int = if (entity.isNative) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }
    this.__updateAdapterOfCity = object : EntityDeletionOrUpdateAdapter<City>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `cities` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: City) {
        // Only the primary key is bound, matching the single placeholder in the DELETE.
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__preparedStmtOfDeleteCityById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        var _query: String = "DELETE FROM cities WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllCities = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        var _query: String = "DELETE FROM cities"
        return _query
      }
    }
    this.__preparedStmtOfSetNativeCity = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        var _query: String = "UPDATE cities SET is_native = 1 WHERE id = ?"
        return _query
      }
    }
  }

  public override suspend fun getAllCities(): List<City> {
    val _sql: String = "SELECT * FROM cities ORDER BY name"
    // The second argument is the number of placeholders to bind; this query has none.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // false runs the read outside a transaction on Room's query executor rather than the
    // transaction dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<City>> {
      public override fun call(): List<City> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once, before the loop; a missing column makes
          // getColumnIndexOrThrow throw IllegalArgumentException.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _columnIndexOfIsNative: Int = getColumnIndexOrThrow(_cursor, "is_native")
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          val _result: MutableList<City> = ArrayList<City>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: City
            val _tmpId: Int
            _tmpId = _cursor.getInt(_columnIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_columnIndexOfName)
            }
            val _tmpIsNative: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfIsNative)
            // Any non-zero stored value counts as native: 1 gives true, 0 gives false.
            _tmpIsNative = _tmp != 0
            _item = City(_tmpId,_tmpName!!,_tmpIsNative)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override fun getPagingSource(): CityPagingSource {
    val _sql: String = "SELECT * FROM cities ORDER BY name"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // This method does not release the statement; it passes it on together with the database and
    // the table name.
    return CityPagingSource(_statement, __db, "cities")
  }

  public override fun observeNativeCity(): Flow<City?> {
    val _sql: String = "SELECT * FROM cities WHERE is_native = 1 LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // createFlow re-runs the callable each time the cities table is invalidated and emits the
    // current native city, or null when none is flagged.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("cities"), object : Callable<City?> {
      public override fun call(): City? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _columnIndexOfIsNative: Int = getColumnIndexOrThrow(_cursor, "is_native")
          val _result: City?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_columnIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_columnIndexOfName)
            }
            val _tmpIsNative: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfIsNative)
            _tmpIsNative = _tmp != 0
            _result = City(_tmpId,_tmpName!!,_tmpIsNative)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The same query object is re-run on every flow emission, so it cannot be released in the
      // finally above; release waits until this callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot form of observeNativeCity: same query and row mapping, but it returns once and
   * releases the query in finally.
   */
  public override suspend fun getNativeCity(): City? {
    val _sql: String = "SELECT * FROM cities WHERE is_native = 1 LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<City?> {
      public override fun call(): City? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _columnIndexOfIsNative: Int = getColumnIndexOrThrow(_cursor, "is_native")
          val _result: City?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_columnIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_columnIndexOfName)
            }
            val _tmpIsNative: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfIsNative)
            _tmpIsNative = _tmp != 0
            _result = City(_tmpId,_tmpName!!,_tmpIsNative)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun existsNativeCityById(id: Int): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT * FROM cities WHERE id = ? AND is_native = 1)"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id fills the only placeholder, index 1, before the query is handed off.
    _statement.bindLong(_argIndex, id.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Cursor reading is delegated to CurrentChainLoader, which receives this DAO and the already
    // bound statement.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, CurrentChainLoader(this, _statement))
  }

  public override suspend fun getCityById(id: Int): City? {
    val _sql: String = "SELECT * FROM cities WHERE id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Same pattern as existsNativeCityById, but with CityLoader; LIMIT 1 bounds the result to at
    // most one row.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, CityLoader(this, _statement))
  }

  /**
   * EXISTS always returns exactly one row holding 0 or 1, so the null branches below are not
   * reached and the closing !! receives a value.
   */
  public override suspend fun existsNativeCity(): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT * FROM cities WHERE is_native = 1)"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            val _tmp_1: Int? = _tmp
            // A stored 1 maps to true and 0 to false; for example, with no flagged city EXISTS
            // yields 0 and the method returns false.
            _result = if (_tmp_1 == null) null else _tmp_1 != 0
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })!!
  }

  /**
   * Same mapping as existsNativeCity, with the id bound into the subquery; if id 7 is stored,
   * EXISTS yields 1 and the method returns true.
   */
  public override suspend fun existsCityById(id: Int): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT * FROM cities WHERE id = ?)"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            val _tmp_1: Int? = _tmp
            _result = if (_tmp_1 == null) null else _tmp_1 != 0
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })!!
  }

  public override suspend fun deleteAllCities(): Unit {
    // true runs the callable on Room's transaction dispatcher; the explicit begin, mark and end
    // steps inside commit only if the delete returns without throwing.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The shared statement is acquired before the transaction and released after it ends, so a
        // failing delete still hands the statement back.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllCities.acquire()
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          // Without this mark, endTransaction rolls the delete back.
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteAllCities.release(_stmt)
        }
      }
    })
  }

  /**
   * The adapter's INSERT OR REPLACE runs inside a single transaction, so a failed bind or insert
   * leaves the table unchanged.
   */
  public override suspend fun insertCity(city: City): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfCity.insert(city)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteCityById(id: Int): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteCityById.acquire()
        var _argIndex: Int = 1
        // Binding happens before the transaction opens; an id that matches no row deletes nothing
        // and raises no error.
        _stmt.bindLong(_argIndex, id.toLong())
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteCityById.release(_stmt)
        }
      }
    })
  }

  /**
   * Flags only the given id and leaves any other native rows flagged; an unknown id updates
   * nothing.
   */
  public override suspend fun setNativeCity(id: Int): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfSetNativeCity.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfSetNativeCity.release(_stmt)
        }
      }
    })
  }

  /**
   * Compiles a new statement on each call instead of holding a SharedSQLiteStatement field.
   * Passing an id that matches no stored city clears the flag on every row.
   */
  public override suspend fun makeOtherCitesInactive(id: Int): Unit =
      CoroutinesRoom.execute(__db, true, Callable {
    val _stmt: SupportSQLiteStatement = __db.compileStatement("UPDATE cities SET is_native = 0 WHERE id != ?")
    _stmt.bindLong(1, id.toLong())
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun deleteCity(city: City): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle binds only the id, so a City whose id matches deletes that row whatever its name;
        // if no id matches, nothing is deleted.
        __updateAdapterOfCity.handle(city)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
