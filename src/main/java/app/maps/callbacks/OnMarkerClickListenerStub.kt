/*
 * Handles a marker-click binder call (code 1) by turning the sent binder into a marker delegate
 * and reading the marker's tag. A tag of 0 clears the fragment's selection, and any other tag is
 * taken as the establishment id to select. It writes 1 as the result, which reports the click as
 * consumed.
 */
package app.maps.callbacks

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException

import binder.TransactionStub

import com.google.android.gms.maps.model.RuntimeRemoteException

import dynamic.ObjectWrapper

import mapmodel.MarkerDelegate
import mapmodel.MarkerDelegateProxy
import mapmodel.ParcelReader
import mapsapi.MarkerClickListenerWrapper

import ua.com.wl.presentation.screens.establishments.map.MapFragment

abstract class OnMarkerClickListenerStub : TransactionStub("com.google.android.gms.maps.internal.IOnMarkerClickListener", 3) {

  final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
    if (code == 1) {
      val iBinder: IBinder? = data.readStrongBinder()
      val marker: MarkerDelegate? = if (iBinder == null) null else {
        val iInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
        // In the same process the binder's local interface is used directly; otherwise a proxy
        // forwards calls across the binder.
        if (iInterface is MarkerDelegate) iInterface else MarkerDelegateProxy(iBinder)
      }
      ParcelReader.enforceNoDataAvail(data)
      com.google.android.gms.common.internal.l_2.i(marker)
      val fragment = (((this as MarkerClickListenerWrapper).listener as androidx.compose.ui.graphics.colorspace.n).b as MapFragment)
      fragment.setMarkerSelected(false)
      fragment.selectedEstablishmentId = null

      // The selection is cleared before the tag is read, so a remote failure leaves nothing
      // selected.
      val tag: Any? = try {
        ObjectWrapper.unwrap(marker!!.getTag())
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }
      // If the tag is null or not an Int, this cast throws.
      val id = tag as Int
      if (id == 0) {
        fragment.setMarkerSelected(false)
        fragment.selectedEstablishmentId = null
      } else {
        fragment.selectedEstablishmentId = id
        fragment.setMarkerSelected(true)
        // The view model gets the id only after the fragment field is set, so both hold the same
        // value.
        fragment.viewModel?.selectEstablishment(fragment.selectedEstablishmentId)
      }
      reply.writeNoException()
      reply.writeInt(1)
      return true
    }
    return false
  }
}
