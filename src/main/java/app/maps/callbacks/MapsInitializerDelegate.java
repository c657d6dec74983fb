/*
 * Declares the binder entry point that initializes the maps backend for a context, optionally with
 * an extra int. It hands out the fragment, camera-update-factory and bitmap-descriptor-factory
 * delegates and reports a version number.
 */
package app.maps.callbacks;

import android.os.IInterface;

public interface MapsInitializerDelegate extends IInterface {

    void initialize(dynamic.IObjectWrapper context);

    void initializeWithPriority(dynamic.IObjectWrapper context, int mne);

    MapFragmentDelegate newMapFragmentDelegate(dynamic.IObjectWrapper activity);

    CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate();

    mapsmodel.BitmapDescriptorFactoryDelegate getBitmapDescriptorFactoryDelegate();

    int getVersion();

}
