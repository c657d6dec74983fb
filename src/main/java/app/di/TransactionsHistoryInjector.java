/*
 * Injects a TransactionsHistoryFragment: its viewModelFactory comes from the application
 * component, and its historyAdapter is a new TransactionsHistoryAdapter built around the
 * component's configurator.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryAdapter;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragment;

public final class TransactionsHistoryInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    @Override
    public final void inject(Object obj) {
        // The cast throws for a wrong type; the view-model factory is set first, then a separate
        // adapter is made per inject call so fragments never share one, and a null argument throws
        // at the first assignment.
        TransactionsHistoryFragment transactionsHistoryFragment = (TransactionsHistoryFragment) obj;
        transactionsHistoryFragment.viewModelFactory = this.appComponent.viewModelFactory.get();
        transactionsHistoryFragment.historyAdapter = new TransactionsHistoryAdapter(this.appComponent.configuratorProvider.get());
    }

    public TransactionsHistoryInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}
