// Stand-in for CameraX (androidx.camera:camera-core): what a bound camera tells about itself.
package androidx.camera.core;

public class CameraInfo {
    private final int lensFacing;

    public CameraInfo(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public int getLensFacing() {
        return lensFacing;
    }
}
