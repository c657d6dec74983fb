/*
 * Turns a Paging adapter's stream of load states into a small state machine that marks when a
 * refresh's rows have reached the list. Each incoming CombinedLoadStates moves the machine at most
 * one step from the state before it. Repeated states are dropped, so a collector sees each step
 * once. Two more functions give the same flow under other names.
 */
package ua.com.wl.utils.pagination

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.scan

/**
 * Where a refresh stands on its way to the screen: the remote (mediator) load, then the local
 * source's load, then PRESENTED once the new rows are in the adapter.
 */
enum class RemotePresentationState {
    /**
     * States move only forward: INITIAL or PRESENTED, then REMOTE_LOADING, then SOURCE_LOADING,
     * then PRESENTED. Nothing leads back to INITIAL.
     */
    INITIAL, REMOTE_LOADING, SOURCE_LOADING, PRESENTED
}

/**
 * Follows the adapter's load states through a refresh; PRESENTED is emitted once per refresh, when
 * the source has loaded after the remote did. A list without a mediator counts its source's
 * refresh as the remote load.
 */
fun Flow<CombinedLoadStates>.asRemotePresentationState(): Flow<RemotePresentationState> =
    scan(RemotePresentationState.INITIAL) { state, loadState ->
        val remoteRefresh = loadState.mediator?.refresh ?: loadState.source.refresh
        // scan emits INITIAL before any load state arrives, then applies each new load state to
        // the previous result.
        when (state) {
            // An idle list waits for a remote refresh to start. Error and NotLoading leave it as
            // it is.
            RemotePresentationState.PRESENTED,
            RemotePresentationState.INITIAL -> when (remoteRefresh) {
                is LoadState.Loading -> RemotePresentationState.REMOTE_LOADING
                else -> state
            }
            // With a mediator, the state stays here until the source starts loading the rows the
            // remote fetched.
            RemotePresentationState.REMOTE_LOADING -> when {
                loadState.source.refresh is LoadState.Loading -> RemotePresentationState.SOURCE_LOADING
                // Without a mediator, the source's own refresh was the remote step. Example:
                // INITIAL, then source Loading gives REMOTE_LOADING, then source NotLoading gives
                // PRESENTED.
                loadState.mediator == null && loadState.source.refresh is LoadState.NotLoading ->
                    RemotePresentationState.PRESENTED
                else -> state
            }
            // A source Error keeps this state. Only NotLoading finishes the refresh.
            RemotePresentationState.SOURCE_LOADING -> when (loadState.source.refresh) {
                is LoadState.NotLoading -> RemotePresentationState.PRESENTED
                else -> state
            }
        }
    }.distinctUntilChanged()

/**
 * The same flow as asRemotePresentationState.
 */
fun Flow<CombinedLoadStates>.presentationStates(): Flow<RemotePresentationState> = asRemotePresentationState()

fun presentationStateFlow(loadStates: Flow<CombinedLoadStates>): Flow<RemotePresentationState> =
    loadStates.asRemotePresentationState()
