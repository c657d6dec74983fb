/*
 * Event-stream contract: publish runs a collector over the events in continuation-passing form,
 * and getEvents exposes the stream typed as SharedFlow.
 */
package ua.com.wl.dlp.domain.interactors.events.publisher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

public interface EventPublisher<E>
{
	Object publish(FlowCollector<? super E> collector, Continuation<? super Unit> continuation);

	SharedFlow<E> getEvents();
}
