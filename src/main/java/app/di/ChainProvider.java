/*
 * A provider tied to one main-activity subcomponent that makes a new chain-fragment factory on
 * each get, from the subcomponent's component and its self reference.
 */
package app.di;

import javax.inject.Provider;

/**
 * Every get returns a new factory of one chain's fragment for this subcomponent.
 */
public final class ChainProvider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public ChainProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new ChainFragmentSubcomponentFactory(parent.component, parent.self);
    }

}
