package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.SessionConfig;

import java.util.Objects;

public final class x0_2 implements SessionConfig.ErrorListener {
    public final a1_2 a;
    public final String b;
    public final androidx.camera.core.impl.s0_2 c;
    public final Size d;

    public x0_2(a1_2 useCase, String cameraId, androidx.camera.core.impl.s0_2 config, Size size) {
        this.a = useCase;
        this.b = cameraId;
        this.c = config;
        this.d = size;
    }

    @Override // androidx.camera.core.impl.SessionConfig.ErrorListener
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        a1_2 useCase = this.a;
        String cameraId = this.b;
        androidx.camera.core.impl.s0_2 config = this.c;
        Size size = this.d;
        // Errors are ignored while useCase.b() returns null.
        if (useCase.b() == null) {
            return;
        }
        // Objects.equals tolerates null ids. Errors raised for a camera other than the use case's
        // current one are ignored.
        if (Objects.equals(cameraId, useCase.c())) {
            // Rebuilds with the config and size captured when this listener was made, passes the
            // result to z, then calls p.
            useCase.z(useCase.B(cameraId, config, size).k());
            useCase.p();
        }
    }
}
