/*
 * Test helpers that read what a paged list would show. loadedRows drives a PagingDataPresenter
 * until the data's first load settles, then returns its snapshot. whileMainIdles runs suspending
 * work on Default while the test thread keeps the main looper running, so work that view models
 * post to main can finish.
 */
package ua.com.wl.presentation.screens

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The rows a list shows for one PagingData, as an adapter presents it: a list given whole, or a paged
 * one once its first load has ended (the source at its last page, or refused: an empty page is an
 * error to these sources).
 */
suspend fun <T : Any> PagingData<T>.loadedRows(): List<T> = coroutineScope {
    // The presenter ignores the per-change events; only its final snapshot is read.
    val presenter = object : PagingDataPresenter<T>(EmptyCoroutineContext) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
    }
    // a list given whole (an empty one) ends its flow; a paged one ends when its load has ended
    val collecting = launch { presenter.collectFrom(this@loadedRows) }
    // The wait ends on a refresh error, or once the refresh is idle and appending has reached the
    // end of the pagination.
    val loaded = launch {
        presenter.loadStateFlow.filterNotNull().first {
            it.refresh is LoadState.Error || it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached
        }
    }
    // Polls every 10 ms until either job finishes: collection ends first for a list given whole,
    // and the load-state wait ends first for a paged list.
    while (collecting.isActive && loaded.isActive) delay(10)
    collecting.cancel()
    loaded.cancel()
    // Both jobs are cancelled, so the snapshot holds whatever had loaded by then.
    presenter.snapshot().items
}

/** Runs the main looper's tasks (a view model's scope resumes there) until the condition holds. */
fun idleMainUntil(condition: () -> Boolean) = idleUntil(20_000, done = condition)

/**
 * Runs the block off the main thread while the main looper runs what the view models post there
 * (their scopes, cachedIn), and gives back its result: the test thread is Robolectric's main thread.
 */
fun <T> whileMainIdles(block: suspend CoroutineScope.() -> T): T {
    // The block runs on Default and not the test thread, which must stay free to run the main
    // looper; waiting inline would stall any block that needs work posted to main.
    val result = CoroutineScope(Dispatchers.Default).async(block = block)
    // Bounded by the 20-second limit in idleMainUntil, which fails the test when it runs out.
    idleMainUntil { result.isCompleted }
    // By now the job has completed, so await returns at once, or rethrows the block's exception.
    return runBlocking { result.await() }
}
