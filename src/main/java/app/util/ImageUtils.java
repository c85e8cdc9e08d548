package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ImageUtils {

    private static final String TAG = BrandResultCallback.class.getSimpleName();
    private static MessageDigest md5Digest = null;

    public static Drawable getDrawableWithBounds(Context context, int drawableRes) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 隐藏软键盘
     *
     * @param ctx
     */
    public static void hideSoftInput(Activity ctx) {
        if (ctx == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View v = ctx.getCurrentFocus();
            if (v != null && v.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    /**
     * Returns the upper-case hex MD5 (32 characters) of s in the default charset, or "" if MD5 is
     * unavailable. The digest object is cached in a static field; digest() resets it for the next
     * call.
     */
    public static String md5(String s) {
        if (md5Digest == null) {
            try {
                md5Digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        if (md5Digest != null) {
            md5Digest.update(s.getBytes());
            byte messageDigest[] = md5Digest.digest();
            // Create Hex String
            String hexString = "";
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads one-digit bytes so each byte gives two characters, e.g. 0x0A gives "0a".
                if (h.length() == 1) {
                    hexString = hexString + "0" + h;
                } else {
                    hexString = hexString + h;
                }
                if (i < messageDigest.length - 1) {
                    hexString = new StringBuffer(String.valueOf(hexString)).toString();
                }
            }
            return hexString.toUpperCase();
        }
        return "";
    }

    /**
     * Writes bmp to file as PNG at full quality, and only prints any error. If the bitmap holds
     * more than 102400 bytes in memory (160x160 at 4 bytes per pixel is exactly 102400),
     * originPath is then overwritten with bmp as JPEG at quality 70.
     */
    public static void saveBitmap(String originPath, File file, Bitmap bmp) {

        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.close();
            Log.d(TAG, "photo image from data, path:" + file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bmp.getByteCount() > 102400) {
            Bitmap bitmapThumbNail = null;

            // A null or empty originPath throws AssertionError. It is an Error, so the catch
            // blocks above do not stop it.
            if (originPath != null && !originPath.equals(""))
                bitmapThumbNail = ImageUtils.extractThumbNail(originPath, 96, 96,
                        false);
            else
                throw new AssertionError();

            // The thumbnail only decides whether the rewrite happens. The bytes written come from
            // bmp.
            if (bitmapThumbNail != null) {
                file = new File(originPath);
                try {
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    bmp
                            .compress(Bitmap.CompressFormat.JPEG, 70, bos);
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Log.e(TAG, "bitmapThumbNail == null)");
            }
        }
    }

    /**
     * Decodes path to fit inside (crop false) or cover (crop true) width x height. Note that
     * height comes first. Returns null if decoding fails or memory runs out.
     */
    private static Bitmap extractThumbNail(final String path, final int height,
                                           final int width, final boolean crop) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                bitmap.recycle();
            }

            Log.d(TAG, "extractThumbNail: round=" + width + "x" + height
                    + ", crop=" + crop);
            final double beY = options.outHeight * 1.0 / height;
            final double beX = options.outWidth * 1.0 / width;
            Log.d(TAG, "extractThumbNail: extract beX = " + beX + ", beY = " + beY);

            // Fitting uses the larger ratio and cropping the smaller, truncated. For 4000x3000 to
            // 96x96: beX 41.6 and beY 31.25, so fitting samples by 41.
            options.inSampleSize = (int) (crop ? (beX > beY ? beY : beX) : (beX < beY ? beY : beX));
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }

            // Raises the sample size until the pixel count divided by it is at most 2764800 (e.g.
            // 1920x1440). It divides by the sample, not its square.
            while (options.outHeight * options.outWidth / options.inSampleSize > 2764800) {
                options.inSampleSize++;
            }

            int newHeight = height;
            int newWidth = width;
            // Keeps the aspect ratio. Fitting 4000x3000 into 96x96 gives newHeight = 96 * 3000 /
            // 4000 = 72, so 96x72.
            if (crop) {
                if (beY > beX) {
                    newHeight = (int) (newWidth * 1.0 * options.outHeight / options.outWidth);
                } else {
                    newWidth = (int) (newHeight * 1.0 * options.outWidth / options.outHeight);
                }
            } else {
                if (beY < beX) {
                    newHeight = (int) (newWidth * 1.0 * options.outHeight / options.outWidth);
                } else {
                    newWidth = (int) (newHeight * 1.0 * options.outWidth / options.outHeight);
                }
            }

            options.inJustDecodeBounds = false;
            options.inMutable = true;
            Log.i(TAG, "bitmap required size=" + newWidth + "x" + newHeight
                    + ", orig=" + options.outWidth + "x" + options.outHeight
                    + ", sample=" + options.inSampleSize);
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                Log.i(TAG, "bitmap decoded size=" + bitmap.getWidth() + "x"
                        + bitmap.getHeight());
                final Bitmap bmp = Bitmap.createScaledBitmap(bitmap, newWidth,
                        newHeight, true);
                if (bmp != null) {
                    bitmap.recycle();
                    bitmap = bmp;
                }
            } else {
                Log.e(TAG, "bitmap decode failed");
                bitmap = null;
            }
        } catch (final OutOfMemoryError ex) {
            Log.e(TAG, "decode bitmap failed: " + ex.getMessage());
            bitmap = null;
        }
        return bitmap;
    }
}
