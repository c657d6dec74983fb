/*
 * Picks a camera id from the legacy Camera API. An explicit id is kept if it is in range, and
 * otherwise the first back-facing camera or camera 0 is chosen. It returns -1 when there are no
 * cameras or when an explicit id is out of range.
 */
package camera;

import android.hardware.Camera;
import android.util.Log;

public final class CameraFinder {

    public static int findCameraId(int preferredId) {
        int numberOfCameras = Camera.getNumberOfCameras();

        if (numberOfCameras == 0) {
            Log.w("pa.a", "No cameras!");
            return -1;
        }

        // Any negative preferredId means automatic choice.
        boolean explicitRequest = preferredId >= 0;

        if (!explicitRequest) {
            // The loop reuses preferredId as its index; if no camera faces back, it ends equal to
            // numberOfCameras.
            for (preferredId = 0; preferredId < numberOfCameras; ++preferredId) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(preferredId, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
            }
        }

        int cameraId = preferredId;

        // For example, with 2 cameras an explicit id of 5 gives -1, while an automatic search with
        // no back camera gives 0.
        if (cameraId >= numberOfCameras) {

            cameraId = explicitRequest ? -1 : 0;
        }

        return cameraId;
    }

}
