package paging

/** The load state a details screen's binding reads: its view model's request result. */
typealias ContentState = PagingResult<Unit>

/** A pull-to-refresh load is running. */
val PagingResult<*>.isRefreshing: Boolean
    get() = this is PagingResult.Loading<*> && refreshing

/** The content has arrived (a kept-over state keeps the last one's flag). */
val PagingResult<*>.isLoaded: Boolean
    get() = isSuccess
