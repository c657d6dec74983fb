package ua.com.wl.dlp.data.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The migrations UployalDatabase declares, run on a file at their older version. */
@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    @Test
    fun migrations11To13AddTheirColumns() {
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name("old.db")
                .callback(object : SupportSQLiteOpenHelper.Callback(11) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // The schema is only the two tables the migrations alter, each with just
                        // an id column, so every other column listed later was added by a
                        // migration.
                        db.execSQL("CREATE TABLE orders (id INTEGER NOT NULL PRIMARY KEY)")
                        db.execSQL("CREATE TABLE offers (id INTEGER NOT NULL PRIMARY KEY)")
                        db.execSQL("INSERT INTO offers (id) VALUES (1)")
                    }
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )
        val db = helper.writableDatabase
        UployalDatabase.MIGRATION_11_12.migrate(db)
        UployalDatabase.MIGRATION_12_13.migrate(db)
        // Walks the cursor row by row, taking the name column until moveToNext returns false, and
        // use closes the cursor.
        fun columns(table: String) = db.query("PRAGMA table_info($table)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toList()
        }
        assertEquals(listOf("id", "rs_change_in_bonuses", "rs_change_in_money"), columns("orders"))
        assertEquals(listOf("id", "is_weight", "weight_unit"), columns("offers"))
        // is_weight comes with DEFAULT 0, so the offer already stored reads as not sold by weight
        assertEquals(0, db.query("SELECT is_weight FROM offers WHERE id = 1").use { it.moveToFirst(); it.getInt(0) })
        helper.close()
    }
}
