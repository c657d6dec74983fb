/*
 * State hierarchy for the article screen, with Default exposed as a shared INSTANCE.
 */
package ua.com.wl.presentation.screens.article;

public abstract class ArticleState extends paging.ArticleAction {

    public static final class Default extends ArticleState {

        public static final Default INSTANCE = new Default();
    }
}
