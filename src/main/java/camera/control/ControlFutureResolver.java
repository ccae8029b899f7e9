/*
 * Bridges Camera2CameraControl requests into CallbackToFutureAdapter futures. attachCompleter
 * posts a CompleterRunnable carrying the new completer to the control's executor d. It then
 * returns the operation name, which serves as the future's debug tag.
 */
package camera.control;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ControlFutureResolver implements CallbackToFutureAdapter.Resolver {

    public final int opcode;
    public final Camera2CameraControl control;

    public ControlFutureResolver(Camera2CameraControl camera2CameraControl, int i) {
        this.opcode = i;
        this.control = camera2CameraControl;
    }

    // Schedules the matching completer task on the control's executor and returns a debug tag.
    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int op = opcode;
        Camera2CameraControl control = this.control;
        switch (op) {
            case 0:
            {
                // Throws NullPointerException here if control is null, before anything is queued.
                control.getClass();
                // Opcode 0 pairs runnable opcode 1 with the clear tag, and the default pairs
                // runnable opcode 0 with the add tag.
                camera.control.CompleterRunnable runnable = new camera.control.CompleterRunnable(control, completer, 1);
                control.d.execute(runnable);
                return "clearCaptureRequestOptions";
            }
            default:
            {
                control.getClass();
                camera.control.CompleterRunnable runnable = new camera.control.CompleterRunnable(control, completer, 0);
                control.d.execute(runnable);
                return "addCaptureRequestOptions";
            }
        }
    }
}
