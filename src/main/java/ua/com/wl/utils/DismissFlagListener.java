/*
 * Records that a dialog was dismissed by setting a shared LiveData flag to true, so observers can
 * react after the dialog closes.
 */
package ua.com.wl.utils;

import android.content.DialogInterface;

public final class DismissFlagListener implements DialogInterface.OnDismissListener {
    public final androidx.lifecycle.MutableLiveData<Boolean> dismissed;

    public DismissFlagListener(androidx.lifecycle.MutableLiveData<Boolean> dismissed) {
        this.dismissed = dismissed;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        androidx.lifecycle.MutableLiveData<Boolean> dismissed = this.dismissed;
        // A null LiveData turns dismissal into a no-op; setValue must be called on the main
        // thread.
        if (dismissed != null) {
            dismissed.setValue(Boolean.TRUE);
        }
    }
}
