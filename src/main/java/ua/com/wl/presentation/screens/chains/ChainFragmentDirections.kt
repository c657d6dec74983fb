/*
 * Wraps a chain id in a ChainAction, the NavDirections the chains list navigates with.
 */
package ua.com.wl.presentation.screens.chains

import androidx.navigation.NavDirections

/** Where the chains list leads: one chain (R.id.chain with its chain_id). */
object ChainFragmentDirections {
    fun action(chainId: Int): NavDirections = ChainAction(chainId)
}
