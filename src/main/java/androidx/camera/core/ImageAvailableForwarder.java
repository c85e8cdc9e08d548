/*
 * A listener that, when called with an image reader, passes its stored u0_2 and that reader to
 * u0_2.h, keeping no other state.
 */
package androidx.camera.core;

public final class ImageAvailableForwarder implements androidx.camera.core.impl.g0_2.a_2 {
    public final u0_2 reader;

    public ImageAvailableForwarder(u0_2 reader) {
        this.reader = reader;
    }

    @Override // androidx.camera.core.impl.g0_2.a_2
    public final void a(androidx.camera.core.impl.g0_2 imageReader) {
        u0_2.h(this.reader, imageReader);
    }
}
