package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import com.twitter.sdk.android.core.models.n_2;

import java.io.File;

public final class ImageUtils2
{

    /**
     * Returns false only when insertImage throws; a missing file raises FileNotFoundException.
     */
    public static boolean saveImageToGallery(Context context, String imagePath)
    {
        File file = new File(imagePath);
        try
        {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, file.getName(), null);
            return true;
        }
        catch(Exception e)
        {
            n_2.O("ImageUtils", e.getMessage());
            return false;
        }
    }

    /**
     * The name comes from the current time at one-second resolution. The bitmap is recycled
     * afterwards. The returned content URI string can be null if insertion fails.
     */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap)
    {
        FileNameGenerator fileNameGenerator = new FileNameGenerator();
        String str = DateFormat.format(
                "yyyy-MM-dd-HH-mm-ss", System.currentTimeMillis()).toString();
        str = str + ".jpg";
        String fileName = fileNameGenerator.generate(str);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null);
        bitmap.recycle();
        return path;
    }
}
