// Stand-in for CameraX (androidx.camera:camera-video): chooses the recording quality. The
// stand-in camera records SD and HD.
package androidx.camera.video;

import androidx.camera.core.CameraInfo;
import java.util.Arrays;
import java.util.List;

public final class QualitySelector {
    private final Quality quality;

    private QualitySelector(Quality quality) {
        this.quality = quality;
    }

    public static QualitySelector from(Quality quality) {
        return new QualitySelector(quality);
    }

    public static List<Quality> getSupportedQualities(CameraInfo cameraInfo) {
        return Arrays.asList(Quality.SD, Quality.HD);
    }

    public Quality getQuality() {
        return quality;
    }
}
