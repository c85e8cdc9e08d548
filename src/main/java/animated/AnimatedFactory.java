/*
 * Declares nullable accessors for an image factory and for two frame decoders chosen by bitmap
 * config, and is annotated as not thread-safe.
 */
package animated;

import android.graphics.Bitmap;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import factory.ImageFactory;
import frame.FrameDecoder;

@NotThreadSafe
public interface AnimatedFactory {

  @Nullable
  ImageFactory getImageFactory();

  @Nullable
  FrameDecoder getDecoderArgb8888(Bitmap.Config bitmapConfig);

  @Nullable
  FrameDecoder getDecoderRgb565(Bitmap.Config bitmapConfig);
}
