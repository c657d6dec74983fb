package common

import androidx.paging.PagingConfig
import ua.com.wl.utils.defaultPagingConfig

/** The home lists' and the orders' paging: the app's default pages. */
fun pagingConfig(): PagingConfig = defaultPagingConfig()
