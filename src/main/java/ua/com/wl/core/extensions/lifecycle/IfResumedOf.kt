package ua.com.wl.core.extensions.lifecycle

import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment

/** [block] once [fragment] is resumed (its `ifResumed`), for callers that pass the fragment after the block. */
fun ifResumed(block: () -> Unit, fragment: BindingFragment<*, *>) = fragment.ifResumed(block)
