package androidx.camera.core;

import androidx.camera.core.impl.z0_2;

/**
 * Stand-in for CameraX's ImageInfo (androidx.camera.core.ImageInfo): what is known of a camera
 * frame: its tags (held by the tree's TagBundle, androidx.camera.core.impl.z0_2), time and
 * rotation.
 */
public interface ImageInfo {
    z0_2 getTagBundle();

    long getTimestamp();

    int getRotationDegrees();
}
