/*
 * A flow collector that ignores every value and returns Unit at once, so collecting a flow with it
 * only drains the flow.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

@SuppressWarnings("unused")
public final class RubricFlowStub<T> implements FlowCollector {

    @Override
    public Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
