/*
 * Each get() builds a new ArticleInjectorFactory from the held activity subcomponent's component
 * and self fields.
 */
package app.di;

import javax.inject.Provider;

public final class ArticleProviderFactory implements Provider<Object> {
    public final MainActivitySubcomponent dataComponent;

    @Override
    public final Object get() {
        // Both constructor arguments come from this one subcomponent, fixed at construction.
        MainActivitySubcomponent mainActivitySubcomponent = this.dataComponent;
        return new ArticleInjectorFactory(mainActivitySubcomponent.component, mainActivitySubcomponent.self);
    }

    public ArticleProviderFactory(MainActivitySubcomponent mainActivitySubcomponent) {
        this.dataComponent = mainActivitySubcomponent;
    }
}
