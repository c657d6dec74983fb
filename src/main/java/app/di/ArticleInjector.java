/*
 * Injects an ArticleFragment by assigning its viewModelFactories field from the application
 * component's viewModelFactoryProvider.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.article.ArticleFragment;

public final class ArticleInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    /**
     * The provider's get() runs once per inject call, and a null or non-ArticleFragment argument
     * throws.
     */
    @Override
    public final void inject(Object obj) {
        ((ArticleFragment) obj).viewModelFactories = this.appComponent.viewModelFactoryProvider.get();
    }

    public ArticleInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}
