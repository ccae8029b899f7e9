/*
 * Runs deferred start and release steps for an AudioSource, chosen by the int passed with it. The
 * state field f gates each step: a start acts only on CONFIGURED, and a release only on CONFIGURED
 * or STARTED. A release on any other state returns without doing anything.
 */
package androidx.camera.video.internal;

import android.media.AudioRecord;
import android.os.Build;

import androidx.camera.video.internal.compat.Api29Impl;

import java.util.List;

public final class b_2 implements Runnable {

    /**
     * Branch selector for run; the constructor takes it second, after the source.
     */
    public final int a;
    public final AudioSource b;

    public b_2(AudioSource audioSource, int i) {
        this.a = i;
        this.b = audioSource;
    }

    // Opcode 0 starts the audio source, any other value releases it.
    @Override
    public final void run() {
        int op = a;
        AudioSource audioSource = b;
        switch (op) {
            case 0:
            {
                List list = AudioSource.n;
                if (audioSource.f == AudioSource.InternalState.CONFIGURED) {
                    audioSource.d(AudioSource.InternalState.STARTED);
                    audioSource.f();
                    return;
                }
                // A start on STARTED falls through and returns quietly; only RELEASED throws.
                if (audioSource.f == AudioSource.InternalState.RELEASED) {
                    throw new IllegalStateException("AudioRecorder is released");
                }
                return;
            }
            default:
            {
                List list2 = AudioSource.n;
                if (audioSource.f == AudioSource.InternalState.CONFIGURED
                        || audioSource.f == AudioSource.InternalState.STARTED) {
                    audioSource.c(null);
                    // On API 29 and newer, Api29Impl.c gets the AudioRecord and field b before the
                    // record is released.
                    if (Build.VERSION.SDK_INT >= 29) {
                        AudioRecord audioRecord = audioSource.d;
                        Api29Impl.c(audioRecord, audioSource.b);
                    }
                    audioSource.d.release();
                    audioSource.e();
                    audioSource.d(AudioSource.InternalState.RELEASED);
                    return;
                }
                return;
            }
        }
    }
}
