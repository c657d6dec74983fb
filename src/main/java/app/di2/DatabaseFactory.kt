package app.di2

import android.content.Context
import androidx.room.Room
import api.FavoriteOffersApi as OffersApiV1
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.internal.Factory as c_2
import javax.inject.Provider as ConfigProvider
import retrofit2.Retrofit
import ua.com.wl.dlp.data.db.UployalDatabase

/**
 * Id 0 wants a Retrofit provider, id 1 a Context for the update manager, and any other id the
 * shared database.
 */
class DatabaseFactory(
    val module: Any,
    val provider: ConfigProvider<*>,
    val id: Int
) : c_2<Any> {

    // Returns the shared database instance, building it once under the lock
    private fun buildDatabase(): UployalDatabase {
        val context = provider.get() as Context
        // Checking instance inside the lock lets concurrent callers share one database instead of
        // opening two.
        return synchronized(UployalDatabase.INSTANCE_LOCK) {
            UployalDatabase.instance ?: Room.databaseBuilder(context,
                UployalDatabase::class.java,
                "Uployal.db")
                    .addMigrations(UployalDatabase.MIGRATION_2_3_1,
                        UployalDatabase.MIGRATION_2_3_2,
                        UployalDatabase.MIGRATION_3_4_1,
                        UployalDatabase.MIGRATION_4_5_1,
                        UployalDatabase.MIGRATION_5_6_1)
                    .fallbackToDestructiveMigration()
                    .build().also { UployalDatabase.instance = it }
        }
    }

    override fun get(): Any = when (id) {
        0 -> {
            val retrofit = provider.get() as Retrofit
            retrofit.create(OffersApiV1::class.java)
        }
        1 -> {
            val context = provider.get() as Context
            AppUpdateManagerFactory.create(context)
        }
        else -> {
            buildDatabase()
        }
    }
}
