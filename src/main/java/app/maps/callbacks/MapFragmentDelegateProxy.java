/*
 * Client-side binder proxy that forwards each map fragment lifecycle call to the remote delegate
 * as one transaction. Every method starts from obtainParcel, writes its arguments in parameter
 * order and sends them under a fixed code. Calls with no result go through transactAndRecycle.
 * onCreateView and onSaveInstanceState use transactAndReadException and recycle the reply
 * themselves after reading it. The code decides which remote method runs, not the method's
 * position here: for example, onStart sends 0xF and onStop sends 0x10.
 */
package app.maps.callbacks;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.GoogleMapOptions;

import ipc.BinderProxy;
import mapsmodel.ParcelUtil;

public final class MapFragmentDelegateProxy extends BinderProxy implements MapFragmentDelegate {

    public MapFragmentDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 1);
    }

    @Override
    public final dynamic.ICameraUpdate onCreateView(dynamic.IObjectWrapper layoutInflater,
                                                    dynamic.IObjectWrapper viewGroup, Bundle bundle) {
        Parcel data = obtainParcel();
        ParcelUtil.writeInterface(data, layoutInflater);
        ParcelUtil.writeInterface(data, viewGroup);
        ParcelUtil.writeParcelable(data, bundle);
        // Code 0x4 carries the inflater and container as interface binders, followed by the saved
        // state as a parcelable.
        Parcel reply = transactAndReadException(data, 0x4);
        dynamic.ICameraUpdate result = dynamic.ICameraUpdate.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void onInflate(dynamic.IObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) {
        Parcel data = obtainParcel();
        ParcelUtil.writeInterface(data, activity);
        ParcelUtil.writeParcelable(data, options);
        ParcelUtil.writeParcelable(data, savedInstanceState);
        // Code 0x2 carries the activity, options and saved state in that order, and nothing is
        // read back.
        transactAndRecycle(data, 0x2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, bundle);
        transactAndRecycle(data, 0x3);
    }

    @Override
    public final void onDestroy() {
        // Argument-free lifecycle calls send only what obtainParcel sets up, distinguished solely
        // by their code, here 0x8.
        transactAndRecycle(obtainParcel(), 0x8);
    }

    @Override
    public final void getMapAsync(maps.MapReadyCallback callback) {
        Parcel data = obtainParcel();
        ParcelUtil.writeInterface(data, callback);
        // The callback is written as an interface binder so the remote side can invoke it after
        // this call has returned; nothing is read back here.
        transactAndRecycle(data, 0xC);
    }

    @Override
    public final void onPause() {
        transactAndRecycle(obtainParcel(), 0x6);
    }

    @Override
    public final void onResume() {
        transactAndRecycle(obtainParcel(), 0x5);
    }

    @Override
    public final void onStop() {
        transactAndRecycle(obtainParcel(), 0x10);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, bundle);
        // Code 0xA, whose reply starts with an int flag telling whether state data follows.
        Parcel reply = transactAndReadException(data, 0xA);
        // The remote side may send back an updated state to merge into the bundle
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        // Recycled last, because readFromParcel consumes data from this reply.
        reply.recycle();
    }

    @Override
    public final void onDestroyView() {
        transactAndRecycle(obtainParcel(), 0x7);
    }

    @Override
    public final void onLowMemory() {
        transactAndRecycle(obtainParcel(), 0x9);
    }

    @Override
    public final void onStart() {
        transactAndRecycle(obtainParcel(), 0xF);
    }

}
