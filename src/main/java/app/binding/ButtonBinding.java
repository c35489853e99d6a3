/*
 * Gives a concrete binding final fields for a next button, back button, space, constraint layout
 * and three text views, each set once from the protected constructor after the first three
 * arguments reach ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by OnboardingPageBinding, as public final fields.
 */
public abstract class ButtonBinding extends ViewDataBinding {
  public final MaterialButton btnNext;

  public final ConstraintLayout constraintLayout;

  public final ImageButton ibBack;

  public final Space space;

  public final MaterialTextView tvDescription;

  public final MaterialTextView tvTitle;

  public final MaterialTextView valueView;

  /**
   * tvDescription, tvTitle and valueView share the MaterialTextView type, so swapping them in a
   * subclass call still compiles and binds the wrong view.
   */
  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNext,
      ConstraintLayout constraintLayout,
      ImageButton ibBack,
      Space space,
      MaterialTextView tvDescription,
      MaterialTextView tvTitle,
      MaterialTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.constraintLayout = constraintLayout;
    this.ibBack = ibBack;
    this.space = space;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.valueView = valueView;
  }
}
