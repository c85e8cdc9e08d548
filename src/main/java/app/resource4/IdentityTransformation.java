/*
 * Shares one stateless instance that returns each resource it is given unchanged, whatever the
 * requested size.
 */
package app.resource4;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import app.transform.Transformation;

/**
 * Returns the current resource without any manipulation.
 *
 */
public final class IdentityTransformation<T> implements Transformation<T> {

  /**
   * Raw type so one object serves every T; getInstance returns it through an unchecked conversion.
   */
  private static final IdentityTransformation INSTANCE = new IdentityTransformation();

  public static <T> IdentityTransformation<T> getInstance() {
    return INSTANCE;
  }

  private IdentityTransformation() { }

  @Override
  public final Resource<T> transform(
      Context context,
      Resource<T> resource,
      int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

}
