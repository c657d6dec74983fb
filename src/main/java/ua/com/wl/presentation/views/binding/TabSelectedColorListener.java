/*
 * Restyles the label of a tab whose custom view contains R.id.tab_text. The selected tab turns
 * bold in selectedColor, and the tab being left returns to normal weight in unselectedColor. Tabs
 * without a custom view, or without that label, are left as they are.
 */
package ua.com.wl.presentation.views.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import io.uployal.pro.R;

public final class TabSelectedColorListener implements TabLayout.OnTabSelectedListener {
    /**
     * A color value, not a resource id, since it goes to setTextColor(int).
     */
    public final int selectedColor;
    public final int unselectedColor;
    
    public TabSelectedColorListener(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }
    
    /**
     * Reselecting keeps the style already applied on selection, so nothing is done.
     */
    @java.lang.Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
    
    @java.lang.Override
    public final void onTabSelected(@org.jetbrains.annotations.Nullable
    TabLayout.Tab tab) {
        if (tab != null) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView text = (TextView) tabView.findViewById(R.id.tab_text);
                if (text != null) {
                    // Style 1 is bold
                    text.setTypeface(null, 1);
                    text.setTextColor(selectedColor);
                }
            }
        }
    }
    
    @java.lang.Override
    public final void onTabUnselected(@org.jetbrains.annotations.NotNull
    TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
            TextView text = (TextView) tabView.findViewById(R.id.tab_text);
            if (text != null) {
                // Style 0 is normal
                text.setTypeface(null, 0);
                text.setTextColor(unselectedColor);
            }
        }
    }
}
