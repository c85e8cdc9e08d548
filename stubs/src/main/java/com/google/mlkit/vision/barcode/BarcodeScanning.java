package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ML Kit's barcode scanning entry (com.google.mlkit.vision.barcode.BarcodeScanning):
 * the ML Kit engine is native and needs Google's component runtime, which a desktop JVM lacks.
 * The scanner it hands out reads the codes in a bitmap image with ZXing and reports them as ML
 * Kit barcodes (value, format, corner points).
 */
public class BarcodeScanning {

    public static BarcodeScanner getClient() {
        return new ZxingBarcodeScanner();
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingBarcodeScanner();
    }

    private static final class ZxingBarcodeScanner implements BarcodeScanner {

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            Bitmap bitmap = image.getBitmapInternal();
            if (bitmap == null) {
                return Tasks.forException(new IllegalArgumentException("only bitmap images can be read"));
            }
            return Tasks.forResult(decode(bitmap));
        }

        @Override
        public Task<List<Barcode>> process(MlImage image) {
            return Tasks.forException(new IllegalArgumentException("only bitmap images can be read"));
        }

        @Override
        public Feature[] getOptionalFeatures() {
            return new Feature[0];
        }

        @Override
        public void close() {
        }
    }

    static List<Barcode> decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binary, hints);
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (Result result : results) {
            barcodes.add(new Barcode(new ZxingSource(result)));
        }
        return barcodes;
    }

    private static final class ZxingSource implements BarcodeSource {
        private final Result result;
        private final Point[] corners;

        ZxingSource(Result result) {
            this.result = result;
            ResultPoint[] points = result.getResultPoints() != null ? result.getResultPoints() : new ResultPoint[0];
            corners = new Point[points.length];
            for (int i = 0; i < points.length; i++) {
                corners[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            }
        }

        @Override
        public int getFormat() {
            BarcodeFormat format = result.getBarcodeFormat();
            switch (format) {
                case QR_CODE: return Barcode.FORMAT_QR_CODE;
                case CODE_128: return Barcode.FORMAT_CODE_128;
                case CODE_39: return Barcode.FORMAT_CODE_39;
                case CODE_93: return Barcode.FORMAT_CODE_93;
                case CODABAR: return Barcode.FORMAT_CODABAR;
                case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
                case EAN_13: return Barcode.FORMAT_EAN_13;
                case EAN_8: return Barcode.FORMAT_EAN_8;
                case ITF: return Barcode.FORMAT_ITF;
                case UPC_A: return Barcode.FORMAT_UPC_A;
                case UPC_E: return Barcode.FORMAT_UPC_E;
                case PDF_417: return Barcode.FORMAT_PDF417;
                case AZTEC: return Barcode.FORMAT_AZTEC;
                default: return Barcode.FORMAT_UNKNOWN;
            }
        }

        @Override
        public int getValueType() {
            String text = result.getText();
            return text != null && (text.startsWith("http://") || text.startsWith("https://"))
                    ? Barcode.TYPE_URL : Barcode.TYPE_TEXT;
        }

        @Override
        public Rect getBoundingBox() {
            if (corners.length == 0) {
                return null;
            }
            Rect box = new Rect(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
            for (Point point : corners) {
                box.union(point.x, point.y);
            }
            return box;
        }

        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.Email getEmail() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public Barcode.Phone getPhone() {
            return null;
        }

        @Override
        public Barcode.Sms getSms() {
            return null;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            return null;
        }

        @Override
        public String getDisplayValue() {
            return result.getText();
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        @Override
        public byte[] getRawBytes() {
            return result.getRawBytes() != null ? result.getRawBytes()
                    : result.getText().getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public Point[] getCornerPoints() {
            return corners;
        }
    }
}
