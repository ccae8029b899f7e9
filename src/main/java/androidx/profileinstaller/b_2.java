/*
 * Two-step task that starts profile installation for a Context. Opcode 0 re-posts itself with
 * opcode 1 to a new executor, and opcode 1 makes the install call.
 */
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class b_2 implements Runnable {

    public final int a;
    public final Context b;

    public b_2(Context context, int i) {
        this.a = i;
        this.b = context;
    }

    // Opcode 0 moves the work onto a background thread, which then installs the profile.
    @Override
    public final void run() {
        int op = a;
        Context context2 = b;
        switch (op) {
            case 0:
                // Zero core threads, at most one thread, no keep-alive and an unbounded queue: a
                // single worker runs the task and then exits when idle.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new b_2(context2, 1));
                return;
            default:
                ProfileInstaller.b(context2, new androidx.arch.core.executor.a_2(5), ProfileInstaller.a, false);
                return;
        }
    }
}
