/*
 * Declares the binder interface that builds camera updates, either centered on a coordinate at a
 * zoom level or fitted to bounds with padding.
 */
package app.maps.callbacks;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface CameraUpdateFactoryDelegate extends IInterface {

    dynamic.ICameraUpdate newLatLngZoom(LatLng latLng, float zoom);

    dynamic.ICameraUpdate newLatLngBounds(LatLngBounds bounds, int padding);

}
