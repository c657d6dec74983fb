/*
 * Builds one of six view models from a navigation Bundle plus a dependency holder, using the int
 * type to pick both the view model and the holder class that the Object is cast to: 0 is auth city
 * selector, 1 is sign up, 2 is coupon, 3 is shop, 4 is the shop reward receipt dialog, and any
 * other value is social project detail. Types 0, 3 and 4 share AuthCitySelectorVMDependencies but
 * read its three providers in different roles, so whoever creates each factory must fill the
 * fields to match its type. Providers are resolved with get() on every create call, and a
 * mismatched holder fails with ClassCastException.
 */
package ua.com.wl.presentation.screens.auth.city_selector;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import viewmodel.ViewModelAssistedFactory;

import providers.CouponProviders;

import app.repository.ApiService;
import app.repository.AuthRepository;
import app.repository.ShopRepository;
import app.repository.SocialProjectsRepository;
import app.repository.TransactionsRepository;
import app.buildconfig.BuildConfigInfo;

import javax.inject.Provider;
import analytics.AnalyticsTracker;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpProvidersFactory;
import ua.com.wl.presentation.screens.coupon.CouponFragmentVM;
import ua.com.wl.presentation.screens.shop.ShopFragmentVM;
import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialogVM;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.Validator;
import ua.com.wl.data.workers.FirebaseTokenDependencies;

public final class AuthViewModelFactory implements ViewModelAssistedFactory {
    public final int type;
    public final Object dependencies;

    public AuthViewModelFactory(Object dependencies, int type) {
        this.type = type;
        this.dependencies = dependencies;
    }

    @Override
    public final ViewModel create(Bundle bundle) {
        // The type tells which view model the held dependencies belong to.
        switch (this.type) {
            case 0:
                AuthCitySelectorVMDependencies authCitySelectorVMDependencies = (AuthCitySelectorVMDependencies) this.dependencies;
                // Here application, configurator and cityRepository are read as Application,
                // Configurator and ApiService, and the Bundle comes second in this constructor.
                return new AuthCitySelectorFragmentVM((Application) authCitySelectorVMDependencies.application.get(), bundle, (Configurator) authCitySelectorVMDependencies.configurator.get(), (ApiService) authCitySelectorVMDependencies.cityRepository.get());
            case 1:
                SignUpProvidersFactory signUpProvidersFactory = (SignUpProvidersFactory) this.dependencies;
                // Each provider is cast to the type of its constructor slot, for example
                // offerRepositoryProvider to Configurator and dataStoreProvider to Validator, so
                // the holder must supply those types under those names.
                return new SignUpFragmentVM(bundle, (Application) signUpProvidersFactory.applicationProvider.get(), (Configurator) signUpProvidersFactory.offerRepositoryProvider.get(), (ShopRepository) signUpProvidersFactory.userRepositoryProvider.get(), (AuthRepository) signUpProvidersFactory.cartRepositoryProvider.get(), (ApiService) signUpProvidersFactory.shopRepositoryProvider.get(), (Validator) signUpProvidersFactory.dataStoreProvider.get(), (AnalyticsTracker) signUpProvidersFactory.analyticsProvider.get(), (BuildConfigInfo) signUpProvidersFactory.configuratorProvider.get(), (NetworkStatusTracker) signUpProvidersFactory.networkStatusTrackerProvider.get());
            case 2:
                CouponProviders couponProviders = (CouponProviders) this.dependencies;
                return new CouponFragmentVM(bundle, (Application) ((Provider) couponProviders.application).get(), (TransactionsRepository) ((Provider) couponProviders.transactionsRepository).get(), (ShopRepository) ((Provider) couponProviders.shopRepository).get(), (Configurator) ((Provider) couponProviders.configurator).get());
            case 3:
                AuthCitySelectorVMDependencies shopDependencies = (AuthCitySelectorVMDependencies) this.dependencies;
                // For the shop view model, cityRepository supplies the Configurator and
                // configurator supplies the ApiService.
                return new ShopFragmentVM((Application) shopDependencies.application.get(), bundle, (Configurator) shopDependencies.cityRepository.get(), (ApiService) shopDependencies.configurator.get());
            case 4:
                AuthCitySelectorVMDependencies receiptDependencies = (AuthCitySelectorVMDependencies) this.dependencies;
                // For the receipt dialog, cityRepository supplies the Application and application
                // supplies the ApiService, while configurator keeps its usual role.
                return new ShopRewardReceiptBottomSheetDialogVM((Application) receiptDependencies.cityRepository.get(), bundle, (Configurator) receiptDependencies.configurator.get(), (ApiService) receiptDependencies.application.get());
            default:
                // storeProvider is read as the Application and deviceRepositoryProvider as the
                // SocialProjectsRepository.
                FirebaseTokenDependencies firebaseTokenDependencies = (FirebaseTokenDependencies) this.dependencies;
                return new SocialProjectDetailFragmentVM(bundle, (Application) firebaseTokenDependencies.storeProvider.get(), (SocialProjectsRepository) firebaseTokenDependencies.deviceRepositoryProvider.get());
        }
    }
}
