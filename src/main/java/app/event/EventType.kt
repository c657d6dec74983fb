package app.event

/**
 * Common root of every event that goes through the events center (auth, balance, user,
 * notification and shop update events).
 */
interface EventType
