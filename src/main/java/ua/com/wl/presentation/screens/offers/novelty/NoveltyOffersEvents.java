/*
 * Holds a single shared INSTANCE of the empty novelty offers event type.
 */
package ua.com.wl.presentation.screens.offers.novelty;

public final class NoveltyOffersEvents {

    public static final class NoveltyOffersEvent {

    }

    public static final NoveltyOffersEvent INSTANCE = new NoveltyOffersEvent();
}
