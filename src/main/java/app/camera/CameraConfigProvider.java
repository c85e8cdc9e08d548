/*
 * Default CameraX use-case factories: each method builds the builder it is given without setting
 * any option, so a subclass overrides a method to configure the builder before building.
 */
package app.camera;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

/**
 * 默认的{@link CameraX}配置.
 **/
public class CameraConfigProvider {
    /**
     * 默认图片拍照配置
     **/
    public ImageCapture createImageCaptureConfig(ImageCapture.Builder configBuilder) {
        return configBuilder.build();
    }

    /**
     * 默认视频预览配置
     **/
    public Preview createPreviewConfig(Preview.Builder builder) {
        return builder.build();
    }

    /**
     * 默认图片分析配置
     **/
    public ImageAnalysis createImageAnalysisConfig(ImageAnalysis.Builder builder) {
        return builder.build();
    }
}
