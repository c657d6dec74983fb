/*
 * Handles a map-click binder call (code 1) by clearing the fragment's marker selection, its
 * selected establishment id, and the view model's selected establishment.
 */
package app.maps.callbacks

import android.os.Parcel

import binder.TransactionStub

import com.google.android.gms.maps.model.LatLng

import mapmodel.ParcelReader
import mapsapi.MapClickListenerWrapper

import ua.com.wl.presentation.screens.establishments.map.MapFragment

abstract class OnMapClickListenerStub : TransactionStub("com.google.android.gms.maps.internal.IOnMapClickListener", 3) {

    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        if (code == 1) {
            val latLng = ParcelReader.readParcelable<LatLng>(data, LatLng.CREATOR)
            // The LatLng is read first, and then the parcel is checked for leftover data, so a
            // payload longer than expected is rejected.
            ParcelReader.enforceNoDataAvail(data)
            val fragment = (((this as MapClickListenerWrapper).listener as androidx.compose.ui.graphics.colorspace.m_2).b as MapFragment)
            fragment.setMarkerSelected(false)
            fragment.selectedEstablishmentId = null
            fragment.viewModel?.selectEstablishment(null)
            reply.writeNoException()
            return true
        }
        return false
    }

}
