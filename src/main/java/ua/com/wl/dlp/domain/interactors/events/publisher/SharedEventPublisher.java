package ua.com.wl.dlp.domain.interactors.events.publisher;

import kotlin.coroutines.c_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.m_2;

import kotlinx.coroutines.flow.j1_2;
import kotlinx.coroutines.flow.k1_2;

import ua.com.wl.core.SessionEventCollector;

/**
 * Events go through one shared flow built with zero replay and zero extra buffer, so a late
 * collector never sees earlier events.
 */
public final class SharedEventPublisher<E> implements EventPublisher<E>
{
	/**
	 * With no buffer, an emit suspends until every current collector has taken the event.
	 */
	public final j1_2 events = k1_2.b(0, 0, null, 7);

	@Override
	public final Object publish(SessionEventCollector collector, c_2 continuation)
	{
		// Hands the shared flow to the collector; returns Unit unless suspended
		Object result = j1_2.m(this.events, collector, continuation);
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : m_2.a;
	}

	/**
	 * Returns the suspension marker when suspended, otherwise Unit, so the coroutine machinery can
	 * resume the caller.
	 */
	public final Object emit(E event, c_2<? super m_2> continuation)
	{
		Object emit = this.events.emit(event, continuation);
		return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : m_2.a;
	}

	@Override
	public final j1_2 getEvents()
	{
		return this.events;
	}
}
