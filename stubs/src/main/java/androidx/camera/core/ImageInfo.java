// Stand-in for CameraX (androidx.camera:camera-core): the metadata of an analysed frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
