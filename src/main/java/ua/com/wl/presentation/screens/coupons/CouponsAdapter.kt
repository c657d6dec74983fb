/*
 * Binds paged coupons to card rows, each showing an image, a status label and a shaped card. Each
 * holder keeps its image request so onViewRecycled can clear it before the view is reused. The
 * image's color filter depends on whether the coupon expired unused, and the status text depends
 * on the used, active and expired flags. Card taps are forwarded to onItemClick.
 */
package ua.com.wl.presentation.screens.coupons

import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBaseBinding
import coupon.CouponResponse
import io.uployal.pro.R
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.CouponDiffCallback as CouponItemDiffCallback
import ua.com.wl.utils.ImageLoader
import ua.com.wl.utils.ScaleType
import com.google.android.material.shape.MaterialShapeDrawable as f_2
import com.google.android.material.shape.ShapeAppearanceModel as i_2
import viewholders.BaseViewHolder
import extensions.inflate

internal class CouponsAdapter : PagingItemAdapter<CouponResponse, CouponsAdapter.CouponItemViewHolder>(
    diffCallback = CouponItemDiffCallback
) {

    /**
     * Set by the owner; while it is null, card taps do nothing.
     */
    var onItemClick: ((item: CouponResponse) -> Unit)? = null

    // Public functions

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = CouponItemViewHolder(
            inflate(parent, R.layout.item_coupon)
    )

    // Inner classes

    inner class CouponItemViewHolder(view: View) : BaseViewHolder<CardBaseBinding, CouponResponse>(view) {

        // Holds the latest load for this holder; it is replaced on every bind and cleared on
        // recycle.
        private var imageRequest: com.bumptech.glide.request.Request? = null

        // Public functions

        override fun onSafeBind(item: CouponResponse) = with(binding) {
            // The saturation filter is applied only once the image arrives. An expired, unused
            // coupon gets saturation 0 (grayscale), and any other coupon gets 1 (full color).
            imageRequest = ImageLoader.loadImage(
                    view = imageView,
                    imageUrl = item.imageUrl,
                    scaleType = ScaleType.CENTER_CROP,
                    onLoadStarted = { dr ->
                        imageView.setImageDrawable(dr)
                    },
                    onResourceReady = { res, _ ->
                        imageView.setImageDrawable(res)

                        val saturation = if (item.isExpiredNotUsed) 0f else 1f
                        val matrix = ColorMatrix().apply { setSaturation(saturation) }
                        imageView.colorFilter = ColorMatrixColorFilter(matrix)
                    }
            )

            // Example: an unused, active, unexpired coupon gives null, so the label is empty. A
            // used coupon gives the used text whatever its other flags are. Anything else, such as
            // an unused but inactive coupon, shows the expired text.
            val status: String? = when {
                !item.isUsed && item.isActive && !item.isExpired -> null
                item.isUsed -> context.getString(R.string.COUPON_HAS_USED)
                else -> context.getString(R.string.COUPON_HAS_EXPIRED)
            }

            textView.text = status
            cardView.clicks(1000L * 1,
                    lfOwnerScope = scope
            ) { _, _ -> onItemClick?.invoke(item) }

            // region Shape Appearance Model for Card Container
            val cornerRadius = try {
                // Falls back to 0 when resources are null or the dimension is missing, which gives
                // square corners.
                itemView.context.resources?.getDimension(R.dimen.unit_dp_14) ?: 0f
            } catch (e: Resources.NotFoundException) {
                0f
            }

            val arcSize = try {
                itemView.context.resources?.getDimension(R.dimen.unit_dp_10) ?: 0f
            } catch (e: Resources.NotFoundException) {
                0f
            }

            // One model is built and set on both the card and the image, so both get the same
            // rounded corners and ArcShape side edges.
            val cardShapeAppearanceModel = (
                    i_2.builder().apply {

                        setAllCornerSizes(cornerRadius)
                        setLeftEdge(ArcShape(arcSize))
                        setRightEdge(ArcShape(arcSize))
                    }
            ).build()

            cardView.shapeAppearanceModel = cardShapeAppearanceModel
            imageView.shapeAppearanceModel = cardShapeAppearanceModel
            // endregion


            // region Background Drawable with Shape Appearance Model
            root.background = f_2(
                    (
                            i_2.builder().apply {
                                // Only the bottom corners are set to the radius; the top corners
                                // keep the builder default.
                                setBottomLeftCornerSize(cornerRadius)
                                setBottomRightCornerSize(cornerRadius)
                            }
                    ).build() // Background Shape Appearance Model
            )
            // endregion
        }

        override fun onViewRecycled() {
            // Clearing before calling super stops a pending load from setting its drawable on a
            // view that is being rebound to another coupon.
            imageRequest?.clear()

            super.onViewRecycled()
        }
    }
}
