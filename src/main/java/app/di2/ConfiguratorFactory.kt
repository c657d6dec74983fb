/*
 * Creates the Configurator, an in-memory UployalDatabase or a SocialProjectsListFragmentVM, chosen
 * by id. The two constructors differ only in how they fill the fields: the two-provider form fixes
 * the id at 2 and repurposes module as a second provider.
 */
package app.di2

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.repository.SocialProjectsRepository
import dagger.internal.Factory as c_2
import javax.inject.Provider as ConfigProvider
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragmentVM

class ConfiguratorFactory: c_2<Any> {
    val id: Int
    val provider: ConfigProvider<*>
    val module: Any

    /**
     * This form fixes id to 2 and keeps the second provider in module, so get() can later cast
     * module back to a provider of SocialProjectsRepository.
     */
    constructor(provider1: ConfigProvider<*>, provider2: ConfigProvider<*>) {
        this.id = 2
        this.provider = provider1
        this.module = provider2
    }

    constructor(module: Any, provider: ConfigProvider<*>, id: Int) {
        this.id = id
        this.provider = provider
        this.module = module
    }

    override fun get(): Any = when (id) {
        0 -> {
            val context = provider.get() as Context
            Configurator(context)
        }
        1 -> {
            val context = provider.get() as Context
            // The in-memory database is lost when the process ends and is a separate store from
            // the file-backed "Uployal.db" that DatabaseFactory builds.
            Room.inMemoryDatabaseBuilder(context, UployalDatabase::class.java)
                .fallbackToDestructiveMigration()
                .build()
        }
        else -> {
            val context = provider.get() as Application
            // module must be a provider here; with the three-argument constructor and an id other
            // than 0 or 1, a module that is not a provider throws ClassCastException.
            val socialProjectRepo = (module as ConfigProvider<*>).get() as SocialProjectsRepository
            SocialProjectsListFragmentVM(context, socialProjectRepo)
        }
    }
}
