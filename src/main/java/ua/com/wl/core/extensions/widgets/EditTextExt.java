/*
 * Turns an edit text's input into a coroutine Flow of strings that emits only after typing pauses.
 */
package ua.com.wl.core.extensions.widgets;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class EditTextExt {
  
  /**
   * Emits the field's text as a Flow, debounced by 500 ms.
   */
  @SuppressWarnings("unchecked")
  public static final Flow<String> textFlow(AppCompatEditText receiver$0) {
    // Identity mapper, so the producer's text goes out unchanged.
    Function1<String, String> asText = text -> text;
    // The casts fit the lambda's generic scope and continuation to the signature of
    // flowableProducer, which gets the field and mapper as given.
    Function2<ProducerScope<? super String>, Continuation<? super Unit>, Object> flowable =
        (scope, continuation) -> FlowableProducerKt.flowableProducer(
            (ProducerScope<Object>) (ProducerScope<?>) scope, receiver$0, asText, (Continuation<Unit>) continuation);
    // callbackFlow runs the producer when the flow is collected; typing "abc" quickly yields only
    // "abc".
    return FlowKt.debounce(FlowKt.callbackFlow(flowable), 500L);
  }
}
