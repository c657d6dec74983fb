/*
 * Shows a screen where the user picks a promotion type and a sort order, then returns the chosen
 * filter to the previous screen. The filter starts as a copy of the navigation argument in
 * onCreate. The layout is inflated in onCreateView. onViewCreated then sets the controls from the
 * filter before it attaches listeners. The tab listener and the radio listener each replace filter
 * with an edited copy. The apply button passes the current filter to c1_2.u1 under the
 * "promotion_filter" key and navigates up.
 */
package ua.com.wl.presentation.screens.promotions_retail.filter_retail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.OfferTypeFilterBinding
import extensions.inflate
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.toolbarContent
import com.google.android.play.core.assetpacks.c1_2
import fragment.BaseFragment
import io.uployal.pro.R
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.utils.TabSelectionListener

class PromotionsFilterRetailFragment : BaseFragment(), ContainerHolder, ScreenDelegate {
    private val navArgs: PromotionsFilterRetailFragmentArgs by navArgs()
    lateinit var filter: PromotionsRetailFilter
    lateinit var binding: OfferTypeFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copying gives this fragment its own instance to edit. Because onCreate runs before
        // onViewCreated, filter is set before any control reads it.
        filter = navArgs.filter.copy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The controls are set before the listeners are attached, so restoring the saved state
        // does not go through them.
        when (filter.overallType) {
            null -> binding.allTypesRadioButton.isChecked = true
            PromoOverallType.DISCOUNT -> binding.categoryDiscountRadioButton.isChecked = true
            PromoOverallType.CASH_BACK -> binding.categoryCashbackRadioButton.isChecked = true
            else -> Unit
        }

        when (filter.promoOrderBy) {
            // Tab positions map to sort orders: 0 is PERCENT_DESC and 1 is ACTIVE_DATE. A null
            // order leaves the tab layout's own selection in place.
            PromoOrderBy.PERCENT_DESC -> binding.promotionTabLayout.getTabAt(0)?.select()
            PromoOrderBy.ACTIVE_DATE -> binding.promotionTabLayout.getTabAt(1)?.select()
            else -> Unit
        }

        binding.promotionTabLayout.addOnTabSelectedListener(TabSelectionListener {
            // A null tab or any position other than 0 or 1 leaves filter unchanged.
            when (it?.position) {
                0 -> filter = filter.copy(promoOrderBy = PromoOrderBy.PERCENT_DESC)
                1 -> filter = filter.copy(promoOrderBy = PromoOrderBy.ACTIVE_DATE)
                else -> return@TabSelectionListener
            }
        })

        binding.typeGroup.setOnCheckedChangeListener(
            PromotionsFilterRetailCheckedListener(
                this
            )
        )

        binding.applyButton.clicks(lfOwnerScope = lifecycleScope) { _, _ ->
            c1_2.u1(this@PromotionsFilterRetailFragment, "promotion_filter", filter)
            findNavController().navigateUp()
        }
    }

    override fun getToolbarContent(): MenuItemConfig = toolbarContent {
        iconRes { R.drawable.ic_nav_close }
        text { c1_2.o0(this@PromotionsFilterRetailFragment)?.let { c1_2.z0(it) } }
        clickListener { View.OnClickListener { findNavController().navigateUp() } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned only here, and onViewCreated reads it, so nothing may touch binding
        // before this runs.
        binding = inflate(inflater, R.layout.fragment_promotions_filter_retail, container)
        return binding.root
    }

    companion object {
        const val defaultIndex = 0
    }
}
