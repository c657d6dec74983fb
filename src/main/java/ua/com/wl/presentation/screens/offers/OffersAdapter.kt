/*
 * Shows a paged list of offers, binding each row's thumbnail, click handlers and a pre-order flag.
 * The adapter builds two LiveData streams, a rank from bookings and a shop resolved from
 * permissions, and every view holder it creates receives the same two objects. On bind, a holder
 * merges those streams with the offer's own permissions to decide whether pre-order is allowed,
 * stores the result in preOrderAllowed and wires the increase and decrease clicks. Recycling a
 * holder clears the image request started during bind.
 */
package ua.com.wl.presentation.screens.offers

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.bumptech.glide.request.Request
import app.binding.ItemOfferBinding
import holders.BaseViewHolder
import extensions.inflate
import io.uployal.pro.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import app.offer.Offer
import app.rank.Rank
import app.repository.ApiService
import app.repository.ShopRepository
import app.shop.model.Shop
import ua.com.wl.core.extensions.lifecycle.merge
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.OfferDiffCallback
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.loadImage
import ua.com.wl.utils.nullPagingFlow

class OffersAdapter(
    val configurator: Configurator,
    shopRepository: ShopRepository,
    val repository: ApiService
) : PagingItemAdapter<Offer, OffersAdapter.OfferItemViewHolder>(OfferDiffCallback) {

    /**
     * Callbacks are invoked with a safe call, so leaving one null makes that click do nothing.
     */
    var onItemClick: ((Offer) -> Unit)? = null
    var onIncreaseClick: ((Offer) -> Unit)? = null
    var onDecreaseClick: ((Offer) -> Unit)? = null

    val liveRank = shopRepository.observeBookings()
        .asLiveData(CoroutineDefaults.defaultDispatcher)

    /**
     * flatMapLatest drops the previous shop observation whenever permissions emit again, and a
     * null permissions value yields nullPagingFlow instead of a shop lookup.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val liveShop = repository.observePermissions(
        configurator.isShopChainSupported(),
        configurator.isPendingShopAllowed()
    ).flatMapLatest {
        it?.let { repository.observeShop(it.shopId) } ?: nullPagingFlow()
    }.asLiveData(CoroutineDefaults.defaultDispatcher)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferItemViewHolder {
        // Passing the adapter's own liveRank and liveShop means all rows observe the same streams
        // rather than each starting its own.
        return OfferItemViewHolder(
            parent.inflate(R.layout.item_offer),
            liveRank,
            liveShop,
            configurator = configurator
        )
    }

    inner class OfferItemViewHolder(
        view: View,
        val liveRank: LiveData<Rank?>,
        val liveShop: LiveData<Shop?>,
        val enabled: Boolean = false,
        val configurator: Configurator
    ) : BaseViewHolder<Offer>(view), LifecycleOwner {
        var request: Request? = null
        val preOrderAllowed = MutableLiveData<Boolean>()

        override fun onSafeBind(item: Offer) {
            val itemBinding = binding as ItemOfferBinding
            itemBinding.setVariable(4, this)
            itemBinding.executePendingBindings()

            request = itemBinding.thumbImageView.loadImage(
                url = item.thumbImageUrl, scaleType = ScaleType.CENTER_CROP
            )

            // The lambda reads onItemClick when clicked, so a callback assigned after binding
            // still takes effect.
            itemBinding.logoLayout.clicks(1000L, scope = viewScope) { onItemClick?.invoke(item) }

            // Once a rank is loaded, its permissions also decide whether pre-order is allowed
            val preOrderAllowedData = if (this@OffersAdapter.liveRank.value != null) {
                liveRank.merge(liveShop) { rank, shop ->
                    rank?.permissions?.isPreOrderAllowed == true
                            && shop?.permissions?.isPreOrderAllowed == true &&
                            item.permissions?.isPreOrderAllowed == true && rank?.name != null
                }
            } else {
                liveRank.merge(liveShop) { _, shop ->
                    shop?.permissions?.isPreOrderAllowed == true &&
                            item.permissions?.isPreOrderAllowed == true
                }
            }
            // Every emission of the merged value, including later rank or shop changes, updates
            // preOrderAllowed for the data binding.
            preOrderAllowedData.observe(lifecycleOwner) { isPreOrderAllowed ->
                preOrderAllowed.setValueOnMain(isPreOrderAllowed)
                // Increase and decrease handlers are attached only when pre-order is allowed.
                if (isPreOrderAllowed) {
                    itemBinding.incTextView.clicks(scope = viewScope) { onIncreaseClick?.invoke(item) }
                    itemBinding.decTextView.clicks(scope = viewScope) { onDecreaseClick?.invoke(item) }
                }
            }
        }

        override fun onViewRecycled() {
            // Clearing the Glide request keeps a late image load from landing in a view that is
            // being reused for another offer.
            request?.clear()
            super.onViewRecycled()
        }
    }
}
