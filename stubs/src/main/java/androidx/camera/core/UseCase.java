// Stand-in for CameraX (androidx.camera:camera-core), which no registry serves here: the base of the use cases.
package androidx.camera.core;

public abstract class UseCase {
}
