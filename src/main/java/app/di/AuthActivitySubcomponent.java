/*
 * Builds, for one AuthActivity, the injector that the activity later uses to inject its fragments.
 * The constructor creates one provider per auth-screen fragment and gives each a reference back to
 * this subcomponent. inject then puts those providers, together with four app-wide injectors read
 * from AppComponentImpl, into a class-keyed map. It hands that map to Dagger's
 * DispatchingAndroidInjector and stores the result on the activity. A provider such as
 * AuthCitySelectorProvider reads component and self only when its get() is called, so the
 * constructor must have set both fields first.
 */
package app.di;

import collect.InjectorMapBuilder;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;

import ua.com.wl.presentation.receivers.ConsumerReceiver;
import ua.com.wl.presentation.screens.auth.AuthActivity;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment;
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragment;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment;
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragment;
import ua.com.wl.presentation.screens.auth.splash.SplashFragment;
import ua.com.wl.presentation.screens.main.MainActivity;
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment;
import ua.com.wl.presentation.services.NotificationsService;

/**
 * Subcomponent which will provide injectors for {@link AuthActivity}.
 *
 * @see AndroidInjector
 * @see AuthActivity
 */
public final class AuthActivitySubcomponent
        implements AndroidInjector {
    public final AppComponentImpl component;
    /**
     * Set by a field initializer, which runs before the constructor body, so it is already
     * non-null when the providers below receive it.
     */
    public final AuthActivitySubcomponent self = this;
    public ProfileProviderFactory splashSubcomponentFactory;
    public SignInProviderFactoryShell authenticationSubcomponentFactory;
    public SignInShellProvider signInSubcomponentFactory;
    public ShellProviderFactory signUpSubcomponentFactory;
    public ShellServiceProvider onboardingSubcomponentFactory;
    public ShellSubProviderFactory signUpByLoyaltyCardSubcomponentFactory;
    public AuthCitySelectorProvider authCitySelectorSubcomponentFactory;
    /**
     * Creates each provider once per subcomponent; every later inject call reuses these same
     * objects rather than making new ones.
     */
    public AuthActivitySubcomponent(AppComponentImpl component) {
        this.component = component;
        splashSubcomponentFactory = new ProfileProviderFactory(self);
        authenticationSubcomponentFactory = new SignInProviderFactoryShell(self);
        signInSubcomponentFactory = new SignInShellProvider(self);
        signUpSubcomponentFactory = new ShellProviderFactory(self);
        onboardingSubcomponentFactory = new ShellServiceProvider(self);
        signUpByLoyaltyCardSubcomponentFactory = new ShellSubProviderFactory(self);
        authCitySelectorSubcomponentFactory = new AuthCitySelectorProvider(self);
    }
    @Override
    public void inject(Object impl) {
        AuthActivity instance = (AuthActivity) impl;
        // The first argument matches the eleven put calls below; change it together with them.
        InjectorMapBuilder mapBuilder = new InjectorMapBuilder(11, 15);
        mapBuilder.put(NotificationsService.class, component.notificationsServiceInjector);
        mapBuilder.put(ConsumerReceiver.class, component.consumerReceiverInjector);
        mapBuilder.put(AuthActivity.class, component.authActivityInjector);
        mapBuilder.put(MainActivity.class, component.mainActivityInjector);
        mapBuilder.put(SplashFragment.class, splashSubcomponentFactory);
        mapBuilder.put(AuthenticationFragment.class, authenticationSubcomponentFactory);
        mapBuilder.put(SignInFragment.class, signInSubcomponentFactory);
        mapBuilder.put(SignUpFragment.class, signUpSubcomponentFactory);
        mapBuilder.put(OnboardingViewPagerFragment.class, onboardingSubcomponentFactory);
        mapBuilder.put(SignUpByLoyaltyCardFragment.class, signUpByLoyaltyCardSubcomponentFactory);
        mapBuilder.put(AuthCitySelectorFragment.class, authCitySelectorSubcomponentFactory);
        // A new dispatcher is built on every inject call. Its second, string-keyed map is empty,
        // so lookups depend only on the class keys above, and a fragment class left out of that
        // map has no injector for the dispatcher to find.
        instance.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(
                mapBuilder.build(),
                Collections.emptyMap());
    }
}
