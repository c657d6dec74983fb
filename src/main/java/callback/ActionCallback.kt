/*
 * Forwards a view click to a listener supplied by the owning binding, so the binding decides what
 * the click does.
 */
package callback

import android.view.View

/**
 * The click listener a binding hands to an included stub's button: a click is passed to the
 * binding that owns it, as the listener classes a data-binding build generates do.
 */
class ActionCallback(private val listener: RetryListener) : View.OnClickListener {

    /** What the owning binding does on the click (retry a load, open a screen, send a form). */
    interface RetryListener {
        fun _internalCallbackOnClick()
    }

    /** The same callback under the name some bindings implement it by. */
    interface Listener : RetryListener

    /**
     * The clicked view is ignored; every click calls the same listener method.
     */
    override fun onClick(view: View?) {
        listener._internalCallbackOnClick()
    }
}
