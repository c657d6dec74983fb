/*
 * Receiving side of the map-ready callback. On transaction 1 it reads the map's binder, turns it
 * into a GoogleMapDelegate and passes it to the subclass's callback wrapped in a MapReadyListener.
 * Concrete subclasses must also be maps.MapReadyCallback, because the dispatcher casts this object
 * to that type.
 */
package app.maps.callbacks;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ipc.BinderStub;
import mapsmodel.ParcelUtil;

public abstract class OnMapReadyCallbackStub extends BinderStub {

    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                // This cast throws ClassCastException if the concrete subclass is not a
                // maps.MapReadyCallback.
                maps.MapReadyCallback obj = (maps.MapReadyCallback) this;
                IBinder binder = data.readStrongBinder();
                GoogleMapDelegate delegate;
                if (binder == null) {
                    // A null binder yields a null delegate, which is still delivered inside the
                    // listener.
                    delegate = null;
                } else {
                    // Prefer the local object when the binder lives in this process
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    // A local object that is not a GoogleMapDelegate is handled like a remote one
                    // and wrapped in a proxy.
                    delegate = local instanceof GoogleMapDelegate ? (GoogleMapDelegate) local : new GoogleMapDelegateProxy(binder);
                }
                ParcelUtil.enforceInterface(data);
                obj.callback.onMapReady(new maps.MapReadyListener(delegate));
                reply.writeNoException();
                return true;
            }
            default: {
                // Unknown codes return false so the caller can treat the transaction as unhandled.
                return false;
            }
        }
    }

}
