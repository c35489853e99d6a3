/*
 * Keeps final references to the views of one layout: three shapeable images, two constraint
 * layouts, two Material text views and a GradientTextView, all supplied by a subclass through the
 * protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.torroNix.day.GradientTextView;

public abstract class DayGradientBinding extends androidx.databinding.ViewDataBinding {
  public final ShapeableImageView imageView1;
  public final ConstraintLayout constraintLayout1;
  public final ConstraintLayout constraintLayout2;
  public final ShapeableImageView imageView2;
  public final ShapeableImageView imageView3;
  public final MaterialTextView textView1;
  public final GradientTextView gradientTextView;
  public final MaterialTextView textView2;

  /**
   * The parameter order mixes types (image, layout, layout, image, image, text, gradient text,
   * text), and the fields are assigned in that same order. The images and the layouts differ only
   * by suffix, so positions matter more than types.
   */
  protected DayGradientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageView1, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ShapeableImageView imageView2, ShapeableImageView imageView3, MaterialTextView textView1,
      GradientTextView gradientTextView, MaterialTextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView1 = textView1;
    this.gradientTextView = gradientTextView;
    this.textView2 = textView2;
  }
}
