package app.image.logging;

import com.facebook.imagepipeline.request.ImageRequest;

import kc.f_2;

/**
 * Extends pd.a_2 and writes each callback's clock time and request details into a shared f_2
 * record without reporting anything itself. Method a stores the time through r and also records
 * the caller context. Methods c and j store the time through q, and j does not record its
 * Throwable. Method k has only a request id, so it stores just the time and that id.
 */
public final class ImageRequestLogger extends pd.a_2 {

    private final cc.b_2 clock;
    private final f_2 perfData;

    public ImageRequestLogger(cc.b_2 clock, f_2 perfData) {
        this.clock = clock;
        this.perfData = perfData;
    }

    @Override
    public final void a(ImageRequest request, Object callerContextObject, String requestId, boolean isPrefetch) {
        long timeNow = clock.now();
        perfData.r(timeNow);
        perfData.p(request);
        perfData.d(callerContextObject);
        perfData.w(requestId);
        perfData.v(isPrefetch);
    }

    @Override
    public final void c(ImageRequest request, String requestId, boolean isPrefetch) {
        long timeNow = clock.now();
        perfData.q(timeNow);
        perfData.p(request);
        perfData.w(requestId);
        perfData.v(isPrefetch);
    }

    @Override
    public final void j(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        long timeNow = clock.now();
        perfData.q(timeNow);
        perfData.p(request);
        perfData.w(requestId);
        perfData.v(isPrefetch);
    }

    @Override
    public final void k(String requestId) {
        long timeNow = clock.now();
        perfData.q(timeNow);
        perfData.w(requestId);
    }
}
