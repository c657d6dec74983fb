/*
 * Offer screen events extend ArticleAction, and the one default event is exposed as a single
 * shared INSTANCE.
 */
package ua.com.wl.presentation.screens.offer;

import paging.ArticleAction;

public abstract class OfferScreenEvent extends ArticleAction {

    public static final class DefaultOfferEvent extends OfferScreenEvent {
        public static final DefaultOfferEvent INSTANCE = new DefaultOfferEvent();
    }
}
