/*
 * Each get() reads the application once and hands that same instance both to the view model and to
 * a new BookingConfigurator, whose texts come from it. The error handler is also new for each view
 * model.
 */
package ua.com.wl.presentation.screens.bookings.book

import android.app.Application
import app.repository.ShopsRepository
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new BookFragmentVM on every get(): the application, the form's shops repository, its rules, its error handler. */
class BookFragmentVMFactory(
    @JvmField val applicationProvider: Provider<Application>,
    @JvmField val shopsRepositoryProvider: Provider<ShopsRepository>,
) : Factory<Any> {
    override fun get(): Any {
        val application = applicationProvider.get()
        return BookFragmentVM(application, shopsRepositoryProvider.get(), BookingConfigurator(application), ErrorHandler())
    }
}
