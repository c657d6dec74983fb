package ua.com.wl.presentation.screens.article;

import android.app.Application;

import inject.ConfigProvider;
import analytics.AnalyticsTracker;
import app.repository.ProjectRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.utils.NetworkStatusTracker;

/**
 * Holds providers rather than instances, so each value is fetched only when the factory builds a
 * view model.
 */
public final class ArticleVMDependencies {
    public final ConfigProvider<Application> application;
    public final ConfigProvider<ProjectRepository> articleApi;
    public final ConfigProvider<Configurator> configurator;
    public final ConfigProvider<NetworkStatusTracker> networkStatus;
    public final ConfigProvider<AnalyticsTracker> analyticsTracker;

    /**
     * The parameter order differs from the field order: analyticsTracker comes before
     * networkStatus and configurator.
     */
    public ArticleVMDependencies(dagger.internal.d application, ConfigProvider articleApi, ConfigProvider analyticsTracker, ConfigProvider networkStatus, ConfigProvider configurator) {
        this.application = application;
        this.articleApi = articleApi;
        this.analyticsTracker = analyticsTracker;
        this.networkStatus = networkStatus;
        this.configurator = configurator;
    }
}
