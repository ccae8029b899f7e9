/*
 * Deferred task that passes the stored completer to control.b on whatever thread runs it. Both
 * switch branches make that same call, so the opcode set by ControlFutureResolver does not change
 * what runs.
 */
package camera.control;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterRunnable implements Runnable {
    public final CallbackToFutureAdapter.Completer completer;

    public final Camera2CameraControl control;
    /**
     * Set to 0 or 1 by ControlFutureResolver and read only by the switch in run.
     */
    public final int opcode;

    public CompleterRunnable(Camera2CameraControl camera2CameraControl, CallbackToFutureAdapter.Completer completer, int i) {
        opcode = i;
        control = camera2CameraControl;
        this.completer = completer;
    }

    @Override
    public final void run() {
        int op = opcode;
        CallbackToFutureAdapter.Completer completer = this.completer;
        Camera2CameraControl control = this.control;
        switch (op) {
            case 0:
                control.b(completer);
                return;
            default:
                control.b(completer);
                return;
        }
    }
}
