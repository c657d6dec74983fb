package ua.com.wl.presentation.screens.shop.shop_info;

import jb.a_2;

/**
 * Holds the three providers the view model factory reads on each create call; each get result is
 * cast to the type the factory expects, so a provider of another type fails there.
 */
public final class ShopInfoProviders {
    @org.jetbrains.annotations.NotNull
    public final a_2 applicationProvider;
    @org.jetbrains.annotations.NotNull
    public final a_2 configuratorProvider;
    @org.jetbrains.annotations.NotNull
    public final a_2 repositoryProvider;
    
    public ShopInfoProviders(@org.jetbrains.annotations.NotNull
    a_2 applicationProvider, @org.jetbrains.annotations.NotNull
    a_2 configuratorProvider, @org.jetbrains.annotations.NotNull
    a_2 repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.configuratorProvider = configuratorProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
