package query

import java.util.Locale

/**
 * The language the ranks are asked for (the consumer interactor's searchShops / fetchShopDetails take it): the
 * device's.
 */
fun getSearchQuery(): String = Locale.getDefault().language
