package app.camera;

import androidx.camera.core.a1_2;
import androidx.camera.core.f0_2;
import androidx.camera.core.m_2;

/**
 * 默认的{@link CameraX}配置.
 **/
public class CameraConfigProvider {
    /**
     * 默认图片拍照配置
     **/
    public m_2 createImageCaptureConfig(m_2.a_2 configBuilder) {
        // Subclasses override these hooks to adjust the builder first. This base version adds
        // nothing to the builder before finishing it.
        return configBuilder.b();
    }

    /**
     * 默认视频预览配置
     **/
    public f0_2 createPreviewConfig(f0_2.c_2 builder) {
        return builder.c();
    }

    /**
     * 默认图片分析配置
     **/
    public a1_2 createImageAnalysisConfig(a1_2.b_2 builder) {
        return builder.c();
    }
}
