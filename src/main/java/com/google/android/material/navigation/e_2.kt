/*
 * Handles selection of items in a bottom navigation bar's menu. If y is set and the tapped item is
 * already selected, y is cast to LinkClickListener. Its first and second serve as a
 * graph-id-to-tag map and a FragmentManager, and the matching NavHostFragment's back stack is
 * popped back to its graph's start destination. Any other tap is passed to x through
 * onNavigationItemSelected.
 */
package com.google.android.material.navigation

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import f7.BottomNavigationBarView
import p5.LinkClickListener

/**
 * MenuBuilder is restricted to its library group, so lint's RestrictedApi check is suppressed.
 */
@SuppressLint("RestrictedApi")
internal class e_2(
    navigationBarView: BottomNavigationBarView
) : MenuBuilder.Callback {

    /**
     * Stored as NavigationBarView, so selectedItemId, x and y are read through that type.
     */
    private val navigationBarView: NavigationBarView = navigationBarView

    override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        val reselectedListener = navigationBarView.y
        return if (reselectedListener != null && menuItem.itemId == navigationBarView.selectedItemId) {
            // Reselecting the current item pops its back stack to the graph's start destination
            val linkClickListener = reselectedListener as LinkClickListener
            val graphIdToTagMap = linkClickListener.first as SparseArray<String>
            val childFragmentManager = linkClickListener.second as FragmentManager
            // When no fragment carries the mapped tag, findFragmentByTag returns null, and the
            // cast to the non-null NavHostFragment throws. Every reselectable item id therefore
            // needs a map entry and a fragment added under that tag.
            val selectedNavHostFragment = childFragmentManager.findFragmentByTag(graphIdToTagMap[menuItem.itemId]) as NavHostFragment
            val navController = selectedNavHostFragment.navController
            // inclusive is false, so the start destination stays on the stack; returning true
            // marks the reselection as handled.
            navController.popBackStack(navController.graph.startDestinationId, false)
            true
        } else {
            val selectedListener = navigationBarView.x
            selectedListener != null && !selectedListener.onNavigationItemSelected(menuItem)
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }
}
