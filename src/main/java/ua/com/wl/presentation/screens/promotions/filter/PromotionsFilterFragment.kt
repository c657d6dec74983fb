/*
 * A screen for editing a copy of the incoming promotions filter, with the sort order chosen by two
 * tabs and the promo type by a radio group. onCreate copies the navigation argument, and
 * onViewCreated first shows that state in the widgets and then attaches listeners that replace
 * filter with updated copies. The action button passes the current filter to c1_2.u1 under
 * "promotion_filter" and then navigates up.
 */
package ua.com.wl.presentation.screens.promotions.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.TabbedRadioBinding
import com.google.android.play.core.assetpacks.c1_2
import fragment.BaseFragment
import io.uployal.pro.R
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.toolbarContent
import ua.com.wl.core.extensions.lifecycle.fragmentScope
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoType
import ua.com.wl.utils.TabSelectionListener
import extensions.inflate as inflateBinding

class PromotionsFilterFragment : BaseFragment(), ContainerHolder, ScreenDelegate {

    private val navArgs: PromotionsFilterFragmentArgs by navArgs()

    /**
     * Each change reassigns this rather than mutating it. It is first set in onCreate, so reading
     * it earlier throws.
     */
    lateinit var filter: PromotionsFilter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filter = navArgs.filter.copy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding<TabbedRadioBinding>(inflater, R.layout.fragment_promotions_filter, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The widgets are set before any listener is attached, so this selection does not rewrite
        // filter. A null or other ordering leaves the tab layout's default selection in place.
        when (filter.promoOrderBy) {
            PromoOrderBy.PERCENT_DESC -> binding.tabLayout.getTabAt(0)?.select()
            PromoOrderBy.ACTIVE_DATE -> binding.tabLayout.getTabAt(1)?.select()
            else -> {}
        }

        // Each case here must match the R.id that PromoTypeListener maps to the same type, or
        // reopening the screen shows a different type from the one saved. For example,
        // OFFER_DISCOUNT checks fifthRadioButton.
        when (filter.promoType) {
            null -> binding.firstRadioButton.isChecked = true
            PromoType.OFFER_DISCOUNT -> binding.fifthRadioButton.isChecked = true
            PromoType.OFFER_CASH_BACK -> binding.fourthRadioButton.isChecked = true
            PromoType.RECEIPT_DISCOUNT -> binding.seventhRadioButton.isChecked = true
            PromoType.RECEIPT_CASH_BACK -> binding.sixthRadioButton.isChecked = true
            PromoType.CATEGORY_DISCOUNT -> binding.thirdRadioButton.isChecked = true
            PromoType.CATEGORY_CASH_BACK -> binding.secondRadioButton.isChecked = true
            else -> Unit
        }

        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener {
            // Only positions 0 and 1 change the order. A null tab or any other position leaves
            // filter unchanged.
            filter = when (it?.position) {
                0 -> filter.copy(promoOrderBy = PromoOrderBy.PERCENT_DESC)
                1 -> filter.copy(promoOrderBy = PromoOrderBy.ACTIVE_DATE)
                else -> return@TabSelectionListener
            }
        })

        binding.optionsRadioGroup.setOnCheckedChangeListener(PromoTypeListener(this))

        // The filter is taken as it stands at click time. Closing through the toolbar icon
        // navigates up without passing it on.
        binding.actionButton.clicks(lfOwnerScope = fragmentScope()) { _, _ ->
            c1_2.u1(this@PromotionsFilterFragment, "promotion_filter", filter)
            findNavController().navigateUp()
        }
    }

    /**
     * This is assigned in onCreateView, and using it before then throws.
     */
    lateinit var binding: TabbedRadioBinding

    override fun getToolbarContent(): MenuItemConfig = toolbarContent {
        iconRes { R.drawable.ic_nav_close }
        // The text is null whenever c1_2.o0 returns null.
        text { c1_2.o0(this@PromotionsFilterFragment)?.let { c1_2.z0(it) } }
        clickListener { View.OnClickListener { findNavController().navigateUp() } }
    }
}
