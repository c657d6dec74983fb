/*
 * Forwarding names for the novelties adapter: shop selection from the API service's permissions
 * stream, a merge of two LiveData values, throttled clicks and the pre-order permission. Each
 * forwards to one member and adds no logic.
 */
package ua.com.wl.presentation.screens.home.adapters

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import app.repository.ApiService
import common.Permission
import ua.com.wl.core.extensions.lifecycle.merge as mergeWith
import ua.com.wl.core.extensions.widgets.clicks

/** The novelties adapter's names: the current shop's stream, the two live values merged, clicks throttled by debounceTime. */
internal fun ApiService.observeShopSelection(isShopChainSupported: Boolean, isPendingShopAllowed: Boolean) =
    observePermissions(isShopChainSupported, isPendingShopAllowed)

/**
 * The transform takes T? and K?, so it must handle null on either side.
 */
internal fun <T, K, R> merge(first: LiveData<T>, second: LiveData<K>, transform: (T?, K?) -> R) =
    first.mergeWith(second, transform)

/**
 * debounceTime passes unchanged to the shared clicks helper, in that helper's unit.
 */
internal inline fun View.clicks(scope: LifecycleCoroutineScope, debounceTime: Long, crossinline action: () -> Unit) =
    clicks(debounceTime, scope = scope) { action() }

/** An offer's permission to be ordered ahead, under the adapter's name. */
internal val Permission.isAllowed get() = isPreOrderAllowed
