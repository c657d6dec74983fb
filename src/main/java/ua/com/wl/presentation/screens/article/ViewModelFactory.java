/*
 * Builds one of four screen view models from a navigation Bundle plus a dependency holder. The int
 * type picks both the view model and the holder class that the Object is cast to: 0 is article, 1
 * is chain, 2 is city selector, and any other value is the social project participation bottom
 * sheet. Each provider is resolved with get() inside create, so every create call asks the
 * providers again. A type paired with a holder of another class fails with ClassCastException at
 * the cast.
 */
package ua.com.wl.presentation.screens.article;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import ua.com.wl.presentation.screens.chain.ChainVMDependencies;
import ua.com.wl.presentation.screens.city_selector.CitySelectorVMDependencies;

import viewmodel.ViewModelAssistedFactory;

import app.repository.ApiService;
import app.repository.ShopRepository;
import app.repository.SocialProjectsRepository;

import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.chain.ChainFragmentVM;
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragmentVM;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoProviders;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;

public final class ViewModelFactory implements ViewModelAssistedFactory {
    public final int type;
    public final Object dependencies;

    public ViewModelFactory(Object dependencies, int type) {
        this.type = type;
        this.dependencies = dependencies;
    }

    @Override
    public final ViewModel create(Bundle bundle) {
        // The type tells which view model the held dependencies belong to.
        switch (this.type) {
            case 0:
                ArticleVMDependencies articleVMDependencies = (ArticleVMDependencies) this.dependencies;
                // Provider values go into the constructor in the order bundle, application,
                // articleApi, analyticsTracker, networkStatus, configurator, which differs from
                // the holder's field order.
                return new ArticleFragmentVM(bundle, articleVMDependencies.application.get(), articleVMDependencies.articleApi.get(), articleVMDependencies.analyticsTracker.get(), articleVMDependencies.networkStatus.get(), articleVMDependencies.configurator.get());
            case 1:
                // The dependencies object holds the Application and the ApiService.
                ChainVMDependencies chainDependencies = (ChainVMDependencies) this.dependencies;
                return new ChainFragmentVM(bundle, (Application) ((Provider) chainDependencies.application).get(), (ApiService) ((Provider) chainDependencies.apiService).get());
            case 2:
                // Read as Application, Configurator, ApiService and ShopRepository, in that order.
                CitySelectorVMDependencies citySelectorDependencies = (CitySelectorVMDependencies) this.dependencies;
                return new CitySelectorFragmentVM(bundle, (Application) ((Provider) citySelectorDependencies.application).get(), (Configurator) ((Provider) citySelectorDependencies.configurator).get(), (ApiService) ((Provider) citySelectorDependencies.apiService).get(), (ShopRepository) ((Provider) citySelectorDependencies.consumer).get());
            default:
                // Here configuratorProvider is read as a ShopRepository and repositoryProvider as
                // a SocialProjectsRepository, so the holder must supply those types in those
                // fields.
                ShopInfoProviders shopInfoProviders = (ShopInfoProviders) this.dependencies;
                return new ToParticipateInSocialProjectFragmentVM(bundle, (Application) shopInfoProviders.applicationProvider.get(), (ShopRepository) shopInfoProviders.configuratorProvider.get(), (SocialProjectsRepository) shopInfoProviders.repositoryProvider.get());
        }
    }
}
