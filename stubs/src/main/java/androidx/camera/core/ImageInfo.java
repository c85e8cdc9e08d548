package androidx.camera.core;

import androidx.camera.core.impl.TagBundle;

/**
 * Stand-in for CameraX's ImageInfo (androidx.camera.core.ImageInfo): what is known of a camera
 * frame: its tags (held by androidx.camera.core.impl.TagBundle), time and
 * rotation.
 */
public interface ImageInfo {
    TagBundle getTagBundle();

    long getTimestamp();

    int getRotationDegrees();
}
