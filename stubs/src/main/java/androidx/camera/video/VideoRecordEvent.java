// Stand-in for CameraX (androidx.camera:camera-video): the events of a recording.
package androidx.camera.video;

public abstract class VideoRecordEvent {
    VideoRecordEvent() {
    }

    public static final class Start extends VideoRecordEvent {
        Start() {
        }
    }

    public static final class Finalize extends VideoRecordEvent {
        public static final int ERROR_NONE = 0;
        public static final int ERROR_UNKNOWN = 1;
        public static final int ERROR_FILE_SIZE_LIMIT_REACHED = 2;
        public static final int ERROR_INSUFFICIENT_STORAGE = 3;
        public static final int ERROR_SOURCE_INACTIVE = 4;

        private final OutputResults outputResults;
        private final int error;

        Finalize(OutputResults outputResults, int error) {
            this.outputResults = outputResults;
            this.error = error;
        }

        public OutputResults getOutputResults() {
            return outputResults;
        }

        public int getError() {
            return error;
        }

        public boolean hasError() {
            return error != ERROR_NONE;
        }
    }
}
