/*
 * Makes the injector for the social project participation fragment. create rejects a null fragment
 * with NullPointerException, then returns a new members injector that holds only the app
 * component. The activity subcomponent passed in is discarded.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;

public final class ToParticipateInSocialProjectFragmentSubcomponentFactory implements AndroidInjector.Factory<ToParticipateInSocialProjectFragment> {

    public final AppComponentImpl component;

    public ToParticipateInSocialProjectFragmentSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<ToParticipateInSocialProjectFragment> create(ToParticipateInSocialProjectFragment fragment) {
        Objects.requireNonNull(fragment);
        return new ToParticipateInSocialProjectFragmentMembersInjector(component);
    }

}
