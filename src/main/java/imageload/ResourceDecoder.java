package imageload;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the source data.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns true if this decoder can decode the given source.
   *
   * @param source The source of the resource.
   * @param options The options to apply when decoding.
   */
  boolean handles(T source, Options options) throws IOException;

  /**
   * Decodes the given source into a resource.
   *
   * @param source The source of the underlying data.
   * @param width The requested width.
   * @param height The requested height.
   * @param options The options to apply when decoding.
   */
  Resource<Z> decode(T source, int width, int height, Options options)
      throws IOException;
}
