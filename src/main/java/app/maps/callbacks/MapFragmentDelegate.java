/*
 * Declares the binder interface for the map fragment's remote side. It mirrors the fragment
 * lifecycle from inflate and create through start, resume, pause, stop and destroy, and adds view
 * creation, state saving, a low-memory notice and asynchronous delivery of the map to a ready
 * callback.
 */
package app.maps.callbacks;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

public interface MapFragmentDelegate extends IInterface {

    dynamic.ICameraUpdate onCreateView(dynamic.IObjectWrapper layoutInflater,
                                       dynamic.IObjectWrapper viewGroup, Bundle bundle);

    void onInflate(dynamic.IObjectWrapper activity, @Nullable GoogleMapOptions options, Bundle savedInstanceState);

    void onCreate(Bundle bundle);

    void onDestroyView();

    void onDestroy();

    void onLowMemory();

    void getMapAsync(maps.MapReadyCallback callback);

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onSaveInstanceState(Bundle outState);

}
