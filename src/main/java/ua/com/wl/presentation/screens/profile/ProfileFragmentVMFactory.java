package ua.com.wl.presentation.screens.profile;

import android.app.Application;

import inject.ConfigProvider;

import app.repository.ApiService;
import app.repository.ShopRepository;

import ua.com.wl.utils.NetworkStatusTracker;

/**
 * Dagger factory for ProfileFragmentVM. It keeps four providers and resolves them when get() is
 * called.
 */
public final class ProfileFragmentVMFactory implements dagger.internal.Factory {
    public final ConfigProvider<Application> applicationProvider;
    public final ConfigProvider<ApiService> profileRepositoryProvider;
    public final ConfigProvider<ShopRepository> secondRepositoryProvider;
    public final ConfigProvider<NetworkStatusTracker> networkStatusTrackerProvider;

    public ProfileFragmentVMFactory(ConfigProvider<Application> applicationProvider, ConfigProvider<ApiService> profileRepositoryProvider, ConfigProvider<ShopRepository> secondRepositoryProvider, ConfigProvider<NetworkStatusTracker> networkStatusTrackerProvider) {
        this.applicationProvider = applicationProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.secondRepositoryProvider = secondRepositoryProvider;
        this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new view model. The argument order must match the ProfileFragmentVM
        // constructor.
        return new ProfileFragmentVM(
                applicationProvider.get(),
                profileRepositoryProvider.get(),
                secondRepositoryProvider.get(),
                networkStatusTrackerProvider.get());
    }
}
