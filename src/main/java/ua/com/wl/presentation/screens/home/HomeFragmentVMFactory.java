/*
 * Supplies HomeFragmentVM instances to a Dagger graph. The constructor stores twelve providers,
 * and each call to get() asks every provider for its current value and passes all twelve values
 * straight into a new HomeFragmentVM. Nothing is cached, so each get() yields a distinct view
 * model. Whether the dependencies are shared between view models depends on how the injected
 * providers are scoped.
 */
package ua.com.wl.presentation.screens.home;

import android.app.Application;

import dagger.internal.Factory;

import app.repository.AuthRepository;
import app.repository.ApiService;
import app.repository.ExchangeRepository;
import app.repository.OffersRepository;
import app.repository.ProjectRepository;
import app.repository.PromoRepository;
import app.repository.ShopRepository;
import app.repository.SocialProjectsRepository;
import app.repository.TransactionsRepository;

import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;

public final class HomeFragmentVMFactory implements Factory {

    /**
     * Field names do not describe the type each one provides, so the type argument is the reliable
     * guide; for example, repositoryProvider yields a TransactionsRepository.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<TransactionsRepository> repositoryProvider;
    public final Provider<ProjectRepository> useCaseProvider;
    public final Provider<PromoRepository> interactorProvider;
    public final Provider<Configurator> configuratorProvider;
    public final Provider<ExchangeRepository> settingsProvider;
    public final Provider<ApiService> bannerProvider;
    public final Provider<OffersRepository> catalogProvider;
    public final Provider<ShopRepository> cartProvider;
    public final Provider<AuthRepository> profileProvider;
    public final Provider<SocialProjectsRepository> notificationsProvider;
    public final Provider<BusinessDataStore> dataStoreProvider;

    /**
     * Providers are stored as given, with no null checks, so a null provider only fails later,
     * with a NullPointerException when get() dereferences it.
     */
    public HomeFragmentVMFactory(
            Provider<Application> applicationProvider,
            Provider<TransactionsRepository> repositoryProvider,
            Provider<ProjectRepository> useCaseProvider,
            Provider<PromoRepository> interactorProvider,
            Provider<Configurator> configuratorProvider,
            Provider<ExchangeRepository> settingsProvider,
            Provider<ApiService> bannerProvider,
            Provider<OffersRepository> catalogProvider,
            Provider<ShopRepository> cartProvider,
            Provider<AuthRepository> profileProvider,
            Provider<SocialProjectsRepository> notificationsProvider,
            Provider<BusinessDataStore> dataStoreProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.interactorProvider = interactorProvider;
        this.configuratorProvider = configuratorProvider;
        this.settingsProvider = settingsProvider;
        this.bannerProvider = bannerProvider;
        this.catalogProvider = catalogProvider;
        this.cartProvider = cartProvider;
        this.profileProvider = profileProvider;
        this.notificationsProvider = notificationsProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public Object get() {
        // Each provider's get() is called once per invocation, in the same order as the
        // constructor parameters, and each value goes into the matching slot of the HomeFragmentVM
        // constructor. Because the class implements the raw Factory, callers receive Object and
        // must cast it.
        return new HomeFragmentVM(
                applicationProvider.get(),
                repositoryProvider.get(),
                useCaseProvider.get(),
                interactorProvider.get(),
                configuratorProvider.get(),
                settingsProvider.get(),
                bannerProvider.get(),
                catalogProvider.get(),
                cartProvider.get(),
                profileProvider.get(),
                notificationsProvider.get(),
                dataStoreProvider.get()
        );
    }
}
