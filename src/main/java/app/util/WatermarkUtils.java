/*
 * Stamps an image file with a white caption strip below it and saves the result as PNG data.
 * buildQrWatermark can download a QR image from a URL. It then calls drawWatermark with fixed gray
 * colours and a base size of dipToPx(345) by dipToPx(97). drawWatermark scales all text sizes,
 * gaps and the QR square by the image width over that base width. It draws the title, the info
 * line and, on the right, the QR with its caption. Both methods return the saved absolute path, or
 * null on failure.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class WatermarkUtils {

    public static String buildQrWatermark(String orgPath, String title, String content,
                                          String qrUrl, String desc) {
        // Stays null when the download, decode or drawing throws.
        String result = null;
        int titleColor = Color.parseColor("#333333");
        int bgColor = Color.parseColor("#999999");
        float width = DensityUtil.dipToPx(345.0F);
        float height = DensityUtil.dipToPx(97.0F);
        try {
            Bitmap bmp = null;
            // With no URL the bitmap stays null, and drawWatermark then skips both the QR square
            // and its caption.
            if (!TextUtils.isEmpty(qrUrl)) {
                URL url = new URL(qrUrl);
                try (InputStream in = url.openStream()) {
                    bmp = BitmapFactory.decodeStream(in);
                }
            }
            // The same #999999 gray colours both the info line and the QR caption.
            result = WatermarkUtils.drawWatermark(width, height, orgPath,
                    title, titleColor, content, bgColor, desc, bgColor, bmp);

            if (bmp != null)
                bmp.recycle();

        } catch (Exception e) {
            e.printStackTrace();
            com.twitter.sdk.android.core.models.AppHelper.logW("WatermarkUtils", "qrcode file is not exist");
        }
        return result;
    }

    public static String drawWatermark(float baseWidth, float baseHeight,
                                        String orgfile, String title, int titleColor,
                                        String info, int infoColor,
                                        String desc, int descColor,
                                        Bitmap qrcodeBmp) {

        String mSaveName = orgfile;
        // Reading only the bounds first gives the original size without allocating pixels;
        // outWidth and outHeight are -1 if the file cannot be decoded.
        try {// 获取输入流对象:求出图片的实际尺寸
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
            newOpts.inJustDecodeBounds = true;
            Bitmap hapBitmap = BitmapFactory.decodeFile(orgfile, newOpts);// 此时返回的bitmap为null
            int oriWidth = newOpts.outWidth;
            int oriHeight = newOpts.outHeight;

            // This second decode loads the real pixels, mutable and without alpha, before they are
            // copied onto the new canvas.
            newOpts.inPreferredConfig = Bitmap.Config.RGB_565; // 默认是 ARGB_8888
            newOpts.inJustDecodeBounds = false;
            newOpts.inMutable = true;
            hapBitmap = BitmapFactory.decodeFile(orgfile, newOpts);

            float scale = 1.0f;
            if (oriWidth != -1) {
                // e.g. if dipToPx(345) is 1035 and the image is 2070 px wide, scale is 2 and every
                // size below doubles.
                scale = oriWidth * 1.0f / baseWidth;
            }
            //文字背景
            float titleSize = DensityUtil.dipToPx(18) * 1.0f * scale;

            float titlePadding = DensityUtil.dipToPx(15) * 1.0f * scale;
            float infoSize = DensityUtil.dipToPx(14) * 1.0f * scale;
            float qrcodeTitleSize = DensityUtil.dipToPx(12) * 1.0f * scale;

            float horizontalSpace = DensityUtil.dipToPx(5) * 1.0f * scale;
            float verticalSpace = DensityUtil.dipToPx(2) * 1.0f * scale;
            //二维码
            float qrcodeSize = DensityUtil.dipToPx(48) * 1.0f * scale;

            // The strip height equals dipToPx(97) * oriWidth / dipToPx(345), so the strip keeps
            // the base aspect ratio at any image width.
            int bkgH = (int) ((baseHeight) * scale);
            Bitmap newbitmap = Bitmap.createBitmap(oriWidth, bkgH + oriHeight, Bitmap.Config.ARGB_4444);
            Canvas cv = new Canvas(newbitmap);

            float titleTxtsize = titleSize;
            float infoTxtsize = infoSize;
            float qrcodeTitleTxsize = qrcodeTitleSize;
            float verticalDis = verticalSpace;
            float qrcodesize = qrcodeSize;

            float horizontalDis = horizontalSpace;

            cv.drawBitmap(hapBitmap, 0, 0, null);

            float txpadding = titlePadding;
            // This is the width left for text after padding on both sides, the QR square and the
            // gap; it is reserved even when no QR is drawn.
            float txackgroudw = oriWidth - 2 * txpadding - qrcodesize - horizontalDis;
            float qrcodeRackgroudw = qrcodesize;
            //画背景图
            Paint p1 = new TextPaint();
            p1.setAntiAlias(true);
            p1.setColor(Color.WHITE);

            cv.drawRect(new Rect(0, oriHeight, oriWidth, (int) (bkgH + oriHeight)), p1);

            //画标题
            p1.setColor(titleColor);
            p1.setTextSize(titleTxtsize);
            Paint.FontMetrics fm = p1.getFontMetrics();
            // One text line's height, from the font's top to its bottom extent.
            float txsize = Math.abs(fm.bottom - fm.top);
            float twidth = p1.measureText(title);
            float xpos = txpadding;
            float ypos = oriHeight + txpadding;
            float trsize = 0;
            // breakText counts how many characters fit; the rest goes on a second line that is not
            // measured again, and trsize becomes two line heights.
            if (txackgroudw < twidth) {
                //换行
                float[] w = new float[0];
                int ok = p1.breakText(title, true, txackgroudw, w);
                // Adding |fm.top| to ypos puts the tallest glyphs at the top of the text area
                // rather than above it.
                cv.drawText(title, 0, ok, xpos, ypos + Math.abs(fm.top), p1);
                cv.drawText(title, ok, title.length(), xpos, txsize + ypos + Math.abs(fm.top), p1);
                trsize = txsize + txsize;
            } else {
                cv.drawText(title, xpos, ypos + Math.abs(fm.top), p1);
                trsize = txsize;
            }

            //画详细信息
            Paint.FontMetrics fm11 = null;
            p1.setTextSize(infoTxtsize);
            p1.setColor(infoColor);
            fm11 = p1.getFontMetrics();
            {
                xpos = txpadding;
                // The info line sits below the whole title block plus the small vertical gap.
                ypos = oriHeight + txpadding + trsize + verticalDis + Math.abs(fm11.top);
                cv.drawText(info, xpos, ypos, p1);
            }
            if (qrcodeBmp != null) {
                p1.setTextSize(qrcodeTitleTxsize);
                p1.setColor(descColor);

                float tdesclen = p1.measureText(desc);
                // This centres the caption under the QR column: the column's centre x minus half
                // the caption width.
                xpos = oriWidth - txpadding - qrcodeRackgroudw / 2 - tdesclen / 2;
                fm11 = p1.getFontMetrics();

                // The caption baseline is placed just below the bottom edge of the QR square.
                ypos = Math.abs(fm11.top) + (oriHeight + txpadding + qrcodesize);
                cv.drawText(desc, xpos, ypos, p1);
                // The QR square sits at the right edge, inset by the padding, with its top level
                // with the title.
                Rect destRect = new Rect((int) (oriWidth - txpadding - qrcodesize), (int) (oriHeight + txpadding), (int) (oriWidth - txpadding), (int) (oriHeight + txpadding + qrcodesize));

                cv.drawBitmap(qrcodeBmp, null, destRect, null);
                cv.save();
            }

            //输出图片
            String fileName = orgfile.substring(orgfile.lastIndexOf(File.separator) + 1);
            // e.g. "/a/b/photo.jpg" gives directory "/a/b/photo", and the output becomes
            // "/a/b/photo/photo.jpg".
            int dotIndex = orgfile.lastIndexOf(".");
            if (dotIndex != -1) {
                mSaveName = orgfile.substring(0, dotIndex);
                File f = new File(mSaveName);
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
            File realFile = new File(mSaveName, fileName);
            try (FileOutputStream fos = new FileOutputStream(realFile)) {
                // PNG is lossless, so the quality value 50 has no effect.
                newbitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
            }

            hapBitmap.recycle();
            newbitmap.recycle();
            mSaveName = realFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return mSaveName;
    }
}
