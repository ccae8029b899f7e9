/*
 * Listens to capture results for a Camera2CameraControl and settles its pending completer, held in
 * field g. A result settles it only when its request carries a TagBundle whose
 * "Camera2CameraControl" entry equals that completer's hash code.
 */
package camera.control;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.TagBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ControlCaptureListener implements Camera2CameraControlImpl.CaptureResultListener {

    public final Camera2CameraControl control;

    public ControlCaptureListener(Camera2CameraControl a) {
        this.control = a;
    }

    // Completes the pending completer once a capture result tagged with its hash arrives.
    @Override
    public final boolean onCaptureResult(TotalCaptureResult result) {
        Camera2CameraControl control = this.control;
        CallbackToFutureAdapter.Completer completer;
        Object tag;
        Integer hash;
        // Example: if g hashes to 12345, a tag holding 12345 matches, while a missing tag, a
        // missing key or 54321 leaves g pending.
        if (control.g !=null && (tag = result.getRequest().getTag()) instanceof TagBundle
                && (hash = (Integer) ((TagBundle) tag).a("Camera2CameraControl")) != null
                && hash.equals(control.g.hashCode())) {
            completer = control.g;
            // g is cleared before completion, so a second matching result finds null and completes
            // nothing.
            control.g = null;
        } else {
            completer = null;
        }
        if (completer !=null) {
            completer.b(null);
        }
        return false;
    }
}
