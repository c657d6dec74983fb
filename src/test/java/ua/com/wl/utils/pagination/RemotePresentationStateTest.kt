/*
 * Feeds hand-made CombinedLoadStates into asRemotePresentationState and compares the states it
 * emits. It does this once with mediator load states and once with source states alone.
 */
package ua.com.wl.utils.pagination

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ua.com.wl.utils.pagination.RemotePresentationState.INITIAL
import ua.com.wl.utils.pagination.RemotePresentationState.PRESENTED
import ua.com.wl.utils.pagination.RemotePresentationState.REMOTE_LOADING
import ua.com.wl.utils.pagination.RemotePresentationState.SOURCE_LOADING

/** The lists scroll to the top on PRESENTED: once a refresh's rows are in, with or without a mediator. */
class RemotePresentationStateTest {

    private val loading = LoadState.Loading
    private val done = LoadState.NotLoading(endOfPaginationReached = false)

    /**
     * Builds load states whose refresh follows the mediator when one is given, else the source;
     * prepend and append are never loading.
     */
    private fun states(source: LoadState, mediator: LoadState?) = CombinedLoadStates(
        refresh = mediator ?: source, prepend = done, append = done,
        source = LoadStates(source, done, done),
        mediator = mediator?.let { LoadStates(it, done, done) }
    )

    @Test
    fun presentedOncePerRefresh() = runBlocking {
        val withMediator = listOf(
            states(done, done),
            states(done, loading),     // the server is asked
            states(done, done),        // it answered; the table has not been read yet
            states(loading, done),     // the table is read
            states(done, done),        // the new rows are in
            states(done, done),
            states(done, loading)      // pull to refresh
        ).asFlow().asRemotePresentationState().toList()
        // Seven inputs give five states. INITIAL comes first, the mediator's loading gives
        // REMOTE_LOADING, the source's loading gives SOURCE_LOADING and its end gives PRESENTED.
        // The unchanged inputs add nothing until the next mediator load.
        assertEquals(listOf(INITIAL, REMOTE_LOADING, SOURCE_LOADING, PRESENTED, REMOTE_LOADING), withMediator)

        val sourceOnly = listOf(states(loading, null), states(done, null), states(done, null))
            .asFlow().asRemotePresentationState().toList()
        // Without a mediator, the source's own loading counts as REMOTE_LOADING, and its end goes
        // straight to PRESENTED.
        assertEquals(listOf(INITIAL, REMOTE_LOADING, PRESENTED), sourceOnly)
    }
}
