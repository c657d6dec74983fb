/*
 * Supplies the bookings toolbar icon: the back-navigation drawable resource.
 */
package ua.com.wl.presentation.screens.bookings

import io.uployal.pro.R

object BackIconProvider : () -> Int {
    override fun invoke() = R.drawable.ic_nav_back
}
