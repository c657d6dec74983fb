/*
 * A Dagger factory that serves two view models from one class, chosen by the integer id fixed at
 * construction. Id 0 builds CouponsFragmentVM with a TransactionsRepository; any other id builds
 * RanksFragmentVM with a ShopRepository. The providers are raw, so the repository provider must
 * supply the type that matches the id, or get() fails with ClassCastException.
 */
package ua.com.wl.presentation.screens.coupons;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.repository.ShopRepository;
import app.repository.TransactionsRepository;
import ua.com.wl.presentation.screens.ranks.RanksFragmentVM;

public final class CouponsViewModelFactory implements Factory {
    public final int factoryId;
    public final Provider applicationProvider;
    public final Provider repositoryProvider;

    public CouponsViewModelFactory(Provider applicationProvider, Provider repositoryProvider, int factoryId) {
        this.factoryId = factoryId;
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new view model and queries both providers again.
        switch (this.factoryId) {
            case 0:
                return new CouponsFragmentVM((Application) this.applicationProvider.get(), (TransactionsRepository) this.repositoryProvider.get());
            default:
                return new RanksFragmentVM((Application) this.applicationProvider.get(), (ShopRepository) this.repositoryProvider.get());
        }
    }
}
