package app.worker

/**
 * The worker module App hands to AppComponentImpl (its interceptor, value and data-store factories); it holds no
 * state of its own.
 */
class WorkerModule
