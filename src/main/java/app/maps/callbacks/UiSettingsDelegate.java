/*
 * Declares four no-argument binder calls that each set one map UI control.
 */
package app.maps.callbacks;

import android.os.IInterface;

public interface UiSettingsDelegate extends IInterface {

    void setCompassEnabled();

    void setTiltGesturesEnabled();

    void setScrollGesturesEnabled();

    void setZoomGesturesEnabled();

}
