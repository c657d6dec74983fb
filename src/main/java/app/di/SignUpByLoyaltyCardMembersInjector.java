/*
 * Injects the viewModelFactories field of a SignUpByLoyaltyCardFragment;
 * SignUpByLoyaltyCardSubcomponentFactory checks that the fragment is non-null and then returns a
 * new instance of this class.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragment;

/**
 * Injector for {@link SignUpByLoyaltyCardFragment}.
 *
 * @see AndroidInjector
 * @see SignUpByLoyaltyCardFragment
 */
public final class SignUpByLoyaltyCardMembersInjector
        implements AndroidInjector {
    public final app.di.AppComponentImpl component;
    public SignUpByLoyaltyCardMembersInjector(AppComponentImpl component) {
        this.component = component;
    }
    @Override
    public  void inject(Object impl) {
        // A wrong argument type fails here with ClassCastException.
        SignUpByLoyaltyCardFragment instance = (SignUpByLoyaltyCardFragment) impl;
        instance.viewModelFactories = component.viewModelFactoryProvider.get();
    }
}
