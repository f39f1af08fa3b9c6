// Stand-in for CameraX's camera2 session state callback adapter.
package capture;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureStateCallback extends CameraCaptureSession.StateCallback {
    @Override
    public void onConfigured(CameraCaptureSession session) {
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
    }
}
