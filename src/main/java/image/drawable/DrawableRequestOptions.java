/*
 * Glide transition options for Drawable loads, where every builder method ends in a cross-fade
 * transition. Each helper delegates to the next one, from a default builder down to transition(),
 * and returns the options for chaining.
 */
package image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableRequestOptions
        extends TransitionOptions<DrawableRequestOptions, Drawable> {
    public static DrawableRequestOptions defaultOptions() {
        return new DrawableRequestOptions().withCrossFade();
    }

    public DrawableRequestOptions withCrossFade() {
        return withTransitionBuilder(new DrawableCrossFadeFactory.Builder());
    }

    public DrawableRequestOptions withTransitionBuilder(
            DrawableCrossFadeFactory.Builder builder) {
        return withTransitionFactory(builder.build());
    }

    public DrawableRequestOptions withTransitionFactory(
            DrawableCrossFadeFactory transition) {
        return transition(transition);
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs this exact class plus equal inherited transition state, so these options
        // never equal any other TransitionOptions subclass.
        return o instanceof DrawableRequestOptions && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
