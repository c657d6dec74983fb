/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each value to that function.
 */
package ua.com.wl.presentation.screens.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver<T>(val function: (T) -> Unit) : Observer<T>,
	FunctionAdapter {

	override fun getFunctionDelegate(): Function<*> = function

	override fun onChanged(value: T) {
		function.invoke(value)
	}

	override fun equals(other: Any?): Boolean {
		// Any Observer that is also a FunctionAdapter with the same delegate counts as equal, and
		// hashCode follows the function to match.
		return other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).functionDelegate
	}

	override fun hashCode(): Int = function.hashCode()

}
