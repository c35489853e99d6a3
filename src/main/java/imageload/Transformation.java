package imageload;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Key;

/**
 * Transforms decoded resources.
 *
 * @param <T> The type of resource represented by this transformation.
 */
public interface Transformation<T> extends Key {
  /**
   * Returns the transformed resource.
   *
   * @param context  A Context.
   * @param resource The resource whose data is to be transformed.
   * @param outWidth The requested width of the transformed resource.
   * @param outHeight The requested height of the transformed resource.
   */
  Resource<T> transform(Context context, Resource<T> resource, int outWidth,
      int outHeight);
}
