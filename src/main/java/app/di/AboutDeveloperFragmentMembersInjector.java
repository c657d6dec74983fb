/*
 * Fills the about-developer fragment's build-info field each time inject runs. The value is a new
 * BuildConfigInfo made from a fixed string literal.
 */
package app.di;

import app.buildconfig.BuildConfigInfo;
import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.about_developer.AboutDeveloperFragment;

public final class AboutDeveloperFragmentMembersInjector implements AndroidInjector<AboutDeveloperFragment> {

    public final AppComponentImpl component;

    public AboutDeveloperFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(AboutDeveloperFragment fragment) {
        // Each call builds a new BuildConfigInfo, so separately injected fragments hold distinct
        // objects made from the same literal.
        fragment.appBuildConfig = new BuildConfigInfo("2023.09.04.09.32");
    }

}
