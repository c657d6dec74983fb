package ua.com.wl.core.extensions.lifecycle

import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext

/** The context a fragment's one-time list wiring runs in: the fragment's own lifecycle scope's. */
val Fragment.viewOwner: CoroutineContext get() = fragmentContext()
