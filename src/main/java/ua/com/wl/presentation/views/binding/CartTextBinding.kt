package ua.com.wl.presentation.views.binding

import com.google.android.material.textview.MaterialTextView

/** The cart button's text with the cart's piece count and total, which the binding passes. */
fun setCartText(view: MaterialTextView, count: Int, cartDiscount: Float?) = view.setCart(count, cartDiscount)
