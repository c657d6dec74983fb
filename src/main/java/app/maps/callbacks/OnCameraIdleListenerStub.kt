/*
 * Handles the camera-idle binder call (code 1) by reading the camera position from the map
 * delegate and storing its target and zoom in the fragment's cameraState. The stub reaches its
 * data by casting itself to the wrapper, whose listener is a pair holding the fragment first and
 * the map client second. Any other code returns false, so the transaction counts as unhandled.
 */
package app.maps.callbacks

import android.os.Parcel
import android.os.RemoteException

import binder.TransactionStub

import captures.CapturedPair

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.RuntimeRemoteException

import mapsapi.CameraIdleListenerWrapper
import mapsapi.GoogleMapClient

import ua.com.wl.presentation.screens.establishments.map.MapFragment

abstract class OnCameraIdleListenerStub : TransactionStub("com.google.android.gms.maps.internal.IOnCameraIdleListener", 3) {

    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        if (code == 1) {
            val captured = ((this as CameraIdleListenerWrapper).listener as CapturedPair)
            val fragment = captured.first as MapFragment
            val map = captured.second as GoogleMapClient
            val delegate = map.delegate
            // A RemoteException from the delegate is rethrown as the unchecked
            // RuntimeRemoteException, so it does not have to be declared. The zoom below comes
            // from a second, separate getCameraPosition call.
            val position: CameraPosition = try {
                delegate.getCameraPosition()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            val target = position.target
            val zoomPosition: CameraPosition = try {
                delegate.getCameraPosition()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            val zoom = zoomPosition.zoom
            fragment.cameraState = Pair(target, zoom)
            // The status is written to the reply before returning true, because the calling side
            // reads it first.
            reply.writeNoException()
            return true
        }
        return false
    }

}
