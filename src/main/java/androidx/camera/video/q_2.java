/*
 * Deferred task that calls D on the VideoCaptureLegacy given to its constructor, on whichever
 * executor runs it.
 */
package androidx.camera.video;

public final class q_2 implements Runnable {

    public final VideoCaptureLegacy a;

    public q_2(VideoCaptureLegacy videoCaptureLegacy) {
        this.a = videoCaptureLegacy;
    }

    @Override
    public final void run() {
        VideoCaptureLegacy.Defaults defaults = VideoCaptureLegacy.v;
        a.D();
    }
}
