package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragment;

/**
 * Factory that creates injectors for {@link SignUpByLoyaltyCardFragment}.
 * <p>
 * Should create new instance of {@link AndroidInjector} via {@link
 * AndroidInjector.Factory#create(Object)} every time.
 *
 * @see SignUpByLoyaltyCardMembersInjector
 */
public final class SignUpByLoyaltyCardSubcomponentFactory
        implements AndroidInjector.Factory {
    /**
     * The owning auth subcomponent passed to the constructor is not kept; only the application
     * component is used.
     */
    public final app.di.AppComponentImpl component;
    public SignUpByLoyaltyCardSubcomponentFactory(app.di.AppComponentImpl component,
                                                  AuthActivitySubcomponent authActivitySubcomponent) {
        this.component = component;
    }
    @Override
    public AndroidInjector create(Object impl) {
        // A wrong instance type fails here with ClassCastException before the null check runs.
        SignUpByLoyaltyCardFragment instance = (SignUpByLoyaltyCardFragment) impl;
        // A null instance is rejected here, so no injector is ever built for nothing.
        Objects.requireNonNull(instance);
        // A fresh injector is returned on every call, each bound to the same application
        // component.
        return new SignUpByLoyaltyCardMembersInjector(component);
    }
}
