// Stand-in for Tiny's compression step: decode, scale down to at most 1280 px on the long side, then lower the JPEG
// quality (and then the scale) until the file fits the size wanted.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zxy.tiny.Tiny;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

final class CompressKit {
    private static final int MAX_SIDE = 1280;

    private CompressKit() {
    }

    static String compress(File source, String outfile, Tiny.FileCompressOptions options) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = options.config;
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), decode);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        long maxBytes = options.size > 0 ? (long) (options.size * 1024) : Long.MAX_VALUE;
        int quality = options.quality;
        byte[] bytes = encode(bitmap, quality);
        while (bytes.length > maxBytes && (quality > 10 || Math.max(bitmap.getWidth(), bitmap.getHeight()) > 160)) {
            if (quality > 10) {
                quality -= 10;
            } else {
                Bitmap smaller = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * 3 / 4),
                        Math.max(1, bitmap.getHeight() * 3 / 4), true);
                bitmap.recycle();
                bitmap = smaller;
            }
            bytes = encode(bitmap, quality);
        }
        bitmap.recycle();
        File out = new File(outfile);
        File dir = out.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write(bytes);
        }
        return out.getAbsolutePath();
    }

    private static File cacheDir() {
        return Tiny.getInstance().getApplication() != null
                ? Tiny.getInstance().getApplication().getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
    }

    static String defaultOutfile() {
        return new File(cacheDir(), "tiny_" + System.nanoTime() + ".jpg").getAbsolutePath();
    }

    /** A File as it is; a file: Uri as its file; a content: or http(s): Uri copied into the cache first. */
    static File toFile(Object source) throws IOException {
        if (source instanceof File) {
            return (File) source;
        }
        Uri uri = (Uri) source;
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            if (uri.getPath() == null || uri.getPath().isEmpty()) {
                throw new IOException("no picture at " + uri);
            }
            return new File(uri.getPath());
        }
        File copy = new File(cacheDir(), "tiny_src_" + System.nanoTime());
        try (InputStream in = "content".equals(scheme)
                ? Tiny.getInstance().getApplication().getContentResolver().openInputStream(uri)
                : new URL(uri.toString()).openStream();
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return copy;
    }

    private static byte[] encode(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
