/*
 * Supplies the paged offer rows of a home list, each with a thumbnail, a row click and
 * increment/decrement controls gated on pre-order permission. The adapter builds two shared
 * streams, the user's rank and the selected shop, and hands both to every view holder it creates.
 * On bind, a holder combines rank, shop and the offer's own permission into one boolean, publishes
 * it through preOrderAllowed, and wires the counter clicks only when it is true. Callers set the
 * three callback properties, and a null callback makes its click do nothing.
 */
package ua.com.wl.presentation.screens.home.adapters

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LifecycleOwner as s_2
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request as d
import app.binding.OfferNoveltyItemBinding
import io.uployal.pro.R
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
import ua.com.wl.utils.OfferDiffCallback as DhItemDiffCallback
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.loadImage
import ua.com.wl.utils.nullPagingFlow
import holders.BaseViewHolder
import extensions.inflate

class HomeOffersNoveltiesAdapter(
        val configurator: Configurator,
        shopRepository: ShopRepository,
        val repository: ApiService
) : PagingItemAdapter<Offer, HomeOffersNoveltiesAdapter.OfferNoveltyItemViewHolder>(DhItemDiffCallback) {

    var onItemClick: ((Offer) -> Unit)? = null
    var onIncrementClick: ((Offer) -> Unit)? = null
    var onDecrementClick: ((Offer) -> Unit)? = null

    /**
     * One stream for the whole adapter, collected on the default dispatcher, so every row sees the
     * same rank.
     */
    val liveRank: LiveData<Rank?> = shopRepository.observeBookings().asLiveData(CoroutineDefaults.defaultDispatcher)
    /**
     * flatMapLatest drops the previous shop's stream on each new selection, so the value always
     * follows the latest shopId; a null selection switches to nullPagingFlow().
     */
    val liveShop: LiveData<Shop?> = repository.observeShopSelection(configurator.isShopChainSupported, configurator.isPendingShopAllowed)
            .flatMapLatest { if (it == null) nullPagingFlow() else repository.observeShop(it.shopId) }
            .asLiveData(CoroutineDefaults.defaultDispatcher)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferNoveltyItemViewHolder {
        // The holder declares properties with the same names, so inside it the unqualified
        // liveRank and liveShop mean these passed-in copies.
        return OfferNoveltyItemViewHolder(parent.inflate(R.layout.item_offer_novelty),
                liveRank, liveShop, configurator)
    }

    /**
     * Inner, so the click handlers read the adapter's current callbacks at click time rather than
     * copies taken at bind.
     */
    inner class OfferNoveltyItemViewHolder(view: View, val liveRank: LiveData<Rank?>,
                                           val liveShop: LiveData<Shop?>,
                                           val configurator: Configurator) : BaseViewHolder<Offer>(view), s_2 {
        var imageRequest: d? = null
        val isEnabled = false
        val preOrderAllowed = MutableLiveData<Boolean>()

        override fun onSafeBind(item: Offer) {
            (binding as OfferNoveltyItemBinding).let {
                // Flushes the binding right away so the row reflects this holder before the
                // thumbnail request starts.
                it.setVariable(4, this)
                it.executePendingBindings()
                // Kept so recycle can clear this request.
                imageRequest = it.thumbImageView.loadImage(item.thumbImageUrl, ScaleType.CENTER_CROP)
            }

            containerView.clicks(scope = lifecycleScope) { onItemClick?.invoke(item) }

            when {
                // The rule is picked once per bind from the rank's value at that moment. If the
                // rank is null then, the else branch applies even if a rank arrives later.
                this@HomeOffersNoveltiesAdapter.liveRank.value != null -> merge(liveRank, liveShop) { rank, shop ->
                    rank?.permissions?.isPreOrderAllowed == true
                            && shop?.permissions?.isPreOrderAllowed == true
                            && item.permissions?.isAllowed == true
                            && rank?.name != null
                }.observe(lifecycleOwner) {
                    // With rank, shop and offer all allowing pre-order but a null rank name, this
                    // is false and the counters are not wired.
                    preOrderAllowed.setValueOnMain(it)
                    if (it) {
                        (binding as OfferNoveltyItemBinding).incTextView.clicks(scope = lifecycleScope, debounceTime = 0L) {
                            onIncrementClick?.invoke(item)
                        }
                        (binding as OfferNoveltyItemBinding).decTextView.clicks(scope = lifecycleScope, debounceTime = 0L) {
                            onDecrementClick?.invoke(item)
                        }
                    }
                }
                else -> merge(liveRank, liveShop) { rank, shop ->
                    shop?.permissions?.isPreOrderAllowed == true
                            && item.permissions?.isAllowed == true
                }.observe(lifecycleOwner) {
                    // Here the rank is ignored: shop allowed plus offer allowed gives true.
                    preOrderAllowed.setValueOnMain(it)
                    if (it) {
                        (binding as OfferNoveltyItemBinding).incTextView.clicks(scope = lifecycleScope, debounceTime = 0L) {
                            onIncrementClick?.invoke(item)
                        }
                        (binding as OfferNoveltyItemBinding).decTextView.clicks(scope = lifecycleScope, debounceTime = 0L) {
                            onDecrementClick?.invoke(item)
                        }
                    }
                }
            }
        }

        override fun recycle() {
            // Clears the thumbnail request from onSafeBind before the base class recycles the
            // holder.
            imageRequest?.clear()
            super.recycle()
        }
    }
}
