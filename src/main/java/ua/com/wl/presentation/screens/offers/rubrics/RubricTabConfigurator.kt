/*
 * Labels the tabs of a TabLayoutMediator from the rubrics list, chosen by type. Type 0 uses plain
 * text tab titles. Other types use a custom view whose container is widened to fit the text.
 */
package ua.com.wl.presentation.screens.offers.rubrics

import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.uployal.pro.R
import offer.OfferShopItem

class RubricTabConfigurator(val rubrics: List<*>, val type: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Type 0 shows item titles; any other type uses a custom tab view sized to its text
        when (type) {
            // This cast throws if the entry at this position is not an OfferShopItem, so the
            // list's element type must match type.
            0 -> tab.text = (rubrics[position] as OfferShopItem).name
            else -> {
                tab.setCustomView(R.layout.tab_item)
                // For non-zero types every entry must be a String, or the cast throws.
                val item = rubrics[position] as String
                val textView = tab.customView?.findViewById<TextView>(R.id.tab_text)
                // Worked example: text measuring 52.7 px becomes 52 after toInt, then 60 after the
                // 8 px margin.
                val width = textView?.paint?.measureText(item)
                    ?.toInt()
                    ?.plus(8)
                textView?.text = item
                // If tab_layout has no tab_text view, width stays null and the container keeps its
                // layout width.
                width?.let {
                    tab.customView?.findViewById<ViewGroup>(R.id.tab_container)?.apply {
                        layoutParams.width = width
                        requestLayout()
                    }
                }
            }
        }
    }
}
