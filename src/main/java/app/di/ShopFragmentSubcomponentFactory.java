/*
 * Makes the shop fragment's injector. create throws NullPointerException for a null fragment and
 * otherwise returns a new members injector bound to the app component; the parent subcomponent is
 * ignored.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.shop.ShopFragment;

public final class ShopFragmentSubcomponentFactory implements AndroidInjector.Factory<ShopFragment> {

    public final AppComponentImpl component;

    public ShopFragmentSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<ShopFragment> create(ShopFragment fragment) {
        Objects.requireNonNull(fragment);
        return new ShopFragmentMembersInjector(component);
    }

}
