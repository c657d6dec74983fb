/*
 * The two ways a fragment can be shown: added, or replacing another.
 */
package ua.com.wl.archetype.core.android.view.fragment;

public enum FragmentTransactionType {
    ADD,
    REPLACE
}
