/*
 * Client-side proxy that sends each UI setting to the remote settings delegate as a transaction
 * carrying a single int.
 */
package app.maps.callbacks;

import android.os.IBinder;
import android.os.Parcel;

import ipc.BinderProxy;

public final class UiSettingsDelegateProxy extends BinderProxy implements UiSettingsDelegate {

    public UiSettingsDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 1);
    }

    // Each call sends a fixed boolean flag written as an int (1 = true, 0 = false)
    @Override
    public final void setCompassEnabled() {
        Parcel data = obtainParcel();
        // The compass, tilt and scroll setters all send 0 (false), so callers cannot choose the
        // value.
        data.writeInt(0);
        // Codes run 0x1 to 0x3 for compass, tilt and scroll respectively.
        transactAndRecycle(data, 0x1);
    }

    @Override
    public final void setTiltGesturesEnabled() {
        Parcel data = obtainParcel();
        data.writeInt(0);
        transactAndRecycle(data, 0x2);
    }

    @Override
    public final void setScrollGesturesEnabled() {
        Parcel data = obtainParcel();
        data.writeInt(0);
        transactAndRecycle(data, 0x3);
    }

    @Override
    public final void setZoomGesturesEnabled() {
        Parcel data = obtainParcel();
        // Zoom gestures are the only setting sent as 1 (true).
        data.writeInt(1);
        // It also uses code 0x8 rather than continuing from 0x3.
        transactAndRecycle(data, 0x8);
    }

}
