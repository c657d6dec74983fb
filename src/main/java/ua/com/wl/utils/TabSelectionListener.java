/*
 * Adapts a Kotlin function to TabLayout's listener so that only a newly selected tab reaches it;
 * reselection and unselection do nothing.
 */
package ua.com.wl.utils;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final Function1<TabLayout.Tab, Unit> onSelected;

    public TabSelectionListener(Function1<? super TabLayout.Tab, Unit> onSelected) {
        // The cast only narrows the wildcard: a function that accepts any supertype of Tab can
        // also accept a Tab.
        this.onSelected = (Function1<TabLayout.Tab, Unit>) onSelected;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        onSelected.invoke(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
