/*
 * Decodes animated GIF and WebP data held in a pooled buffer into an AnimatedImageResult. The
 * static initializer creates each format's decoder once by reflection; if creation fails, that
 * decoder stays null and the matching decode method throws UnsupportedOperationException. Both
 * decode methods read from the buffer's ByteBuffer when it has one, and otherwise from its native
 * pointer and size. They then wrap the decoded image through decodeToResult and release the buffer
 * reference in a finally block.
 */
package animated;

import android.graphics.Bitmap;

import com.facebook.animated.gif.GifImage;
import com.facebook.common.memory.PooledByteBuffer;

import decode.ImageDecodeOptions;
import app.image.DecodedImage;
import app.image.ImageHolder;
import app.image.ImageHolderBuilder;
import app.bitmap.BitmapPool;
import ref.CloseableRef;
import result.AnimatedImageResult;
import result.ImageInfo;
import result.ImageResult;

import java.util.Objects;

public final class AnimatedImageDecoder implements ImageDecoder {
    static AnimatedDecoder gifDecoder;
    static AnimatedDecoder webpDecoder;

    static {
        // Each decoder is probed in its own try, so a missing WebP class does not stop the GIF
        // decoder from loading, and the reverse.
        AnimatedDecoder gifLocal = null;
        AnimatedDecoder webpLocal = null;
        try {
            gifLocal = (AnimatedDecoder) GifImage.class.newInstance();
        } catch (Throwable ignore) {
        }
        gifDecoder = gifLocal;
        try {
            webpLocal = (AnimatedDecoder) Class.forName("com.facebook.animated.webp.WebPImage").newInstance();
        } catch (Throwable ignore) {
        }
        webpDecoder = webpLocal;
    }

    private final com.facebook.imagepipeline.animated.impl.b_2 animatedFactory;
    private final BitmapPool bitmapFactory;

    public AnimatedImageDecoder(com.facebook.imagepipeline.animated.impl.b_2 animatedFactory, BitmapPool bitmapPool) {
        this.animatedFactory = animatedFactory;
        this.bitmapFactory = bitmapPool;
    }

    /**
     * Seeds a holder builder with the decoded image, resets its frame index, and clears its bitmap
     * reference, bitmap list and extra before building. It returns the holder wrapped in an
     * AnimatedImageResult; a null options value throws NullPointerException before anything is
     * built.
     */
    private ImageResult decodeToResult(ImageDecodeOptions options, DecodedImage decodedImage) {
        try {
            Objects.requireNonNull(options);
            ImageHolderBuilder imageHolderBuiler = ImageHolder.builder(decodedImage);
            imageHolderBuiler.clearBitmapReference();
            imageHolderBuiler.resetFrameIndex();
            imageHolderBuiler.clearBitmapList();
            imageHolderBuiler.clearExtra();
            ImageHolder imageHolder = imageHolderBuiler.build();
            AnimatedImageResult result = new AnimatedImageResult(imageHolder);

            return result;
        } finally {
            int state = CloseableRef.state;
        }
    }

    public final ImageResult decodeGif(ImageInfo imageInfo, ImageDecodeOptions options, Bitmap.Config bitmapConfig) {
        if (gifDecoder == null) {
            throw new UnsupportedOperationException("To encode animated gif please add the dependency to the animated-gif module");
        }
        CloseableRef<PooledByteBuffer> closeableReference = imageInfo.getBufferReference();
        // A missing buffer reference fails here with NullPointerException, before the try, so
        // there is nothing to release yet.
        Objects.requireNonNull(closeableReference);
        try {
            PooledByteBuffer input = closeableReference.get();
            DecodedImage image;

            // The native-pointer path is taken only when the pooled buffer exposes no ByteBuffer.
            if (input.getByteBuffer() != null) {
                image = gifDecoder.decodeFromByteBuffer(input.getByteBuffer(), options);
            } else {
                image = gifDecoder.decodeFromNativeMemory(input.getNativePtr(), input.size(), options);
            }

            return decodeToResult(options, image);
        } finally {
            // Released in finally, so the pooled buffer reference is given back even when decoding
            // or wrapping throws.
            CloseableRef.release(closeableReference);
        }
    }

    public final ImageResult decodeWebp(ImageInfo imageInfo, ImageDecodeOptions options, Bitmap.Config bitmapConfig) {
        // Follows the same flow as decodeGif, but uses the WebP decoder.
        if (webpDecoder == null) {
            throw new UnsupportedOperationException("To encode animated webp please add the dependency to the animated-webp module");
        }
        CloseableRef<PooledByteBuffer> closeableReference = imageInfo.getBufferReference();
        Objects.requireNonNull(closeableReference);
        try {
            PooledByteBuffer input = closeableReference.get();
            DecodedImage image;

            if (input.getByteBuffer() != null) {
                image = webpDecoder.decodeFromByteBuffer(input.getByteBuffer(), options);
            } else {
                image = webpDecoder.decodeFromNativeMemory(input.getNativePtr(), input.size(), options);
            }

            return decodeToResult(options, image);
        } finally {
            CloseableRef.release(closeableReference);
        }
    }
}
