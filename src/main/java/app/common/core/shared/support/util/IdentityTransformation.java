/*
 * Glide Transformation that hands back the given resource unchanged, whatever the requested width
 * and height, with one shared INSTANCE for reuse.
 */
package app.common.core.shared.support.util;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {

  public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

  @Override
  public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  /**
   * Writes nothing into the digest, so this transformation adds no bytes to Glide's cache key.
   */
  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
  }
}
