package ua.com.wl.presentation.views.binding

import com.google.android.material.textview.MaterialTextView

/** The cart button's text with the discount the binding passes. */
fun setCartText(view: MaterialTextView, cartDiscount: Float?) = view.setCart(cartDiscount)
