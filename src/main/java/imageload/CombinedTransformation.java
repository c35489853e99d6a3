/*
 * Applies several image transformations in sequence as one, feeding each output into the next and
 * recycling intermediate resources along the way. The list order also drives the disk cache key
 * and equality, so the same members in a different order form a different combination.
 */
package imageload;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * A transformation that wraps multiple transformations.
 *
 * @param <T> The type of resource data to transform.
 */
public class CombinedTransformation<T> implements Transformation<T> {
  private final Collection<? extends Transformation<T>> transformations;

  @SafeVarargs
  public CombinedTransformation(Transformation<T>... transformations) {
    // An empty list is refused here; with no members, transform would just return its input
    // unchanged.
    if (transformations.length == 0) {
      throw new IllegalArgumentException(
          "MultiTransformation must contain at least one Transformation");
    }
    this.transformations = Arrays.asList(transformations);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (Transformation<T> transformation : transformations) {
      transformation.updateDiskCacheKey(messageDigest);
    }
  }

  @Override
  public Resource<T> transform(Context context, Resource<T> resource, int outWidth,
      int outHeight) {
    Resource<T> previous = resource;

    for (Transformation<T> transformation : transformations) {
      Resource<T> transformed =
          transformation.transform(context, previous, outWidth, outHeight);
      // Release an intermediate result that is neither the input nor the new output.
      if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
        previous.recycle();
      }
      previous = transformed;
    }
    // The last member's result, which is still the original resource if every member returned its
    // input as is.
    return previous;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof CombinedTransformation) {
      CombinedTransformation<?> other = (CombinedTransformation<?>) o;
      return transformations.equals(other.transformations);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return this.transformations.hashCode();
  }
}
