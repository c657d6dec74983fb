/*
 * Gives fragments two coroutine scopes under several call styles: the fragment's own lifecycle
 * scope and its view's lifecycle scope. Work that touches views belongs in the view scope, so it
 * stops at onDestroyView and doesn't run against a destroyed view.
 */
@file:JvmName("FragmentScopes")

package ua.com.wl.core.extensions.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope

/**
 * The fragment's own scope: it outlives the fragment's view and is cancelled when the fragment
 * is destroyed.
 */
val Fragment.fragmentScope: LifecycleCoroutineScope get() = ownerLifecycleScope

fun Fragment.fragmentScope(): LifecycleCoroutineScope = ownerLifecycleScope

/**
 * Renamed for the JVM because the extension function fragmentScope() compiles to the same static
 * signature, fragmentScope(Fragment).
 */
@JvmName("fragmentScopeOf")
fun fragmentScope(fragment: Fragment): LifecycleCoroutineScope = fragment.ownerLifecycleScope

/**
 * The scope of the fragment's view: cancelled when the view is destroyed; reading it before
 * onCreateView or after onDestroyView throws.
 */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope get() = viewLifecycleOwner.ownerLifecycleScope

val Fragment.viewScope: LifecycleCoroutineScope get() = viewLifecycleOwner.ownerLifecycleScope

fun Fragment.viewScope(): LifecycleCoroutineScope = viewLifecycleOwner.ownerLifecycleScope
