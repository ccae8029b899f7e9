/*
 * Forwards the captured boolean b to a on member j of the AudioSource that encloses the given API
 * 29 recording callback, on whichever thread runs the task.
 */
package androidx.camera.video.internal;

public final class c_2 implements Runnable {

    public final AudioSource.AudioRecordingApi29Callback a;
    public final boolean b;

    public c_2(AudioSource.AudioRecordingApi29Callback callback, boolean enabled) {
        this.a = callback;
        this.b = enabled;
    }

    @Override
    public final void run() {
        a.this$0.j.a(b);
    }
}
