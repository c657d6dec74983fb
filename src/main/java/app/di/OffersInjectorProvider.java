/*
 * One class serves the injector factories of three screens, chosen by a constructor index, and
 * builds a new factory on every get. Each factory is a lambda that ignores its fragment argument
 * and returns an injector lambda. All provider lookups therefore happen when inject runs, not when
 * get is called. The rubric page differs from the others: its injector assembles a view-model
 * factory from the component's providers and wraps it in a two-argument lambda.
 */
package app.di;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl;
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragment;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVMFactory;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragment;

/**
 * Every get returns a new factory of the injector of one screen, chosen by {@code screenId}: 0 the rubrics, 1 one
 * rubric's offers (a page of the rubrics' pager), 2 the offer search.
 */
public final class OffersInjectorProvider implements Provider<Object> {
    public final MainActivitySubcomponent parent;
    /**
     * Any value other than 0 or 1, negatives included, falls to the default case and gives the
     * search screen's factory.
     */
    public final int screenId;

    public OffersInjectorProvider(MainActivitySubcomponent parent, int screenId) {
        this.parent = parent;
        this.screenId = screenId;
    }

    @Override
    public final Object get() {
        // Read once per get; the lambdas below capture this local.
        AppComponentImpl component = parent.component;
        switch (screenId) {
            case 0:
                return (AndroidInjector.Factory<RubricsFragment>) fragment -> instance -> {
                    instance.viewModelFactory = component.viewModelFactory.get();
                    instance.analytics = component.versionProvider.get();
                };
            case 1:
                // The page's view model is built for the shop and rubric of its arguments.
                return (AndroidInjector.Factory<RubricOffersFragment>) fragment -> instance -> {
                    // A new factory is made on every injection. Two of its inputs are lambdas that
                    // cast the provided object to its implementation class each time the factory
                    // calls them.
                    RubricOffersFragmentVMFactory factory = new RubricOffersFragmentVMFactory(
                            component.appInstanceProvider,
                            () -> (OffersInteractorImpl) component.offersRepositoryProvider.get(),
                            component.shopsInteractorProvider,
                            () -> (CartInteractorImpl) component.profileInteractorProvider.get());
                    // For example, a page for shop 5 and rubric 12 calls factory.invoke(5, 12) and
                    // casts the result to RubricOffersFragmentVM.
                    instance.viewModelFactories = (shopId, rubricId) ->
                            (RubricOffersFragmentVM) factory.invoke(shopId, rubricId);
                    // createOffersAdapter is called once per injection, with the component passed
                    // in explicitly.
                    instance.adapter = AppComponentImpl.createOffersAdapter(component);
                    instance.analytics = component.versionProvider.get();
                    instance.warnScheduleDataStore = component.fcmProvider.get();
                };
            default:
                return (AndroidInjector.Factory<SearchOffersFragment>) fragment -> instance -> {
                    instance.viewModelFactories = component.viewModelFactory.get();
                    instance.adapter = AppComponentImpl.createOffersAdapter(component);
                    instance.analytics = component.versionProvider.get();
                    instance.warnScheduleDataStore = component.fcmProvider.get();
                };
        }
    }
}
