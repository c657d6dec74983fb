/*
 * Declares the binder interface for a map object. It covers reading the camera position and
 * maximum zoom, moving or animating the camera with updates from the camera factory, clearing and
 * styling the map, adding markers, and registering click, drag and idle listeners. Listener
 * setters and the animation callback are annotated as nullable, and setMapStyle reports its
 * outcome as a boolean.
 */
package app.maps.callbacks;

import android.os.IInterface;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import javax.annotation.Nullable;

public interface GoogleMapDelegate extends IInterface {

    CameraPosition getCameraPosition();

    float getMaxZoomLevel();

    void moveCamera(dynamic.ICameraUpdate cameraUpdate);

    void animateCamera(dynamic.ICameraUpdate cameraUpdate, @Nullable maps.OnCameraAnimateCallback callback);

    void clear();

    boolean setMapStyle(@Nullable MapStyleOptions style);

    UiSettingsDelegate getUiSettings();

    boolean isIndoorEnabled();

    void setOnCameraIdleListener(@Nullable maps.OnCameraIdleListener listener);

    mapsmodel.MarkerDelegate addMarker(MarkerOptions options);

    void setOnMapClickListener(@Nullable maps.OnMapClickListener listener);

    void setOnInfoWindowClickListener(@Nullable maps.OnInfoWindowClickListener listener);

    void setOnMarkerDragListener(@Nullable maps.OnMarkerDragListener listener);
}
