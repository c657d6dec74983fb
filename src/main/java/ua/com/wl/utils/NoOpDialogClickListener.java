/*
 * Dialog click listener that does nothing, whichever button is pressed.
 */
package ua.com.wl.utils;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
