// Stand-in for CameraX (androidx.camera:camera-video): a recording prepared but not started.
package androidx.camera.video;

import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

public final class PendingRecording {
    private final FileOutputOptions options;

    PendingRecording(FileOutputOptions options) {
        this.options = options;
    }

    /**
     * Changes nothing here; CameraX enables audio recording.
     */
    public PendingRecording withAudioEnabled() {
        return this;
    }

    public Recording start(Executor executor, Consumer<VideoRecordEvent> listener) {
        return new Recording(options.getFile(), executor, listener);
    }
}
