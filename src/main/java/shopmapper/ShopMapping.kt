/*
 * Both shop mappers merge a fresh server copy into the stored row: they start from the stored row,
 * or a bare Shop(id) when there is none, and overwrite only the fields the response carries. The
 * chain mapper does the same for the name.
 */
package shopmapper

import app.shop.ShopChainDto
import app.shop.model.Chain
import app.shop.model.Shop
import shop.ShopItemWrapper
import shopdata.ShopDto
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts
import shop.Shop as ShopResponse

/**
 * A shop of a list page as a row of the shops table at position [order]; what the list item doesn't carry (about,
 * schedule, location, contacts, permissions, photos, the current flag) is kept from the stored row.
 */
fun ShopItemWrapper<ShopDto>.toShop(order: Int, oldShop: Shop?): Shop =
    (oldShop ?: Shop(shop.id)).copy(
        id = shop.id,
        name = shop.name,
        address = shop.address,
        isPending = shop.isPending,
        thumbLogoUrl = shop.thumbLogoUrl,
        distance = distance,
    ).also {
        // Set on the copied object after copy; a shop with no stored row starts unselected.
        it.selected = oldShop?.selected ?: false
        // The list position comes from the page's order and is replaced each time a list page is
        // mapped.
        it.position = order
    }

/** One shop's details as a row of the shops table; its list position, distance and current flag stay as stored. */
fun ShopResponse.toShop(oldShop: Shop?): Shop =
    (oldShop ?: Shop(id)).copy(
        id = id,
        name = name,
        about = about,
        address = address,
        schedule = schedule,
        contacts = (oldShop?.contacts ?: Contacts()).copy(phone = phone),
        isPending = isPending,
        thumbLogoUrl = thumbLogoUrl,
        thumbPhotoUrl = thumbPhotoUrl,
        permissions = permissions,
    ).also {
        // The stored contacts keep every field except the phone, which the details response
        // replaces.
        it.selected = oldShop?.selected ?: false
        // -1 when there is no stored row, i.e. the shop was never placed in a list.
        it.position = oldShop?.position ?: -1
    }

/** The shop's chain as a row of the chains table; what the shop's chain doesn't carry is kept from the stored row. */
fun ShopChainDto.toChain(oldChain: Chain?): Chain = (oldChain ?: Chain(id)).copy(id = id, name = name)
