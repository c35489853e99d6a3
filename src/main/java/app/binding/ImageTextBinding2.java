/*
 * Holds the three views of a small layout, a constraint container, an image and a text view, as
 * final fields. A subclass fills them through the protected constructor once ViewDataBinding has
 * taken the root and binding component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageTextBinding2 extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout constraintLayout;
  public final ImageView imageView;
  public final MaterialTextView textView;

  protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView imageView, MaterialTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.textView = textView;
  }
}
