/*
 * Feeds a ViewPager2 with one page per rubric in the list. Each page is a new RubricOffersFragment
 * whose arguments tell it which shop and rubric to show.
 */
package ua.com.wl.presentation.screens.offers.rubrics;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.Pair;

import offer.OfferShopItem;

import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment;

@SuppressWarnings("unused")
public final class RubricsPagerAdapter extends FragmentStateAdapter {

    public final List<OfferShopItem> rubrics;

    public final int shopId;

    public RubricsPagerAdapter(
            RubricsFragment fragment,
            List<OfferShopItem> rubrics,
            int shopId
    ) {
        super(fragment);
        this.rubrics = rubrics;
        this.shopId = shopId;
    }

    @Override
    public Fragment createFragment(int position) {
        final int defaultShopId = RubricOffersFragment.DEFAULT_SHOP_ID;
        // ViewPager2 asks only for positions below getItemCount(), which is the list size, so this
        // lookup stays in range while the list is unchanged.
        final int rubricId = rubrics.get(position).getId();
        RubricOffersFragment fragment = new RubricOffersFragment();
        // Every page receives the same shopId; only rubric_id differs from page to page.
        fragment.setArguments(
                BundleKt.bundleOf(
                        new Pair<>("shop_id", this.shopId),
                        new Pair<>("rubric_id", rubricId)
                )
        );

        return fragment;
    }

    @Override
    public int getItemCount() {
        return rubrics.size();
    }
}
