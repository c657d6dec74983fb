package app.di;

import com.google.gson.GsonBuilder;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.faq.FaqFragment;

/**
 * Injector for {@link FaqFragment}.
 *
 * @see AndroidInjector
 * @see FaqFragment
 */
public final class FaqMembersInjector
        implements AndroidInjector {
    /**
     * Only the networkModule field of the application component is touched, and only for presence.
     */
    public final app.di.AppComponentImpl component;
    public FaqMembersInjector(AppComponentImpl component) {
        this.component = component;
    }
    @Override
    public  void inject(Object impl) {
        FaqFragment instance = (FaqFragment) impl;
        // the module must be present even though the Gson instance is built here
        component.networkModule.getClass();
        GsonBuilder builder = new GsonBuilder();
        // Sets a builder flag directly before create, so every injection gets a new Gson instance
        // with it applied.
        builder.setLenient();
        instance.gson = builder.create();
    }
}
