/*
 * On inject, sets the view-model factories field of the fragment for taking part in a social
 * project. The value is fetched from the app component's provider on every call.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;

public final class ToParticipateInSocialProjectFragmentMembersInjector implements AndroidInjector<ToParticipateInSocialProjectFragment> {

    public final AppComponentImpl component;

    public ToParticipateInSocialProjectFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(ToParticipateInSocialProjectFragment fragment) {
        fragment.viewModelFactories = component.viewModelFactoryProvider.get();
    }

}
