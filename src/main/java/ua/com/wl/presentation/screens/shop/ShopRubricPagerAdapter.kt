/*
 * Feeds a ViewPager2 one page per rubric name, each a fresh ShopInfoFragment whose arguments carry
 * the shared shop_id and the rubric name at that position, so page count and order follow
 * rubricNames.
 */
package ua.com.wl.presentation.screens.shop

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragment

class ShopRubricPagerAdapter(
    private val shopId: Int,
    private val rubricNames: ArrayList<String>,
    fragment: ShopFragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return rubricNames.size
    }

    override fun createFragment(position: Int): Fragment {
        return ShopInfoFragment().apply {
            arguments = bundleOf(
                "shop_id" to shopId,
                "rubric_name" to rubricNames[position]
            )
        }
    }
}
