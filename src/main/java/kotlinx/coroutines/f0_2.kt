/*
 * A scope whose context is created once per instance: a SupervisorJob plus Dispatchers.Default,
 * with nothing here that ever cancels it.
 */
package kotlinx.coroutines

/**
 * The application-wide coroutine scope App hands to its component (the minifier's name for it): a supervisor job, so
 * one failed child does not cancel the others, on the default dispatcher; it lives as long as the process.
 */
class f0_2 : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.Default
}
