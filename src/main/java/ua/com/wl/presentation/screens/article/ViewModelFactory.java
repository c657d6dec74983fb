package ua.com.wl.presentation.screens.article;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.m0_2;

import com.google.android.gms.cloudmessaging.u_2;

import factory.BundleViewModelFactory;

import app.repository.ApiService;
import app.repository.ShopRepository;
import app.repository.SocialProjectsRepository;

import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.chain.ChainFragmentVM;
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragmentVM;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoProviders;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;

/**
 * One factory class serves several view models, and the type selects which one. The dependencies
 * object must match that type, or the cast in create throws ClassCastException.
 */
public final class ViewModelFactory implements BundleViewModelFactory {
    public final int type;
    public final Object dependencies;

    public ViewModelFactory(Object dependencies, int type) {
        this.type = type;
        this.dependencies = dependencies;
    }

    @Override
    public final m0_2 create(Bundle bundle) {
        // The type tells which view model the held dependencies belong to.
        switch (this.type) {
            // Each provider is read at creation time, so every view model built gets whatever its
            // providers return at that moment.
            case 0:
                ArticleVMDependencies articleVMDependencies = (ArticleVMDependencies) this.dependencies;
                return new ArticleFragmentVM(bundle, articleVMDependencies.application.get(), articleVMDependencies.articleApi.get(), articleVMDependencies.analyticsTracker.get(), articleVMDependencies.networkStatus.get(), articleVMDependencies.configurator.get());
            case 1:
                // The dependencies object has fields b and c, read here as the Application and the
                // ApiService.
                u_2 chainDependencies = (u_2) this.dependencies;
                return new ChainFragmentVM(bundle, (Application) ((Provider) chainDependencies.b).get(), (ApiService) ((Provider) chainDependencies.c).get());
            case 2:
                // Fields a to d are read as Application, Configurator, ApiService and
                // ShopRepository, in that order.
                androidx.coordinatorlayout.widget.a_2 citySelectorDependencies = (androidx.coordinatorlayout.widget.a_2) this.dependencies;
                return new CitySelectorFragmentVM(bundle, (Application) ((Provider) citySelectorDependencies.a).get(), (Configurator) ((Provider) citySelectorDependencies.b).get(), (ApiService) ((Provider) citySelectorDependencies.c).get(), (ShopRepository) ((Provider) citySelectorDependencies.d).get());
            // Any type other than 0, 1 or 2 lands here. The provider names do not match their
            // contents: configuratorProvider yields the ShopRepository and repositoryProvider the
            // SocialProjectsRepository.
            default:
                ShopInfoProviders shopInfoProviders = (ShopInfoProviders) this.dependencies;
                return new ToParticipateInSocialProjectFragmentVM(bundle, (Application) shopInfoProviders.applicationProvider.get(), (ShopRepository) shopInfoProviders.configuratorProvider.get(), (SocialProjectsRepository) shopInfoProviders.repositoryProvider.get());
        }
    }
}
