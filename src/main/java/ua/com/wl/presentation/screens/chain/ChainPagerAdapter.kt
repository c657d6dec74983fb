/*
 * Builds one ChainInfoFragment page per tab title, so the page count equals the number of titles.
 * Each page receives the chain id and its own title, passed as "rubric_name", which tells that
 * page which section to show.
 */
package ua.com.wl.presentation.screens.chain

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragment

class ChainPagerAdapter(
    private val chainId: Int,
    private val rubricNames: List<String>,
    fragment: ChainFragment
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = rubricNames.size

    override fun createFragment(position: Int): Fragment {
        val rubricName: String = rubricNames[position]
        return ChainInfoFragment().apply {
            arguments =
                Bundle().apply {
                    putInt("chain_id", chainId)
                    putString("rubric_name", rubricName)
                }
        }
    }
}
