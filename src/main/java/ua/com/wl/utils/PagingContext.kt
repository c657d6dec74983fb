package ua.com.wl.utils

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Where the Compose lists collect their pages: the main thread, without a redispatch when already on it. */
val pagingContext: CoroutineContext
    get() = Dispatchers.Main.immediate
