package ua.com.wl.archetype.utils

internal class OptionalMapBlock<T>(
    optional: ValueHolder<T>,
    private val block: (T) -> ValueHolder<T>?
) : (T) -> ValueHolder<T> {
    override fun invoke(value: T): ValueHolder<T> {
        // The block only runs for its effect; no wrapped result is ever returned.
        block(value)
        // Whatever the block returns is discarded, so every call ends in this exception.
        throw NullPointerException()
    }
}
