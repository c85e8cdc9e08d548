/*
 * An error listener that keeps the camera id, config and size a use case was set up with, so that
 * it can rebuild that use case's session after an error.
 */
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.SessionConfig;

import java.util.Objects;

public final class PipelineErrorListener implements SessionConfig.ErrorListener {
    public final a1_2 useCase;
    public final String cameraId;
    public final androidx.camera.core.impl.s0_2 config;
    public final Size size;

    public PipelineErrorListener(a1_2 useCase, String cameraId, androidx.camera.core.impl.s0_2 config, Size size) {
        this.useCase = useCase;
        this.cameraId = cameraId;
        this.config = config;
        this.size = size;
    }

    @Override // androidx.camera.core.impl.SessionConfig.ErrorListener
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        if (useCase.b() == null) {
            return;
        }
        // The error is acted on only when useCase.b() is non-null and the stored id equals
        // useCase.c(). The result of B with the stored values then goes through k to z, and p is
        // called after it.
        if (Objects.equals(cameraId, useCase.c())) {
            useCase.z(useCase.B(cameraId, config, size).k());
            useCase.p();
        }
    }
}
