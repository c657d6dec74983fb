/*
 * Makes the injector for the chains fragment. create throws NullPointerException for a null
 * fragment, otherwise it returns a fresh members injector bound to the app component; the activity
 * subcomponent is discarded.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.chains.ChainsFragment;

public final class ChainsFragmentSubcomponentFactory implements AndroidInjector.Factory<ChainsFragment> {

    public final AppComponentImpl component;

    public ChainsFragmentSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<ChainsFragment> create(ChainsFragment fragment) {
        Objects.requireNonNull(fragment);
        return new ChainsFragmentMembersInjector(component);
    }

}
