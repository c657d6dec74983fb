/*
 * Unwraps a nullable shop result through getResults(), returning null for a null result.
 */
package ua.com.wl.dlp.domain.interactors.impl

import shop.Shop
import api.response.ApiResult

internal object ShopExtractor : (ApiResult<Shop>?) -> Shop? {
    override fun invoke(result: ApiResult<Shop>?): Shop? {
        return result?.getResults()
    }
}
