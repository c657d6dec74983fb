/*
 * Bundles the three raw injection providers that ShopInfoViewModelFactory reads when it builds a
 * ShopInfoFragmentVM. Because providers are held rather than values, each lookup waits until
 * create runs. There the results are cast to Application, Configurator and ApiService.
 */
package ua.com.wl.presentation.screens.shop.shop_info;

import javax.inject.Provider;

public final class ShopInfoProviders {
    @org.jetbrains.annotations.NotNull
    public final Provider applicationProvider;
    @org.jetbrains.annotations.NotNull
    public final Provider configuratorProvider;
    @org.jetbrains.annotations.NotNull
    public final Provider repositoryProvider;
    
    public ShopInfoProviders(@org.jetbrains.annotations.NotNull
    Provider applicationProvider, @org.jetbrains.annotations.NotNull
    Provider configuratorProvider, @org.jetbrains.annotations.NotNull
    Provider repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.configuratorProvider = configuratorProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
