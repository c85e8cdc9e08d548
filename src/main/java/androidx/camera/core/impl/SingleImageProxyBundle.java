/*
 * Wraps one image, checking at construction that it carries image info with a tag under the given
 * key, and closes that image on request.
 */
package androidx.camera.core.impl;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

public final class SingleImageProxyBundle {
    private final ImageProxy a;

    public SingleImageProxyBundle(ImageProxy imageProxy, String str) {
        ImageInfo imageInfo = imageProxy.getImageInfo();
        if (imageInfo == null) {
            throw new IllegalArgumentException("ImageProxy has no associated ImageInfo");
        }
        // An absent key yields null, so an image tagged only under another key is rejected.
        Integer tag = imageInfo.getTagBundle().getTag(str);
        if (tag == null) {
            throw new IllegalArgumentException("ImageProxy has no associated tag");
        }
        tag.intValue();
        this.a = imageProxy;
    }

    public final void close() {
        this.a.close();
    }
}
