/*
 * Holds a single shared INSTANCE of the empty search offers event type.
 */
package ua.com.wl.presentation.screens.offers.search;

public final class SearchOffersEvents {

    public static final class SearchOffersEvent {

    }

    public static final SearchOffersEvent INSTANCE = new SearchOffersEvent();
}
