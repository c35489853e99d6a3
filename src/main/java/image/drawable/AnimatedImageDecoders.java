/*
 * Glide decoders that turn animated WebP, and on API 31 and later animated AVIF, into an
 * AnimatedImageDrawable through the platform ImageDecoder. The two factories each wrap one helper
 * instance in a ByteBuffer adapter or an InputStream adapter. Each adapter's handles() sniffs the
 * header with the given parsers, and decode() converts its input into an ImageDecoder.Source and
 * passes it to the shared decodeAnimated path. The result is wrapped in a Resource whose size
 * estimate and recycle step Glide uses for caching and release.
 */
package image.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedImageDecoders {
  private final ArrayPool arrayPool;
  private final List<ImageHeaderParser> parsers;

  public static ResourceDecoder<ByteBuffer, Drawable> createByteBufferDecoder(
      List<ImageHeaderParser> byteBufferParsers, ArrayPool arrayPool) {
    return new AnimatedImageDecoders.ByteBufferDecoder(
        new AnimatedImageDecoders(byteBufferParsers, arrayPool));
  }

  public static ResourceDecoder<InputStream, Drawable> createStreamDecoder(
      List<ImageHeaderParser> streamParsers, ArrayPool arrayPool) {
    return new AnimatedImageDecoders.StreamDecoder(
        new AnimatedImageDecoders(streamParsers, arrayPool));
  }

  private AnimatedImageDecoders(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  /**
   * Width, height and options reach the platform decoder only through the header listener. If the
   * decoded drawable is not an AnimatedImageDrawable, the call fails with an IOException instead
   * of returning a resource of another kind.
   */
  Resource<Drawable> decodeAnimated(
      ImageDecoder.Source source, final int width, final int height, final Options options)
      throws IOException {
    final Drawable drawable =
        ImageDecoder.decodeDrawable(
            source,
            /* listener= */ new DefaultOnHeaderDecodedListener(width, height, options));

    if (drawable instanceof AnimatedImageDrawable) {
      return new AnimatedImageDecoders.AnimatedImageDrawableResource((AnimatedImageDrawable) drawable);
    } else {
      throw new IOException(
          "Received unexpected drawable type for animated image, failing: " + drawable);
    }
  }

  /**
   * The array pool lets header reading borrow buffers instead of allocating them. The ByteBuffer
   * variant below reads the buffer directly and needs no pool.
   */
  boolean isAnimatedStream(InputStream is) throws IOException {
    return isAnimatedType(ImageHeaderParserUtils.getType(parsers, is, arrayPool));
  }

  boolean isAnimatedBuffer(ByteBuffer buffer) throws IOException {
    return isAnimatedType(ImageHeaderParserUtils.getType(parsers, buffer));
  }

  /**
   * Animated WebP qualifies on every API level, but animated AVIF only from API 31. On older
   * devices handles() returns false for AVIF, so Glide tries its other decoders.
   */
  private boolean isAnimatedType(ImageHeaderParser.ImageType type) {
    return type == ImageHeaderParser.ImageType.ANIMATED_WEBP
        || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
  }

  private static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {

    private final AnimatedImageDecoders decoder;

    ByteBufferDecoder(AnimatedImageDecoders decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(ByteBuffer source, Options options) throws IOException {
      return decoder.isAnimatedBuffer(source);
    }

    @Override
    public Resource<Drawable> decode(
        ByteBuffer source, int width, int height, Options options) throws IOException {
      ImageDecoder.Source is = ImageDecoder.createSource(source);
      return decoder.decodeAnimated(is, width, height, options);
    }
  }

  private static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {

    private final AnimatedImageDecoders decoder;

    StreamDecoder(AnimatedImageDecoders decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
      return decoder.isAnimatedStream(source);
    }

    @Override
    public Resource<Drawable> decode(InputStream source, int width, int height, Options options)
        throws IOException {
      // The whole stream is read into a ByteBuffer before decoding starts, so memory use grows
      // with the encoded file size.
      ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
      return decoder.decodeAnimated(imageSource, width, height, options);
    }
  }

  private static final class AnimatedImageDrawableResource
      implements Resource<Drawable> {

    private final AnimatedImageDrawable drawable;

    AnimatedImageDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @Override
    public AnimatedImageDrawable get() {
      return drawable;
    }

    @Override
    public int getSize() {
      // The estimate counts two full ARGB_8888 frames. For a 100 x 100 image that is 100 * 100 * 4
      // * 2 = 80,000 bytes.
      return drawable.getIntrinsicWidth()
          * drawable.getIntrinsicHeight()
          * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888)
          * 2;
    }

    @Override
    public void recycle() {
      // Releasing only stops the animation and drops its callbacks. The drawable object itself
      // stays referenced by this resource.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }
}
