/*
 * Base of the screen inputs, with one shared Idle object.
 */
package events

import paging.ArticleAction

/** An input a screen sends its view model; Idle until the first one. */
abstract class UiEvent : ArticleAction() {
    object Idle : UiEvent()
}
