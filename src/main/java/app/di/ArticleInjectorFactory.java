/*
 * Creates a new ArticleInjector that carries the application component this factory was built
 * with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.article.ArticleFragment;

public final class ArticleInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-ArticleFragment argument before any
     * injector is built, so errors surface at creation.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ArticleFragment) obj).getClass();
        return new ArticleInjector(this.appComponent);
    }

    public ArticleInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}
