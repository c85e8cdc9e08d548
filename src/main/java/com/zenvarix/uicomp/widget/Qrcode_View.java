/*
 * Stacks a QR code image with a fixed-size logo centered over it. showQrCode encodes the given
 * text into a bitmap of the requested size and shows it on the bottom image; the logo is the
 * default drawable set in the constructor.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.resource5.DimenRes;
import app.resource5.DrawableRes;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class Qrcode_View extends FrameLayout {


	private ImageView ivQrcode;
	private ImageView ivLogo;

	public Qrcode_View(Context context, AttributeSet attrs) {
		super(context, attrs);

		ivQrcode = new ImageView(context);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		ivQrcode.setLayoutParams(layoutParams);

		ivLogo = new ImageView(context);
		LayoutParams layoutParams2 = new LayoutParams(getResources().getDimensionPixelSize(DimenRes.qr_logo_size), getResources().getDimensionPixelSize(DimenRes.qr_logo_size));
		layoutParams2.gravity = Gravity.CENTER;
		ivLogo.setLayoutParams(layoutParams2);
		ivLogo.setImageResource(DrawableRes.oblatix_default_logo);

		addView(ivQrcode);
		addView(ivLogo);
	}

	private int foregroundColor = Color.BLACK;
	private int backgroundColor = Color.WHITE;

	/**
	 * Error correction level H keeps the code readable while the logo covers its center, UTF-8
	 * handles non-ASCII text, and the quiet zone is one module wide. The matrix is copied
	 * row-major into the pixel array at y * width + x, so in a 200-wide matrix point (3, 2) lands
	 * at 403. RGB_565 is enough because both colors are opaque.
	 */
	private Bitmap createQrBitmap(String content, int widthPix, int heightPix) throws WriterException {

		Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		hints.put(EncodeHintType.MARGIN, 1);

		BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
		int width = bitMatrix.getWidth();
		int height = bitMatrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (bitMatrix.get(x, y)) {
					pixels[y * width + x] = foregroundColor;
				} else {
					pixels[y * width + x] = backgroundColor;
				}
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * Encoding failures are only printed, leaving any previous image in place.
	 */
	public final void showQrCode(String url, int w, int h) {
		try {
			ivQrcode.setImageBitmap(createQrBitmap(url, w, h));
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

}
