package flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.MutableStateFlow
import paging.ArticleAction
import paging.PagingResult
import paging.PagingState

/**
 * Wraps the current value in Empty so observers keep the old data; latestValue unwraps one
 * Empty layer first, and a null value throws IllegalStateException.
 */
suspend inline fun <T> LiveDataScope<PagingResult<T>>.emitLastValue() {
    emit(PagingResult.Empty(latestValue ?: error("There is no last value")))
}

/**
 * Loading is shown as IdleResult; setLoading writes the same value to a state flow.
 */
suspend inline fun <T> LiveDataScope<PagingResult<T>>.emitLoading() {
    emit(PagingResult.IdleResult)
}

suspend inline fun <T> LiveDataScope<PagingResult<T>>.emitError(error: Throwable) {
    emit(PagingResult.Failure(error))
}

suspend inline fun <T, S> LiveDataScope<PagingResult<T>>.emitWithPayload(
    data: PagingResult<T>,
    payload: S
) {
    emit(PagingResult.SideEffectState(data, payload))
}

/**
 * Wraps data in Empty rather than emitting it as is.
 */
suspend inline fun <T> LiveDataScope<PagingResult<T>>.emitResource(data: PagingResult<T>) {
    emit(PagingResult.Empty(data))
}

suspend inline fun LiveDataScope<PagingState>.emitFailure(throwable: Throwable) {
    emit(PagingState.FailureState(throwable))
}

suspend inline fun LiveDataScope<PagingState>.emitActive() {
    emit(PagingState.LoadingState(true))
}

/**
 * refresh and empty are passed straight into LoadedState in that order.
 */
suspend inline fun LiveDataScope<PagingState>.emitStatus(refresh: Boolean, empty: Boolean) {
    emit(PagingState.LoadedState(refresh, empty))
}

/**
 * Only for nullable payloads: a Success carrying null stands for an empty outcome.
 */
suspend inline fun <T> LiveDataScope<PagingResult<T>>.emitEmpty() {
    emit(PagingResult.Success(null))
}

/**
 * The flag travels in Loading; setFalse writes the same shape with false.
 */
suspend inline fun <T> LiveDataScope<PagingResult<T>>.emitBoolean(bool: Boolean) {
    emit(PagingResult.Loading(bool))
}

// Properties

val <T> LiveData<PagingResult<T>>.latestValue: PagingResult<T>?
    get() = when (val current = value) {
        is PagingResult.Empty -> current.lastState
        else -> current
    }

// Setters

inline fun <T> MutableStateFlow<in PagingResult<T>>.setLoading() {
    value = PagingResult.IdleResult
}

fun <T> MutableStateFlow<in PagingResult<T>>.setError(error: Throwable?) {
    value = PagingResult.Failure(error)
}

fun <T> MutableStateFlow<in PagingResult<T>>.setData(data: T) {
    value = PagingResult.Success(data)
}

/**
 * Wraps the current value, which may itself be an Empty, so repeated calls nest one layer
 * per call.
 */
fun <T> MutableStateFlow<PagingResult<T>>.markStale() {
    value = PagingResult.Empty(value)
}

fun MutableStateFlow<ArticleAction>.setIdle() {
    value = ArticleAction.Idle
}

inline fun <T> MutableStateFlow<in PagingResult<T>>.setFalse() {
    value = PagingResult.Loading(false)
}

// These always fail with a NullPointerException.

fun throwUnavailable() {
    throw NullPointerException()
}

fun throwUnavailableFlow() {
    throw NullPointerException()
}

/**
 * The argument is ignored.
 */
fun throwUnavailableValue(value: Any?) {
    throw NullPointerException()
}
