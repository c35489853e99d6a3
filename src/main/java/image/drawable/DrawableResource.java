/*
 * Base Glide resource for drawables that hands each caller its own drawable copy and can warm up
 * bitmaps before display.
 */
package image.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable>
    implements Resource<T>, Initializable {
  protected final T drawable;

  public DrawableResource(T drawable) {
    this.drawable = Preconditions.checkNotNull(drawable);
  }

  /**
   * When the drawable has a constant state, each call returns a fresh drawable built from it, so
   * callers can change bounds or alpha without affecting one another. Without one, every caller
   * shares the same instance.
   */
  @Override
  public final T get() {
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    } else {
      return (T) constantState.newDrawable();
    }
  }

  /**
   * Only bitmap drawables and the first frame of GIF drawables are prepared here. prepareToDraw
   * lets the bitmap be uploaded before its first draw, and other drawable types are left
   * untouched.
   */
  @Override
  public void initialize() {
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof GifDrawable) {
      ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
    }
  }
}
