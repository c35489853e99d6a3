/*
 * Concrete resource for a single arbitrary Drawable, which Glide neither pools nor frees.
 */
package image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

final class SingleDrawableResource extends DrawableResource<Drawable> {
  private SingleDrawableResource(Drawable drawable) {
    super(drawable);
  }

  static Resource<Drawable> create(Drawable drawable) {
    if (drawable != null) {
      return new SingleDrawableResource(drawable);
    } else {
      return null;
    }
  }

  @Override
  public int getSize() {
    // Drawables without an intrinsic size report -1, so the product can be zero or negative. For
    // example, -1 x 50 x 4 = -200 becomes 1, which keeps the size positive.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override public void recycle() {
    // Do nothing.
  }

  @Override
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }
}
