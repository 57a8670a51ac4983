// Stand-in for CameraX's configuration (androidx.camera.core.CameraXConfig; androidx.camera is not served on Maven Central).
package androidx.camera.core;

import androidx.annotation.NonNull;

/**
 * Names the camera implementation CameraX is to use.
 */
public final class CameraXConfig {
    private final String targetName;

    private CameraXConfig(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    /** Implemented by the Application to give CameraX its configuration. */
    public interface Provider {
        @NonNull
        CameraXConfig getCameraXConfig();
    }

    public static final class Builder {
        private String targetName;

        @NonNull
        public Builder setTargetName(@NonNull String targetName) {
            this.targetName = targetName;
            return this;
        }

        @NonNull
        public CameraXConfig build() {
            return new CameraXConfig(targetName);
        }
    }
}
