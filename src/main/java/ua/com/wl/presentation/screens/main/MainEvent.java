/*
 * Defines the three tab events of the main screen as subclasses of one abstract type, each with a
 * single shared INSTANCE so that an event can be compared by identity.
 */
package ua.com.wl.presentation.screens.main;

public abstract class MainEvent {

    public static final class FirstTabEvent extends MainEvent {
        public static final FirstTabEvent INSTANCE = new FirstTabEvent();
    }

    public static final class SecondTabEvent extends MainEvent {
        public static final SecondTabEvent INSTANCE = new SecondTabEvent();
    }

    public static final class ThirdTabEvent extends MainEvent {
        public static final ThirdTabEvent INSTANCE = new ThirdTabEvent();
    }
}
