/*
 * On inject, sets the shop fragment's view-model factories field from the app component's
 * provider, fetched on each call.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.shop.ShopFragment;

public final class ShopFragmentMembersInjector implements AndroidInjector<ShopFragment> {

    public final AppComponentImpl component;

    public ShopFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(ShopFragment fragment) {
        fragment.viewModelFactories = component.viewModelFactoryProvider.get();
    }

}
