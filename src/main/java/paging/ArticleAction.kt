package paging

/**
 * A screen's action or event: the screens' sealed action classes extend it; Idle is the nothing-pending value a
 * screen's action flow is reset to (flow.setIdle); Initial and Refresh ask a screen to load (the ranks call it
 * PagingAction).
 */
abstract class ArticleAction {
    object Idle : ArticleAction()
    object Initial : ArticleAction()
    object BookingStateDefaults : ArticleAction()
    object Refresh : ArticleAction()
    object Reload : ArticleAction()
    object Other : ArticleAction()
}
