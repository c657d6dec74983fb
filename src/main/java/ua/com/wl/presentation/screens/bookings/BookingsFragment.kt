/*
 * Shows the bookings list. A paged adapter fills the list, the view model supplies the paging
 * data, and the toolbar gets a back icon, a title and a back action. onViewCreated wires things in
 * order: the refresh and click listeners first, then the adapter load-state observers, then
 * collection of the view model's paging data into the adapter. Pull-to-refresh reloads the
 * adapter, and tapping a booking navigates through BookingClickListener.
 */
package ua.com.wl.presentation.screens.bookings

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.di.factories.ViewModelFactories
import javax.inject.Inject
import annotations.Screen
import app.binding.BookingsFragmentBinding
import app.menu.ContainerHolder
import app.menu.ToolbarConfigurator
import app.menu.toolbarContent
import io.uployal.pro.R
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.core.extensions.lifecycle.lifecycleScope

@Screen
class BookingsFragment : BindingFragment<BookingsFragmentBinding, BookingsFragmentVM>(),
    ContainerHolder {

    private lateinit var viewModelFactory: BookingsFragmentVMFactory

    private val configurator = ToolbarConfigurator()

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    override fun getLayoutId() = R.layout.fragment_bookings

    var adapter = BookingsAdapter()

    override fun bindVariables() {
        // The binding is nullable; if it is not set yet, the adapter is not attached to the list.
        binding?.bookingsList?.adapter = adapter
    }

    override fun createViewModel(binding: BookingsFragmentBinding?): BookingsFragmentVM {
        // The factory is built from the fragment arguments, and a ViewModelProvider scoped to this
        // fragment returns the same instance across configuration changes.
        return ViewModelProvider(this, viewModelFactories.create(arguments))[BookingsFragmentVM::class.java]
    }

    override fun getToolbarContent() = toolbarContent {
        configurator.configure(builder = this)
        toolbarIconProvider = BackIconProvider
        toolbarTitle = ToolbarTitleProvider(fragment = this@BookingsFragment)
        toolbarAction = ToolbarBackAction(fragment = this@BookingsFragment)
    }

    private fun attachListeners() {
        binding?.refreshLayout?.setOnRefreshListener {
            lifecycleScope.launch {
                adapter.refresh()
            }
        }
        adapter.onBookingClick = BookingClickListener(fragment = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachListeners()
        observeStates()
        observeViewModel()
    }
}
