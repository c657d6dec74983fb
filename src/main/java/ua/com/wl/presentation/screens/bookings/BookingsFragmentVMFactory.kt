/*
 * A Dagger factory that asks both providers again on each get(), so every call builds a separate
 * view model, returned as Any for the component that uses it.
 */
package ua.com.wl.presentation.screens.bookings

import android.app.Application
import app.repository.BookingsRepository
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new BookingsFragmentVM on every get() from the application and the bookings repository. */
class BookingsFragmentVMFactory(
    @JvmField val applicationProvider: Provider<Application>,
    @JvmField val bookingsRepositoryProvider: Provider<BookingsRepository>,
) : Factory<Any> {
    override fun get(): Any = BookingsFragmentVM(applicationProvider.get(), bookingsRepositoryProvider.get())
}
