/*
 * Callback contract that receives a list ID together with its new boolean state.
 */
package app.menu;

public interface StateListener {

    void onStateChanged(int listID, boolean state);
}
