/*
 * Implements kc.b_2 by storing handle and errMessage on the shared f_2 record and passing that
 * record to reporter.c with the constant 1.
 */
package app.image.logging;

import kc.e_2;
import kc.f_2;

public final class ImageDecodeLogger implements kc.b_2 {

    private final f_2 perfData;
    private final e_2 reporter;

    public ImageDecodeLogger(f_2 perfData, e_2 reporter) {
        this.perfData = perfData;
        this.reporter = reporter;
    }

    @Override
    public final void a(String requestId, int handle, boolean isNativeCode, String errMessage) {
        perfData.o(handle);
        perfData.x(errMessage);
        reporter.c(perfData, 1);
    }
}
