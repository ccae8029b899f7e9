// Stand-in for CameraX (androidx.camera:camera-video): what a VideoCapture records into.
package androidx.camera.video;

public interface VideoOutput {
}
