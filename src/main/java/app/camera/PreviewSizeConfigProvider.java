/*
 * Picks a preview resolution from the screen size once, at construction, and applies it only to
 * the preview use case; image capture and analysis keep the parent's plain build. The shorter
 * screen side is capped at 1080 pixels, and the short-to-long ratio chooses a 4:3 or a 16:9 size.
 */
package app.camera;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

/**
 * 按屏幕尺寸配置预览分辨率
 **/
public final class PreviewSizeConfigProvider extends CameraConfigProvider {
    private Size previewSize;
    public PreviewSizeConfigProvider(Context context) {
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        int screenWidth = display.widthPixels;
        int screenHeight = display.heightPixels;
        // A square screen takes the landscape branch. Example: a 1080x2340 portrait screen has a
        // ratio of about 0.46, which is not above 0.7, so 1080/9*16 gives Size(1080, 1920).
        if (screenWidth < screenHeight) {
            int previewWidth = Math.min(screenWidth, 1080);
            // Ratios above 0.7 get 4:3. For example, a 1536x2048 screen (0.75) gives width 1080
            // and height 1440.
            if (screenWidth / (float) screenHeight > 0.7) {
                previewSize = new Size(previewWidth, (int) (previewWidth / 3.0f * 4.0f));
            } else {
                previewSize = new Size(previewWidth, (int) (previewWidth / 9.0f * 16.0f));
            }
        } else {
            int previewHeight = Math.min(screenHeight, 1080);
            if (screenHeight / (float) screenWidth > 0.7) {
                previewSize = new Size((int) (previewHeight / 3.0f * 4.0f), previewHeight);
            } else {
                previewSize = new Size((int) (previewHeight / 9.0f * 16.0), previewHeight);
            }
        }
    }

    @Override
    public final Preview createPreviewConfig(Preview.Builder builder) {
        // Only the target resolution is added; any other settings already on the builder are kept.
        builder.setTargetResolution(previewSize);
        return builder.build();
    }

    @Override
    public final ImageCapture createImageCaptureConfig(ImageCapture.Builder configBuilder) {
        return super.createImageCaptureConfig(configBuilder);
    }

    @Override
    public final ImageAnalysis createImageAnalysisConfig(ImageAnalysis.Builder builder) {
        return super.createImageAnalysisConfig(builder);
    }
}
