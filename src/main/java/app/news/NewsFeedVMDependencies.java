/*
 * Carries the four providers the news feed view model needs, as public final fields set once by
 * the constructor. The class calls none of them.
 */
package app.news;

import android.app.Application;

import javax.inject.Provider;

import app.repository.ApiService;
import app.repository.ProjectRepository;

import ua.com.wl.data.properties.Configurator;

/**
 * The providers the news feed's view model is built from, in the order the component passes them;
 * each is read only when the factory builds a view model.
 */
public final class NewsFeedVMDependencies {
    /**
     * The fields are public so a factory reads them directly, with no getters.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<Configurator> configuratorProvider;
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<ProjectRepository> projectRepositoryProvider;

    /**
     * Arguments are stored in field order with no null checks. A null provider shows up only when
     * a factory calls get() on it.
     */
    public NewsFeedVMDependencies(
        Provider<Application> applicationProvider,
        Provider<Configurator> configuratorProvider,
        Provider<ApiService> apiServiceProvider,
        Provider<ProjectRepository> projectRepositoryProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.configuratorProvider = configuratorProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.projectRepositoryProvider = projectRepositoryProvider;
    }
}
