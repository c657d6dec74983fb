/*
 * Makes a click on the floating button select the bar's fabItemId item, as if that tab were
 * tapped.
 */
package ua.com.wl.presentation.views.custom

import android.view.View

class SelectItemClickListener(val curvedView: CurvedBottomNavigationView) : View.OnClickListener {
    override fun onClick(view: View?) {
        val itemId = CurvedBottomNavigationView.DEFAULT_ITEM_INDEX
        curvedView.setSelectedItemId(curvedView.fabItemId)
    }
}
