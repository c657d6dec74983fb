package ua.com.wl.dlp.domain.interactors.events.publisher;

import kotlin.coroutines.c_2;

import kotlinx.coroutines.flow.j1_2;

import ua.com.wl.core.SessionEventCollector;

/**
 * Publishers hand their event flow to a session collector; publish may suspend, as it takes a
 * continuation.
 */
public interface EventPublisher<E>
{
	Object publish(SessionEventCollector collector, c_2 continuation);

	j1_2 getEvents();
}
