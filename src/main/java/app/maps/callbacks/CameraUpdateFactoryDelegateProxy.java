/*
 * Client-side binder proxy that turns each camera-update factory call into one transaction on the
 * remote object. Each method writes its arguments into a fresh parcel in a fixed order and sends
 * it under its own transaction code. It then reads one strong binder from the reply and wraps it
 * as an ICameraUpdate.
 */
package app.maps.callbacks;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import ipc.BinderProxy;
import mapsmodel.ParcelUtil;

public final class CameraUpdateFactoryDelegateProxy extends BinderProxy implements CameraUpdateFactoryDelegate {

    public CameraUpdateFactoryDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 1);
    }

    @Override
    public final dynamic.ICameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, latLng);
        data.writeFloat(zoom);
        // Code 9 selects the zoom factory, and the LatLng is written before the float because
        // binder data is read back in the order it was written.
        Parcel reply = transactAndReadException(data, 9);
        dynamic.ICameraUpdate result = dynamic.ICameraUpdate.Stub.asInterface(reply.readStrongBinder());
        // Recycling has to come after readStrongBinder, since the reply's contents are gone once
        // it is recycled.
        reply.recycle();
        return result;
    }

    @Override
    public final dynamic.ICameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, bounds);
        data.writeInt(padding);
        // Code 10 selects the bounds factory, with the padding following the bounds as an int.
        Parcel reply = transactAndReadException(data, 10);
        dynamic.ICameraUpdate result = dynamic.ICameraUpdate.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

}
