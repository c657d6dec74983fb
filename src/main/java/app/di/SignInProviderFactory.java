/*
 * Each get() builds a new ArticleFactory from the held activity subcomponent's component and self
 * fields.
 */
package app.di;

import javax.inject.Provider;

public final class SignInProviderFactory implements Provider<Object> {
    public final MainActivitySubcomponent dataComponent;

    @Override
    public final Object get() {
        // Both constructor arguments come from this one subcomponent, fixed at construction.
        MainActivitySubcomponent mainActivitySubcomponent = this.dataComponent;
        return new ArticleFactory(mainActivitySubcomponent.component, mainActivitySubcomponent.self);
    }

    public SignInProviderFactory(MainActivitySubcomponent mainActivitySubcomponent) {
        this.dataComponent = mainActivitySubcomponent;
    }
}
