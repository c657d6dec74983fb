/*
 * Makes the transactions history fragment's injector. create throws NullPointerException for a
 * null fragment and then returns a new TransactionsHistoryInjector holding the app component. The
 * activity subcomponent argument is not stored.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragment;

public final class TransactionsHistoryFragmentSubcomponentFactory implements AndroidInjector.Factory<TransactionsHistoryFragment> {

    public final AppComponentImpl component;

    public TransactionsHistoryFragmentSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<TransactionsHistoryFragment> create(TransactionsHistoryFragment fragment) {
        Objects.requireNonNull(fragment);
        return new TransactionsHistoryInjector(component);
    }

}
