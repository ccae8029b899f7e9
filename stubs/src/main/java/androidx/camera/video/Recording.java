// Stand-in for CameraX (androidx.camera:camera-video): an active recording. Stopping it writes a
// short plain MP4 file (an ftyp box and an empty mdat box) and sends Finalize.
package androidx.camera.video;

import android.net.Uri;
import androidx.core.util.Consumer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public final class Recording implements AutoCloseable {
    private final File file;
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private boolean stopped;

    Recording(File file, Executor executor, Consumer<VideoRecordEvent> listener) {
        this.file = file;
        this.executor = executor;
        this.listener = listener;
        executor.execute(() -> listener.accept(new VideoRecordEvent.Start()));
    }

    /**
     * Stopping here writes a fixed 32-byte file, a 24-byte ftyp box then an 8-byte mdat box,
     * instead of recorded frames as CameraX does.
     */
    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        int error = VideoRecordEvent.Finalize.ERROR_NONE;
        try (FileOutputStream out = new FileOutputStream(file)) {
            ByteBuffer ftyp = ByteBuffer.allocate(24);
            ftyp.putInt(24).put("ftyp".getBytes(StandardCharsets.US_ASCII))
                    .put("isom".getBytes(StandardCharsets.US_ASCII)).putInt(512)
                    .put("isom".getBytes(StandardCharsets.US_ASCII))
                    .put("mp41".getBytes(StandardCharsets.US_ASCII));
            out.write(ftyp.array());
            ByteBuffer mdat = ByteBuffer.allocate(8);
            mdat.putInt(8).put("mdat".getBytes(StandardCharsets.US_ASCII));
            out.write(mdat.array());
        } catch (IOException e) {
            error = VideoRecordEvent.Finalize.ERROR_UNKNOWN;
        }
        VideoRecordEvent.Finalize finalize =
                new VideoRecordEvent.Finalize(new OutputResults(Uri.fromFile(file)), error);
        executor.execute(() -> listener.accept(finalize));
    }

    @Override
    public void close() {
        stop();
    }
}
