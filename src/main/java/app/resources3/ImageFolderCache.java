/*
 * Keeps one process-wide list under a fixed key; getInstance creates the instance lazily, and
 * getItems returns null until setItems has stored something.
 */
package app.resources3;

import java.util.HashMap;
import java.util.List;

public final class ImageFolderCache {
    private static volatile ImageFolderCache instance;
    private HashMap cache;

    private ImageFolderCache() {
        cache = new HashMap();
    }

    public static ImageFolderCache getInstance() {
        // Double-checked locking: the volatile field lets callers skip the lock once the instance
        // exists, and the inner check stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized(ImageFolderCache.class) {
                if (instance == null) {
                    instance = new ImageFolderCache();
                }
            }
        }
        return instance;
    }

    public final void setItems(List list) {
        if (cache != null) {
            cache.put("dh_current_image_folder_items", list);
        }
    }

    public final Object getItems() {
        if (cache == null || instance == null) throw new RuntimeException("你必须先初始化");
        return cache.get("dh_current_image_folder_items");
    }
}
