/*
 * Holds an opcode and three untyped slots. When run, it casts the slots to the types its branch
 * expects and hands them to one static call or a short sequence. The same class carries camera,
 * audio and other unrelated tasks.
 */
package androidx.camera.video;

import android.content.Context;
import android.content.Intent;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.video.internal.AudioSource;
import androidx.core.util.Preconditions;

import com.appsflyer.internal.AFa1cSDK;
import com.appsflyer.internal.AFc1iSDK;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class o implements Runnable {

    public final int a;
    /**
     * Target of the task; c and d are its arguments, and their types depend on a, so a mismatched
     * opcode fails with ClassCastException at the cast.
     */
    public final Object b;
    public final Object c;
    public final Object d;

    public o(int opcode, Object target, Object argument, Object extra) {
        this.a = opcode;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    // Runs one of several unrelated deferred tasks, selected by the opcode.
    @Override
    public final void run() {
        int op = a;
        Object obj = d;
        Object arg = c;
        switch (op) {
            case 0:
            {
                AtomicBoolean cancelled = (AtomicBoolean) b;
                SessionConfig.Builder builder = (SessionConfig.Builder) arg;
                CameraCaptureCallback callback = (CameraCaptureCallback) obj;
                VideoCapture.Defaults defaults = VideoCapture.s;
                // Fails with the given message unless Threads.b() holds, before any state changes.
                Preconditions.g("Surface update cancellation should only occur on main thread.", Threads.b());
                // Setting the flag first marks the update cancelled even if builder.o then throws.
                cancelled.set(true);
                builder.o(callback);
                return;
            }
            case 1:
            {
                AudioSource.a((AudioSource) b, (Executor) arg, (AudioSource.AudioSourceCallback) obj);
                return;
            }
            case 2:
            {
                AFa1cSDK.e(
                        (AFa1cSDK) b,
                        (Context) arg,
                        (Intent) obj);
                return;
            }
            default:
            {
                // Opcode 3 and any other value land here, with c cast to Throwable and d to
                // String.
                AFc1iSDK.d(
                        (AFc1iSDK) b,
                        (Throwable) arg,
                        (String) obj);
                return;
            }
        }
    }
}
