/*
 * A paging flow is fed into an AsyncPagingDataDiffer, the way an adapter would feed it. The helper
 * keeps running the main looper until the differ's snapshot satisfies a condition. idleUntil is
 * the same polling loop without a differ. Both advance Robolectric's paused main looper by hand,
 * so each check needs the looper to be idled between reads.
 */
package ua.com.wl.presentation.screens

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Presents a screen's paging flow as its list adapter would, running the main looper (the view model's scope) until
 * the rows shown satisfy [until]; returns them.
 */
fun <T : Any> Flow<PagingData<T>>.rowsWhen(timeoutMs: Long = 10_000, until: (List<T>) -> Boolean): List<T> {
    // Items compare by equality for both identity and contents, and list updates are dropped: only
    // the snapshot matters.
    val differ = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        },
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        },
        Dispatchers.Unconfined, Dispatchers.Unconfined
    )
    val scope = CoroutineScope(Dispatchers.Unconfined)
    // collectLatest cancels the submission of an older PagingData once a newer one arrives, as an
    // adapter's collector does.
    scope.launch { collectLatest { differ.submitData(it) } }
    val end = System.currentTimeMillis() + timeoutMs
    try {
        while (System.currentTimeMillis() < end) {
            // Idling the main looper lets the view model's scope post new pages before the rows
            // are read.
            shadowOf(Looper.getMainLooper()).idle()
            val rows = differ.snapshot().items
            if (until(rows)) return rows
            Thread.sleep(20)
        }
        // The message shows the last rows seen; the throw after it exists only because Kotlin does
        // not know fail never returns.
        fail("rows never matched: ${differ.snapshot().items}")
        throw AssertionError()
    } finally {
        // The scope is cancelled on success and on failure alike, so collection never outlives the
        // call.
        scope.cancel()
    }
}

/** Runs the main looper (the view models' scope) until [done] holds; fails after [timeoutMs]. */
fun idleUntil(timeoutMs: Long = 10_000, what: String = "the condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        // Each round idles the main looper, then checks the condition, then sleeps 20 ms.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}
