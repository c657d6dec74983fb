package app.di2;

import javax.inject.Provider;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.utils.Validator;

public final class ValueProvider implements dagger.internal.Factory {

    public final Object source;

    public final int type;

    public ValueProvider(Object source, int type) {
        this.type   = type;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (type) {
            // Type 0 returns a fixed string and never touches source.
            case 0:
                return "2023.09.04.09.32";

            default:
                // Any other type requires source to be a Provider, otherwise the cast throws
                // ClassCastException.
                return new Validator( (Configurator) ((Provider) source).get() );
        }
    }
}
