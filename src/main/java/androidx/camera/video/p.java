/*
 * Implements VideoOutput with fixed behavior: both observables are shared static constants, source
 * state changes are ignored, and every surface request goes straight to its c method.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.Observable;

public final class p implements VideoOutput {
    @Override
    public final Observable a() {
        return ConstantObservable.b;
    }

    @Override
    public final Observable b() {
        return StreamInfo.c;
    }

    @Override
    public final void onSourceStateChanged(SourceState state) {
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest request) {
        request.c();
    }
}
