package imageload;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.EncodeStrategy;

/**
 * The strategy may vary with Options, so callers pass the options they will encode with.
 */
public  interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    /**
     * Returns the {@link EncodeStrategy} used by this encoder.
     *
     * @param options The options that will be used for encoding.
     */
    EncodeStrategy getEncodeStrategy(Options options);
}
