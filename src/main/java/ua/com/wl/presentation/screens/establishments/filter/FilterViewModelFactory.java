/*
 * An assisted view model factory that builds the cities filter or the news feed view model from a
 * Bundle and an untyped dependency holder, chosen by the id fixed at construction. Each create
 * call takes fresh values from the holder's providers and passes the bundle through unchanged as
 * the first constructor argument.
 */
package ua.com.wl.presentation.screens.establishments.filter;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import app.news.NewsFeedVMDependencies;
import javax.inject.Provider;
import app.repository.ApiService;
import app.repository.ProjectRepository;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.news.NewsFeedFragmentVM;
import viewmodel.ViewModelAssistedFactory;

public final class FilterViewModelFactory implements ViewModelAssistedFactory {
    public final int factoryId;
    public final Object dependencies;

    public FilterViewModelFactory(Object dependencies, int factoryId) {
        this.factoryId = factoryId;
        this.dependencies = dependencies;
    }

    @Override
    public final ViewModel create(Bundle bundle) {
        // With id 0, dependencies must be a CitiesFilterVMDependencies (the Application and ApiService
        // providers). With any other id it must be a NewsFeedVMDependencies. A wrong pairing throws
        // ClassCastException.
        switch (this.factoryId) {
            case 0:
                CitiesFilterVMDependencies holder = (CitiesFilterVMDependencies) this.dependencies;
                // The holder's fields are cast to Provider before get(), so they must hold
                // Provider instances whose results are an Application and an ApiService.
                return new CitiesFilterFragmentVM(bundle, (Application) ((Provider) holder.application).get(), (ApiService) ((Provider) holder.apiService).get());
            default:
                NewsFeedVMDependencies newsFeedDependencies = (NewsFeedVMDependencies) this.dependencies;
                // The news feed view model takes four provider results in this order: Application,
                // Configurator, ApiService and ProjectRepository; a provider of the wrong type
                // fails its cast here.
                return new NewsFeedFragmentVM(bundle, (Application) ((Provider) newsFeedDependencies.applicationProvider).get(), (Configurator) ((Provider) newsFeedDependencies.configuratorProvider).get(), (ApiService) ((Provider) newsFeedDependencies.apiServiceProvider).get(), (ProjectRepository) ((Provider) newsFeedDependencies.projectRepositoryProvider).get());
        }
    }
}
