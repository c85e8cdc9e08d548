/*
 * Extends nc.a_2 by stamping the current clock time and the request id onto one shared f_2 record
 * at each callback. It then hands that record to the e_2 reporter: c is called with constants 0
 * through 5, and b with 1 or 2. Method e pairs with b and c. It sets z to true, stores the time
 * through y and calls reporter.b with 1, while both b and c end by setting z to false, storing the
 * time through s and calling reporter.b with 2. Because perfData is shared, each callback
 * overwrites fields that earlier callbacks set.
 */
package app.image.logging;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

import kc.e_2;
import kc.f_2;

public final class ImageLoggingListener extends nc.a_2 {

    private final cc.b_2 clock;
    private final f_2 perfData;
    private final e_2 reporter;

    public ImageLoggingListener(cc.b_2 clock, f_2 perfData, e_2 reporter) {
        this.clock = clock;
        this.perfData = perfData;
        this.reporter = reporter;
    }

    @Override
    public final void e(String id, Object callerContext) {
        long timeNow = clock.now();

        // Calls perfData.c before any field is set, and only this callback does so, ahead of
        // reporting with 0.
        perfData.c();
        perfData.k(timeNow);
        perfData.h(id);
        perfData.d(callerContext);
        reporter.c(perfData, 0);

        perfData.z(true);
        perfData.y(timeNow);
        reporter.b(perfData, 1);
    }

    @Override
    public final void a(String id, @Nullable Object imageInfo) {
        // imageInfo must be an od.e_2 or null, or this cast throws ClassCastException.
        od.e_2 extendedInfo = (od.e_2) imageInfo;

        long timeNow = clock.now();
        perfData.j(timeNow);
        perfData.h(id);
        perfData.m(extendedInfo);
        reporter.c(perfData, 2);
    }

    @Override
    public final void d(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        od.e_2 extendedInfo = (od.e_2) imageInfo;

        long timeNow = clock.now();
        perfData.g(timeNow);
        // Writes the same timestamp through both g and q before reporting with 3.
        perfData.q(timeNow);
        perfData.h(id);
        perfData.m(extendedInfo);
        reporter.c(perfData, 3);
    }

    @Override
    public final void b(String id, Throwable throwable) {
        long timeNow = clock.now();
        perfData.f(timeNow);
        perfData.h(id);
        perfData.l(throwable);
        reporter.c(perfData, 5);

        perfData.z(false);
        perfData.s(timeNow);
        reporter.b(perfData, 2);
    }

    @Override
    public final void c(String id) {
        long timeNow = clock.now();
        // When perfData.a() returns 3, 5 or 6, the time stamp and reporter.c with 4 are skipped.
        // The z, s and reporter.b steps below run either way.
        switch (perfData.a()) {
            case 3:
            case 5:
            case 6:
                break;
            default:
                perfData.e(timeNow);
                perfData.h(id);
                reporter.c(perfData, 4);
                break;
        }

        perfData.z(false);
        perfData.s(timeNow);
        reporter.b(perfData, 2);
    }
}
