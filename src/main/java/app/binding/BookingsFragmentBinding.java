/*
 * Abstract data-binding base for the bookings screen, holding its list, its pull-to-refresh layout
 * and the screen's view model for a generated subclass to fill in.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.bookings.BookingsFragmentVM;

public abstract class BookingsFragmentBinding extends ViewDataBinding {

    public final RecyclerView bookingsList;
    public final SwipeRefreshLayout refreshLayout;
    public BookingsFragmentVM viewModel;

    public BookingsFragmentBinding(Object component, View root, RecyclerView bookingsList, SwipeRefreshLayout refreshLayout) {
        // The 2 passed on is the number of observable field slots this binding reserves.
        super(component, root, 2);
        this.bookingsList = bookingsList;
        this.refreshLayout = refreshLayout;
    }

}
