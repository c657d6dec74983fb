/*
 * Two mappers from chain responses to Chain rows. Each copies the stored row when there is one
 * (otherwise a new Chain with the id), overwrites the fields the response carries, and then sets
 * selected and sortIndex on the copy.
 */
package mappers

import app.shop.model.Chain
import chain.StoreChain
import chain.StoreChainItem
import shop.ShopItem

/** A chain loaded on its own as a row of the chains table; what the response doesn't carry is kept from the stored row. */
fun StoreChain.toChain(oldChain: Chain? = null): Chain =
    (oldChain ?: Chain(id)).copy(id = id, name = name, thumbImageUrl = logo).also {
        it.selected = oldChain?.selected ?: false
        // A new row stays at -1 until a list page gives it a position.
        it.sortIndex = oldChain?.sortIndex ?: -1
    }

/** A chain of a list page as a row of the chains table at position [sort] across the pages. */
fun StoreChainItem<ShopItem>.toChain(sort: Int, oldChain: Chain?): Chain =
    (oldChain ?: Chain(id)).copy(id = id, name = name, thumbImageUrl = logo, isExistAvailableShops = items.isNotEmpty()).also {
        it.selected = oldChain?.selected ?: false
        it.sortIndex = sort
    }
