/*
 * Pass-through Glide decoder that accepts every Drawable and wraps it unchanged in a
 * SingleDrawableResource. It ignores width, height and options, and a null source yields a null
 * resource.
 */
package image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(Drawable source, Options options) {
        return true;
    }

    @Override
    public Resource<Drawable> decode(
            Drawable source, int width, int height, Options options) {
        return SingleDrawableResource.create(source);
    }
}
