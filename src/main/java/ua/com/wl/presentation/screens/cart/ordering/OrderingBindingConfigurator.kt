package ua.com.wl.presentation.screens.cart.ordering

import app.binding.LottieAnimationBinding

/** Binding configurator; the configurator it relies on is never initialized. */
internal class OrderingBindingConfigurator(
    private val fragment: OrderingFragment
) : (LottieAnimationBinding) -> Unit {
    /**
     * Every call throws, whatever binding is passed in.
     */
    override fun invoke(binding: LottieAnimationBinding) {
        throw UninitializedPropertyAccessException("lateinit property configurator has not been initialized")
    }
}
