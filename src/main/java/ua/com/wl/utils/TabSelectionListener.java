package ua.com.wl.utils;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards only the selection callback; the other two tab events are ignored.
 */
public final class TabSelectionListener implements TabLayout.d {
    public final Function1<TabLayout.f_2, Unit> onSelected;

    public TabSelectionListener(Function1<? super TabLayout.f_2, Unit> onSelected) {
        this.onSelected = (Function1<TabLayout.f_2, Unit>) onSelected;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        // Called with the newly selected tab and never with null from this class.
        onSelected.invoke(tab);
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
