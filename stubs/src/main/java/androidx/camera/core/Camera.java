// Stand-in for CameraX (androidx.camera:camera-core): a camera bound to a lifecycle.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();
}
