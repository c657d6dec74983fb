/*
 * Builds the PagingResult values that a form screen's state observer reacts to, one factory for
 * each command. A screen emits one of these instead of toggling its dialogs directly.
 */
package ui

import paging.PagingResult

/**
 * What a form screen is told to show, as the PagingResult its state observer reads: progress (Loading), nothing
 * (Idle), a closing result (Success of the effect), a failure, an alert (a side effect over Idle).
 */
object UiCommands {
    /**
     * A Loading result with its flag set.
     */
    fun showProgress(): PagingResult<Nothing> = PagingResult.Loading(true)

    /**
     * The idle result also clears any progress shown.
     */
    fun hideProgress(): PagingResult<Nothing> = PagingResult.IdleResult

    /** The screen closes with [effect]; without one it only hides its dialogs. */
    fun <T> close(effect: T?): PagingResult<T> = if (effect == null) PagingResult.IdleResult else PagingResult.Success(effect)

    /**
     * Wraps the throwable for the observer to report.
     */
    fun error(throwable: Throwable): PagingResult<Nothing> = PagingResult.Failure(throwable)

    /**
     * The alert rides on an idle state, so progress is hidden while the effect is delivered.
     */
    fun <S> alert(effect: S): PagingResult<Nothing> = PagingResult.SideEffectState(PagingResult.IdleResult, effect)

    /** After a request: nothing left to show until the next one. */
    fun refresh(): PagingResult<Nothing> = PagingResult.ResetResult
}
