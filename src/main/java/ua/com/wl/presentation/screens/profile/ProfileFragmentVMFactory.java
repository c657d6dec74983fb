/*
 * Dagger factory for ProfileFragmentVM. get resolves the four stored providers (application,
 * ApiService, ShopRepository and NetworkStatusTracker) and passes them in that order to the
 * constructor, producing a new view model per call. The field named profileRepositoryProvider
 * supplies the ApiService instance.
 */
package ua.com.wl.presentation.screens.profile;

import android.app.Application;

import javax.inject.Provider;

import app.repository.ApiService;
import app.repository.ShopRepository;

import ua.com.wl.utils.NetworkStatusTracker;

public final class ProfileFragmentVMFactory implements dagger.internal.Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<ApiService> profileRepositoryProvider;
    public final Provider<ShopRepository> secondRepositoryProvider;
    public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

    public ProfileFragmentVMFactory(Provider<Application> applicationProvider, Provider<ApiService> profileRepositoryProvider, Provider<ShopRepository> secondRepositoryProvider, Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
        this.applicationProvider = applicationProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.secondRepositoryProvider = secondRepositoryProvider;
        this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    }

    @Override
    public Object get() {
        // The argument order here has to follow the constructor's parameter order, because all
        // four values are passed by position.
        return new ProfileFragmentVM(
                applicationProvider.get(),
                profileRepositoryProvider.get(),
                secondRepositoryProvider.get(),
                networkStatusTrackerProvider.get());
    }
}
