/*
 * Wraps a single Drawable and forwards drawing, measuring, state, level, alpha, filter and tint
 * calls to it. The wrapper registers itself as the inner drawable's callback, so any invalidate,
 * schedule or unschedule request the inner drawable raises is issued again as if it came from the
 * wrapper. It then reaches whatever callback the wrapper has. Bounds reach the inner drawable
 * through onBoundsChange. Tint, hotspot and auto-mirror calls go through DrawableCompat.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
   /**
    * This is the delegate for every forwarded call. Most methods use it without a null check, so
    * it must be set before the wrapper is drawn, measured or configured.
    */
   private Drawable wrappedDrawable;

   public DrawableWrapper(Drawable wrapper) {
      this.setWrappedDrawable(wrapper);
   }

   /**
    * Clears the old delegate's callback first, so that delegate stops reporting to this wrapper,
    * and then attaches the new one. Passing null leaves the wrapper with no delegate and no
    * callback link.
    */
   public void setWrappedDrawable(Drawable wrapper) {
      if (this.wrappedDrawable != null) {
         this.wrappedDrawable.setCallback(null);
      }

      this.wrappedDrawable = wrapper;
      if (wrapper != null) {
         this.wrappedDrawable.setCallback(this);
      }

   }

   public void draw(Canvas canvas) {
      this.wrappedDrawable.draw(canvas);
   }

   public int getChangingConfigurations() {
      return this.wrappedDrawable.getChangingConfigurations();
   }

   public Drawable getCurrent() {
      return this.wrappedDrawable.getCurrent();
   }

   public int getIntrinsicHeight() {
      return this.wrappedDrawable.getIntrinsicHeight();
   }

   public int getIntrinsicWidth() {
      return this.wrappedDrawable.getIntrinsicWidth();
   }

   public int getMinimumHeight() {
      return this.wrappedDrawable.getMinimumHeight();
   }

   public int getMinimumWidth() {
      return this.wrappedDrawable.getMinimumWidth();
   }

   public int getOpacity() {
      return this.wrappedDrawable.getOpacity();
   }

   public boolean getPadding(Rect rect) {
      return this.wrappedDrawable.getPadding(rect);
   }

   public int[] getState() {
      return this.wrappedDrawable.getState();
   }

   public Region getTransparentRegion() {
      return this.wrappedDrawable.getTransparentRegion();
   }

   /**
    * The delegate calls this through the callback link. The drawable argument is ignored, and the
    * request becomes an invalidation of the wrapper itself.
    */
   public void invalidateDrawable(Drawable drawable) {
      this.invalidateSelf();
   }

   public boolean isAutoMirrored() {
      return DrawableCompat.isAutoMirrored(this.wrappedDrawable);
   }

   public boolean isStateful() {
      return this.wrappedDrawable.isStateful();
   }

   public void jumpToCurrentState() {
      this.wrappedDrawable.jumpToCurrentState();
   }

   /**
    * Bounds set on the wrapper are copied to the delegate, so it draws inside the same rectangle.
    */
   protected void onBoundsChange(Rect bounds) {
      this.wrappedDrawable.setBounds(bounds);
   }

   protected boolean onLevelChange(int level) {
      return this.wrappedDrawable.setLevel(level);
   }

   /**
    * The delegate's scheduled runnables are posted under the wrapper's own callback, with the
    * given time unchanged.
    */
   public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
      this.scheduleSelf(runnable, when);
   }

   public void setAlpha(int alpha) {
      this.wrappedDrawable.setAlpha(alpha);
   }

   public void setAutoMirrored(boolean mirrored) {
      DrawableCompat.setAutoMirrored(this.wrappedDrawable, mirrored);
   }

   public void setChangingConfigurations(int configs) {
      this.wrappedDrawable.setChangingConfigurations(configs);
   }

   public void setColorFilter(ColorFilter cf) {
      this.wrappedDrawable.setColorFilter(cf);
   }

   public void setDither(boolean dither) {
      this.wrappedDrawable.setDither(dither);
   }

   public void setFilterBitmap(boolean filter) {
      this.wrappedDrawable.setFilterBitmap(filter);
   }

   public void setHotspot(float x, float y) {
      DrawableCompat.setHotspot(this.wrappedDrawable, x, y);
   }

   public void setHotspotBounds(int left, int top, int right, int bottom) {
      DrawableCompat.setHotspotBounds(this.wrappedDrawable, left, top, right, bottom);
   }

   public boolean setState(int[] stateSet) {
      return this.wrappedDrawable.setState(stateSet);
   }

   /**
    * The non-short-circuit | makes both calls run even when the first reports a change. The result
    * is true if either visibility changed.
    */
   public boolean setVisible(boolean visible, boolean restart) {
      return super.setVisible(visible, restart) | this.wrappedDrawable.setVisible(visible, restart);
   }

   public void setTint(int tintColor) {
      DrawableCompat.setTint(this.wrappedDrawable, tintColor);
   }

   public void setTintList(ColorStateList tint) {
      DrawableCompat.setTintList(this.wrappedDrawable, tint);
   }

   public void setTintMode(PorterDuff.Mode tintMode) {
      DrawableCompat.setTintMode(this.wrappedDrawable, tintMode);
   }

   /**
    * Mirrors scheduleDrawable: the delegate's unschedule request is passed to the wrapper's
    * callback, and the drawable argument is ignored.
    */
   public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
      this.unscheduleSelf(runnable);
   }
}
