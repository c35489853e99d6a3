/*
 * Holds typed references to every view of a details layout made of three cards, two images, two
 * linear layouts, a constraint layout, a spacer, a button and nineteen text views. A subclass
 * resolves the views from the inflated tree and passes them to the protected constructor. That
 * constructor first lets ViewDataBinding take the root, binding component and local field count,
 * then stores each view in a final field. Nothing in this class writes to the views; callers read
 * the fields and update the views themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CycleDetailsBinding extends androidx.databinding.ViewDataBinding {
  public final MaterialButton button;
  public final ConstraintLayout constraintLayout;
  /**
   * The three cards, two images and two linear layouts are told apart only by their numeric
   * suffix, which follows the constructor parameter order.
   */
  public final MaterialCardView cardView1;
  public final MaterialCardView cardView2;
  public final MaterialCardView cardView3;
  public final ImageView imageView1;
  public final ImageView imageView2;
  public final LinearLayout linearLayout1;
  public final LinearLayout linearLayout2;
  public final Space space;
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
  public final MaterialTextView textView14;
  public final MaterialTextView textView15;
  public final MaterialTextView textView16;
  public final MaterialTextView textView17;
  public final MaterialTextView textView18;
  public final MaterialTextView textView19;

  /**
   * The 29 view parameters come after the three ViewDataBinding ones, and 19 of them are
   * MaterialTextView. A subclass that shifts one argument therefore still compiles, and the slip
   * only shows as content in the wrong view.
   */
  protected CycleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout constraintLayout, MaterialCardView cardView1,
      MaterialCardView cardView2, MaterialCardView cardView3, ImageView imageView1, ImageView imageView2,
      LinearLayout linearLayout1, LinearLayout linearLayout2, Space space, MaterialTextView textView1,
      MaterialTextView textView2, MaterialTextView textView3, MaterialTextView textView4,
      MaterialTextView textView5, MaterialTextView textView6, MaterialTextView textView7,
      MaterialTextView textView8, MaterialTextView textView9, MaterialTextView textView10,
      MaterialTextView textView11, MaterialTextView textView12, MaterialTextView textView13,
      MaterialTextView textView14, MaterialTextView textView15, MaterialTextView textView16,
      MaterialTextView textView17, MaterialTextView textView18, MaterialTextView textView19) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.space = space;
    // textView1 through textView19 take their arguments in exactly that order, one field per
    // parameter, with no gaps in the numbering.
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
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
  }
}
