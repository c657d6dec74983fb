/*
 * On a map-loaded binder call (code 1), asks the fragment held in the wrapper's captured value to
 * refresh its markers, passing false.
 */
package app.maps.callbacks

import android.os.Parcel

import binder.TransactionStub

import holders.CapturedValue

import mapsapi.MapLoadedCallbackWrapper

import ua.com.wl.presentation.screens.establishments.map.MapFragment

abstract class OnMapLoadedCallbackStub : TransactionStub("com.google.android.gms.maps.internal.IOnMapLoadedCallback", 3) {

    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        if (code == 1) {
            (((this as MapLoadedCallbackWrapper).listener as CapturedValue).value as MapFragment).refreshMarkers(false)
            reply.writeNoException()
            return true
        }
        return false
    }

}
