/*
 * Publishes events through a MutableSharedFlow with no replay, no extra buffer and overflow set to
 * SUSPEND. Subscribers attach through publish or getEvents and see only events emitted after they
 * start collecting. emit suspends until every current subscriber has taken the event, and an event
 * emitted while no one is collecting is dropped.
 */
package ua.com.wl.dlp.domain.interactors.events.publisher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SharedEventPublisher<E> implements EventPublisher<E>
{
	public final MutableSharedFlow<E> events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

	@Override
	public final Object publish(FlowCollector<? super E> collector, Continuation<? super Unit> continuation)
	{
		// Hands the shared flow to the collector; returns Unit unless suspended
		Object result = this.events.collect(collector, continuation);
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}

	/**
	 * A suspended result is passed through untouched so the caller's coroutine resumes later; any
	 * completed result becomes Unit.
	 */
	public final Object emit(E event, Continuation<? super Unit> continuation)
	{
		Object emit = this.events.emit(event, continuation);
		return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
	}

	@Override
	public final MutableSharedFlow<E> getEvents()
	{
		return this.events;
	}
}
