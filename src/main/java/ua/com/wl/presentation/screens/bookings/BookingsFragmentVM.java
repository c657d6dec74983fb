package ua.com.wl.presentation.screens.bookings;

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel;

/**
 * View model for the bookings screen; passes null to the base constructor.
 */
public final class BookingsFragmentVM extends StatelessFragmentViewModel {
    protected BookingsFragmentVM() {
        super(null);
    }
}
