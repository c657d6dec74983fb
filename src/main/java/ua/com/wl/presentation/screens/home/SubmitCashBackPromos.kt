/*
 * Hands one cash-back promotion paging value to its adapter on the caller's dispatcher.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.PagingData
import app.promotion.Promotion

suspend fun HomeFragment.submitCashBackPromos(data:PagingData<Promotion>){
    cashBackPromosAdapter.submitData(data)
}
