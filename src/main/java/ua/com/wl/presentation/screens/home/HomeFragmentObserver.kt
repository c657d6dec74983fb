/*
 * Wraps a lambda as an Observer that hands each changed value to it. Equality and hash code follow
 * the wrapped function, so two wrappers around the same lambda compare equal.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class HomeFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        var isEquals = false
        // Any other Observer that is also a FunctionAdapter is compared by its functionDelegate.
        if (other is Observer<*> && other is FunctionAdapter) {
            isEquals = function == other.functionDelegate
        }
        return isEquals
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}
