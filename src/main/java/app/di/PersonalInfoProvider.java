/*
 * A provider for one main-activity subcomponent that creates a new personal-info factory on each
 * get, from the subcomponent's component and its self reference.
 */
package app.di;

import javax.inject.Provider;

/**
 * Every get returns a new personal info dialog factory for this subcomponent.
 */
public final class PersonalInfoProvider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public PersonalInfoProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new PersonalInfoSubcomponentFactory(parent.component, parent.self);
    }

}
