// Stand-in for CameraX's Camera2 backend config (androidx.camera.camera2.Camera2Config; androidx.camera is not served on Maven Central).
package androidx.camera.camera2;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraXConfig;

public final class Camera2Config {
    private Camera2Config() {
    }

    /** The configuration that makes CameraX use its Camera2 implementation. */
    @NonNull
    public static CameraXConfig defaultConfig() {
        return new CameraXConfig.Builder().setTargetName("Camera2").build();
    }
}
