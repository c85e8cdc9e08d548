/*
 * Stamps a time, date, weekday and location watermark onto a photo file, saves the result and
 * returns the saved file's absolute path. addWatermark reads the EXIF orientation and decodes the
 * photo. It draws the photo upright and center-cropped onto a new ARGB canvas. It then inflates a
 * watermark layout, sizes it in proportion to the image width, renders it to a strip bitmap and
 * draws that strip along the bottom. The composed image is written under AppDirs.appRootDir, its
 * EXIF orientation is reset, and the working bitmaps are recycled; each step logs its elapsed
 * milliseconds.
 */
package com.zenvarix.uicomp.utils;

import exif.ExifHelper;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;
import app.util.AppDirs;
import app.util.DensityUtil;
import app.core.ImageUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.twitter.sdk.android.core.models.AppHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * 给图片添加水印
 */
public final class PictureWatermarker {

    /**
     * Both formatters are built once, with the default locale, when the class loads, and every
     * call shares them.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static String addWatermark(Context context,String path,String loc) {
        long start = System.currentTimeMillis();
        int rotation = 0;
        try{
            // EXIF values 3, 6 and 8 map to 180, 90 and 270 degrees. Any other value, or an
            // IOException while reading, leaves rotation at 0, and the image is then drawn as
            // decoded.
            ExifHelper exifHelper = new ExifHelper(path);
            int degree = exifHelper.getOrientation();
            // EXIF 方向值转换为旋转角度
            switch (degree){
                case 3:
                    rotation = 180;
                    break;
                case 6:
                    rotation = 90;
                    break;
                case 8:
                    rotation = 270;
                    break;
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        /**
         * 1. 获取bitmap
         */
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path,options);
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        // The photo is decoded as a mutable RGB_565 bitmap. The file at path must decode, because
        // a null result makes the getWidth call below throw.
        Bitmap bitmap = BitmapFactory.decodeFile(path,options);

        AppHelper.logV("MaterialWaterPictureUti","解析第一个图片: "+(System.currentTimeMillis() -start)+"ms");

        /**
         * 2. 创建拍照的图片资源
         */
        start = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 需要旋转时使用正方形画布
        if (rotation != 0){
            // A rotated image goes on a square canvas whose side is the longer edge, so a 90 or
            // 270 degree turn stays within bounds. For example, 4000x3000 with rotation 90 gives a
            // 4000x4000 canvas.
            int desSize = Math.max(width,height);
            width = desSize;
            height = desSize;
        }


        Bitmap endBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        AppHelper.logV("MaterialWaterPictureUti","创建最终画布: "+(System.currentTimeMillis() -start)+"ms");

        start = System.currentTimeMillis();
        Canvas canvas = new Canvas(endBitmap);
        // Saving before the rotation lets the restore after the photo is drawn drop that rotation.
        // The watermark is therefore placed on an unrotated canvas.
        canvas.save();
        // 旋转画布
        if (rotation != 0) {
            canvas.rotate(rotation, endBitmap.getWidth() / 2, endBitmap.getHeight() / 2);
        }
        AppHelper.logV("MaterialWaterPictureUti","旋转画布: "+(System.currentTimeMillis() -start)+"ms");

        /**
         * 3. 绘制拍照的图片
         */
        // 缩放比率
        start = System.currentTimeMillis();
        float scaleRate = 0.0f;
        // 居中偏移量
        float dx = 0.0f;
        float dy = 0.0f;
        final int viewWidth = endBitmap.getWidth();
        final int viewHeight = endBitmap.getHeight();
        Matrix matrix = new Matrix();
        // This is a center-crop: the axis needing the larger scale decides the scale, and the
        // other axis is centered with a negative offset. Example: 4000x3000 into 4000x4000 gives
        // 4000*4000 > 4000*3000, so scaleRate = 4000/3000 ≈ 1.333 and dx = (4000 - 5333) / 2 ≈
        // -666.7. Without rotation the canvas matches the bitmap, so the products are equal and
        // the else branch gives a scale of 1 and dy of 0.
        if (bitmap.getWidth() * viewHeight > viewWidth * bitmap.getHeight()) {
            scaleRate = (float) viewHeight / (float) bitmap.getHeight();
            dx = (viewWidth - bitmap.getWidth() * scaleRate) * 0.5f;
        } else {
            scaleRate = (float) viewWidth / (float) bitmap.getWidth();
            dy = (viewHeight - bitmap.getHeight() * scaleRate) * 0.5f;
        }
        matrix.setScale(scaleRate, scaleRate);
        // Offsets are rounded by adding 0.5 and then truncating, so a negative dx such as -666.7
        // becomes -666.
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        Bitmap destSrc = null;
        destSrc = Bitmap.createBitmap(viewWidth,
                viewHeight, bitmap.getConfig() != null ? bitmap
                        .getConfig() : Bitmap.Config.ARGB_8888);
        int paintFlags = TransformationUtils.PAINT_FLAGS;
        destSrc.setHasAlpha(bitmap.hasAlpha());
        Paint paint1 = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, matrix, paint1);
        canvas.restore();
        AppHelper.logV("MaterialWaterPictureUti","绘制拍照图片: "+(System.currentTimeMillis() -start)+"ms");

        /**
         * 4. 处理水印的view
         */
        start = System.currentTimeMillis();
        View vroot = LayoutInflater.from(context).inflate(LayoutRes.view_upload_picture_water, null);
        TextView tv_time = vroot.findViewById(ResourceIds.tv_time);
        TextView tv_date = vroot.findViewById(ResourceIds.tv_date);
        TextView tv_location = vroot.findViewById(ResourceIds.tv_location);
        ImageView imgView = vroot.findViewById(ResourceIds.iv_logo);
        ImageView imgView2 = vroot.findViewById(ResourceIds.iv_loc);

        // deal with time
        Date date = new Date(System.currentTimeMillis());
        tv_time.setText(timeFormat.format(date));

        // deal with date
        String[] weekdays = {context.getString(StringIds.str_sunday_short), context.getString(StringIds.str_monday_short), context.getString(StringIds.str_tuesday_short), context.getString(StringIds.str_wednesday_short), context.getString(StringIds.str_thursday_short), context.getString(StringIds.str_friday_short), context.getString(StringIds.str_saturday_short)};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array
        // that starts with Sunday. A Wednesday, which is 4, picks index 3.
        tv_date.setText(String.format("%s %s", dateFormat.format(date), weekdays[cal.get(Calendar.DAY_OF_WEEK) - 1]));

        //deal with location
        tv_location.setText(loc);

        /**
         * view layout appropriately
         */
        double scale = (double)endBitmap.getWidth() / DensityUtil.getScreenWidth();
        // scale is the output width divided by the screen width, so the layout's dp sizes grow as
        // if the screen were as wide as the image. Example: a 4000 px image on a 1080 px screen
        // gives scale ≈ 3.70, so the 48 dp time text becomes dp2px(177.8).
        tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px((float)(48.0 * scale)));
        ViewHelper.setLeftMargin(tv_time, (int)DensityUtil.dp2px((float)(10.0 * scale)));

        tv_date.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px((float)(16.0 * scale)));
        ViewHelper.setLeftMargin(tv_date, (int)DensityUtil.dp2px((float)(10.0 * scale)));

        tv_location.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px((float)(14.0 * scale)));
        ViewHelper.setTopMargin(tv_location, (int)DensityUtil.dp2px((float)(30.0 * scale)));
        ViewHelper.setBottomMargin(tv_location, (int)DensityUtil.dp2px((float)(15.0 * scale)));

        ViewHelper.setSize(imgView, (int)DensityUtil.dp2px((float)(36.0 * scale)), (int)DensityUtil.dp2px((float)(44.0 * scale)));
        ViewHelper.setTopMargin(imgView, (int)DensityUtil.dp2px((float)(10.0 * scale)));

        ViewHelper.setSize(imgView2, (int)DensityUtil.dp2px((float)(16.0 * scale)), (int)DensityUtil.dp2px((float)(16.0 * scale)));
        ViewHelper.setLeftMargin(imgView2, (int)DensityUtil.dp2px((float)(10.0 * scale)));

        // The inflated view has no parent, so it is measured here to exactly the image width and
        // 155 dp times scale, then laid out at the origin before it is drawn.
        int wms = View.MeasureSpec.makeMeasureSpec(endBitmap.getWidth(), View.MeasureSpec.EXACTLY);
        int hms = View.MeasureSpec.makeMeasureSpec((int) DensityUtil.dp2px((float) (155.0 * scale)), View.MeasureSpec.EXACTLY);
        vroot.measure(wms, hms);
        vroot.layout(0, 0, vroot.getMeasuredWidth(), vroot.getMeasuredHeight());

        AppHelper.logV("MaterialWaterPictureUti","处理水印的view: "+(System.currentTimeMillis() -start)+"ms");

        /**
         * 5. 处理水印的bitmap
         */
        start = System.currentTimeMillis();
        int bwidth = endBitmap.getWidth();
        // The strip's height repeats the 155 dp times scale expression used in the height spec, so
        // the bitmap matches the measured view and can be drawn flush with the canvas bottom.
        Bitmap cache = Bitmap.createBitmap(bwidth, (int) DensityUtil.dp2px((float) ((double) bwidth / DensityUtil.getScreenWidth() * 155.0)), Bitmap.Config.ARGB_8888);
        Canvas cacheCanvas = new Canvas(cache);
        vroot.draw(cacheCanvas);

        AppHelper.logV("MaterialWaterPictureUti","生成水印bitmap: "+(System.currentTimeMillis() -start)+"ms");

        /**
         * 6. 绘制水印bitmap
         */
        start = System.currentTimeMillis();
        Bitmap cache2 = Bitmap.createBitmap(cache.getWidth(),cache.getHeight(),Bitmap.Config.ARGB_8888);
        cache2.setHasAlpha(cache.hasAlpha());

        Paint paintX = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(cache,0,endBitmap.getHeight() - cache.getHeight(),paintX);
        AppHelper.logV("MaterialWaterPictureUti","绘制水印bitmap: "+(System.currentTimeMillis() -start)+"ms");

        start = System.currentTimeMillis();
        final String dirPath = AppDirs.appRootDir+"/picturewater";
        File des = new File(dirPath);
        if(!des.exists()){
            boolean ret =des.mkdir();
        }

        // The file name is the md5 of the source path, so repeated calls for the same path write
        // to the same file.
        final String filePath = dirPath+ File.separator+ ImageUtils.md5(path)+".png";

        String baseFileName = filePath.substring(filePath.lastIndexOf(File.separator) + 1);
        String folderName = filePath;
        // filePath always ends in .png, so index is never -1 and folderName is the path without
        // that suffix. pictureFile therefore becomes dirPath/md5/md5.png, inside a per-source
        // folder created with mkdirs.
        int index = folderName.lastIndexOf(".");
        if (index != -1) {
            folderName = folderName.substring(0, index);
            File folderPath = new File(folderName);
            if(!folderPath.exists()) {
                boolean result = folderPath.mkdirs();

            }
        }
        File pictureFile = new File(folderName, baseFileName);
        // The whole compressed image is held in a byte array before a single buffered write. An
        // IOException here is only printed, and the method still returns the path.
        try(Sink fos = Okio.sink(pictureFile);BufferedSink bufferedSink = Okio.buffer(fos)){
            ByteArrayOutputStream writer = new ByteArrayOutputStream();
            endBitmap.compress(Bitmap.CompressFormat.JPEG, 100, writer);//将处理后的图片压缩为JPEG格式，100%质量
            bufferedSink.write(writer.toByteArray());
            bufferedSink.flush();
        }catch (IOException e){
            e.printStackTrace();
        }

        try (FileInputStream exifInput = new FileInputStream(pictureFile)) {
            // The pixels are already drawn upright, so the orientation tag is set to normal. Any
            // failure here is only logged.
            ExifHelper exifHelper = new ExifHelper(exifInput);
            exifHelper.setOrientation(String.valueOf(1));
            exifHelper.saveAttributes();
        } catch (Exception e){
            e.printStackTrace();
        }

        AppHelper.logV("MaterialWaterPictureUti","写入到本地: "+(System.currentTimeMillis() -start)+"ms");

        // Three working bitmaps are recycled here, so the returned path is the only output the
        // caller can still use.
        bitmap.recycle();
        endBitmap.recycle();
        cache.recycle();

        return pictureFile.getAbsolutePath();
    }
}
