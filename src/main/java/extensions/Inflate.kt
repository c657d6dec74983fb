/*
 * Wraps LayoutInflater and DataBindingUtil so that every inflation here passes attachToRoot false.
 */
package extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a list row for this parent, not attached (the RecyclerView attaches it). */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

/**
 * The extension and this function would both compile to a static inflate(ViewGroup, int) in this
 * file's class, so this one is renamed inflateIn on the JVM.
 */
@JvmName("inflateIn")
fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int): View = parent.inflate(layoutRes)

/**
 * A null parent is allowed, but the root's layout_* attributes then have no parent to resolve
 * against and are dropped.
 */
fun inflate(context: Context, @LayoutRes layoutRes: Int, parent: ViewGroup?): View =
    LayoutInflater.from(context).inflate(layoutRes, parent, false)

/** Inflates a screen's data-binding layout, not attached (the fragment returns its root). */
fun <B : ViewDataBinding> inflate(inflater: LayoutInflater, @LayoutRes layoutRes: Int, container: ViewGroup?): B =
    DataBindingUtil.inflate(inflater, layoutRes, container, false)
