/*
 * Provider whose get returns a new ToParticipateInSocialProjectFragmentSubcomponentFactory on each
 * call. It passes along the parent activity subcomponent's component and self reference.
 */
package app.di;

import javax.inject.Provider;

public final class ToParticipateInSocialProjectFragmentSubcomponentFactoryProvider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public ToParticipateInSocialProjectFragmentSubcomponentFactoryProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new ToParticipateInSocialProjectFragmentSubcomponentFactory(parent.component, parent.self);
    }

}
