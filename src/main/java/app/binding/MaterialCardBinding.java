/*
 * Gives typed access to the views of a card layout: a Material card, a button, two constraint
 * layouts, an image, a spacer and thirteen text views. A subclass finds these views in the
 * inflated tree and passes them to the protected constructor. That constructor calls
 * ViewDataBinding's constructor first and then stores each view in a final field that callers read
 * directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MaterialCardBinding extends ViewDataBinding {
  public final MaterialButton button;
  public final ConstraintLayout constraintLayout1;
  public final ConstraintLayout constraintLayout2;
  public final MaterialCardView cardView;
  public final ImageView imageView;
  public final Space space;
  /**
   * textView1 to textView13 take the constructor arguments in matching order; their suffix is the
   * only thing that separates them.
   */
  public final MaterialTextView textView1;
  public final MaterialTextView textView2;
  public final MaterialTextView textView3;
  public final MaterialTextView textView4;
  public final MaterialTextView textView5;
  public final MaterialTextView textView6;
  public final MaterialTextView textView7;
  public final MaterialTextView textView8;
  public final MaterialTextView textView9;
  public final MaterialTextView textView10;
  public final MaterialTextView textView11;
  public final MaterialTextView textView12;
  public final MaterialTextView textView13;

  /**
   * Of the 19 view parameters, 13 are MaterialTextView and two are ConstraintLayout. A subclass
   * that swaps two of them still compiles and only puts content in the wrong view at run time.
   */
  protected MaterialCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      MaterialCardView cardView, ImageView imageView, Space space, MaterialTextView textView1,
      MaterialTextView textView2, MaterialTextView textView3, MaterialTextView textView4,
      MaterialTextView textView5, MaterialTextView textView6, MaterialTextView textView7,
      MaterialTextView textView8, MaterialTextView textView9, MaterialTextView textView10,
      MaterialTextView textView11, MaterialTextView textView12, MaterialTextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.cardView = cardView;
    this.imageView = imageView;
    this.space = space;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }
}
