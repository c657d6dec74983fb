package ua.com.wl.presentation.screens.offers.rubrics.rubric;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Any emission reaches emit and throws a NullPointerException, ending collection with an error.
 */
public final class RubricFlowCollector<T> implements FlowCollector {

    @Override
    public final Object emit(Object value, Continuation continuation) {
        throw null;
    }
}
