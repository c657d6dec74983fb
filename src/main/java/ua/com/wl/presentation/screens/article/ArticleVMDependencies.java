/*
 * Holds the providers that ViewModelFactory reads for type 0 to build an ArticleFragmentVM, and
 * each is resolved with get() only when a view model is created. The constructor takes raw
 * Providers in a different order from the field declarations, so callers must pass application,
 * articleApi, analyticsTracker, networkStatus and configurator in that sequence.
 */
package ua.com.wl.presentation.screens.article;

import android.app.Application;

import javax.inject.Provider;
import analytics.AnalyticsTracker;
import app.repository.ProjectRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.utils.NetworkStatusTracker;

public final class ArticleVMDependencies {
    public final Provider<Application> application;
    public final Provider<ProjectRepository> articleApi;
    public final Provider<Configurator> configurator;
    public final Provider<NetworkStatusTracker> networkStatus;
    public final Provider<AnalyticsTracker> analyticsTracker;

    public ArticleVMDependencies(Provider application, Provider articleApi, Provider analyticsTracker, Provider networkStatus, Provider configurator) {
        this.application = application;
        this.articleApi = articleApi;
        this.analyticsTracker = analyticsTracker;
        this.networkStatus = networkStatus;
        this.configurator = configurator;
    }
}
