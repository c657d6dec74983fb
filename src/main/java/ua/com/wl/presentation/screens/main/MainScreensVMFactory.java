/*
 * One factory class builds either of two view models, chosen by the kind value fixed at
 * construction: kind 0 gives a MainActivityVM and every other value gives a
 * NoveltyOffersFragmentVM. The five providers are untyped, so what they supply is checked only by
 * the casts made in get().
 */
package ua.com.wl.presentation.screens.main;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.ApiService;
import app.repository.ExchangeRepository;
import app.repository.OffersRepository;
import app.repository.ShopRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM;

public final class MainScreensVMFactory implements Factory {

    /**
     * Only 0 selects MainActivityVM; any other int, including a negative one, falls to the default
     * branch.
     */
    public final int kind;

    public final Provider applicationProvider;
    public final Provider configuratorProvider;
    public final Provider repositoryProvider;
    public final Provider interactorProvider;
    public final Provider useCaseProvider;

    public MainScreensVMFactory(
            Provider applicationProvider,
            Provider repositoryProvider,
            Provider interactorProvider,
            Provider configuratorProvider,
            Provider useCaseProvider,
            int kind
    ) {
        this.kind = kind;
        this.applicationProvider = applicationProvider;
        this.configuratorProvider = repositoryProvider;
        this.repositoryProvider = interactorProvider;
        this.interactorProvider = configuratorProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public Object get() {
        // The same field is cast to a different type in each branch. For example,
        // configuratorProvider must yield a Configurator when kind is 0 but an OffersRepository
        // otherwise. One instance therefore only works for the kind it was built with, and a type
        // mismatch throws ClassCastException when get() runs.
        switch (kind) {
            case 0:
                return new MainActivityVM(
                        (Application) applicationProvider.get(),
                        (Configurator) configuratorProvider.get(),
                        (ExchangeRepository) repositoryProvider.get(),
                        (ApiService) interactorProvider.get(),
                        (ShopRepository) useCaseProvider.get()
                );
            default:
                return new NoveltyOffersFragmentVM(
                        (Application) applicationProvider.get(),
                        (OffersRepository) configuratorProvider.get(),
                        (Configurator) repositoryProvider.get(),
                        (ExchangeRepository) interactorProvider.get(),
                        (ApiService) useCaseProvider.get()
                );
        }
    }
}
