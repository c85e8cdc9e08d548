/*
 * Stores strings, and other objects as fastjson text, in a disk LRU cache under the app cache
 * directory's "net_cache" folder, each entry named by the MD5 hex of its key. put writes through
 * an editor and commits it; getString reads the entry back as UTF-8, and getObject and getArray
 * parse that text. All fields are static and set at class load, so GlobalContext.setApplication
 * must have run first or getApplication dereferences a null app. I/O and parse errors are printed
 * and become null or a no-op rather than thrown.
 */
package com.zalterel.brivirel.networklib.cache;

import app.util.NetworkHelper;

import com.alibaba.fastjson.JSON;
import com.zalterel.brivirel.networklib.constant.GlobalContext;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

import lrucache.DiskLruCache;

/**
 *
 * 封装了一个lrucache
 *
 */
public class NetDataCacheHolder {
    private static final int MAX_SIZE = 1024 * 1024 * 2; // 2M
    private static final int APP_VERSION = NetworkHelper.getInstance(GlobalContext.getApplication()).getVersionCode();
    private static final DiskLruCache mLruCache = DiskLruCache.open(
            new File(GlobalContext.getApplication().getCacheDir(), "net_cache"), APP_VERSION);

    private static final int VALUE_COUNT = 1;
    private static final int ENTRY_METADATA = 0;

    public static void clear() {
        // Deletes the direct children of the cache directory itself instead of going through the
        // cache's API; listFiles gives null when the directory is missing or unreadable, and then
        // nothing is done.
        File direct = mLruCache.getDirectory();
        if (null != direct.listFiles() && direct.listFiles().length > 0) {
            for (File file : direct.listFiles()) {
                file.delete();
            }
        }
    }

    /**
     * 根据key获取缓存对象
     *
     * @return List
     */
    public static <T> List<T> getArray(String key, Class<T> clazz) {
        String json = getString(key);
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key);
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getString(String key) {
        try {
            DiskLruCache.Snapshot snapshot = mLruCache.get(md5Key(key));
            if (snapshot == null) {
                return null;
            }
            // The nested finally blocks close the source and then the snapshot even when
            // readString throws.
            try {
                BufferedSource bufferedSource = Okio.buffer(snapshot.getSource());
                try {
                    return bufferedSource.readString(StandardCharsets.UTF_8);
                } finally {
                    bufferedSource.close();
                }
            } finally {
                snapshot.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void put(String key, String metaDataString) {
        try {
            DiskLruCache.Editor editor = mLruCache.edit(md5Key(key));
            // When edit returns null, the value is dropped without notice.
            if (editor != null) {
                BufferedSink bufferedSink = Okio.buffer(editor.newSink());
                bufferedSink.writeUtf8(metaDataString) ;
                bufferedSink.close();
                editor.commit();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void remove(String key) {
        try {
            mLruCache.remove(md5Key(key));
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储对象
     */
    public static void put(String key, Object object) {
        // A null object is ignored, leaving any earlier entry for the key in place.
        if (object == null) {
            return;
        }

        // Strings passed as Object are written raw, not as a quoted JSON string, so getString
        // returns them unchanged.
        if (object instanceof String) {
            put(key, (String) object);
        } else {
            put(key, JSON.toJSONString(object));
        }
    }
    private static String md5Key(String key) {
        // Any key, of any length or characters, becomes a 32-character lowercase hex name; a long
        // URL and a short word both map to names of the same length.
        return ByteString.encodeUtf8(key).md5().hex();
    }
}
