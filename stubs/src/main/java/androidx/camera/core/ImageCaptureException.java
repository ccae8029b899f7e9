// Stand-in for CameraX (androidx.camera:camera-core): a failed capture.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    /**
     * Only code here; CameraX defines several more.
     */
    public static final int ERROR_FILE_IO = 1;

    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
