/*
 * Holds the views of a question layout as final fields, stored once by the protected constructor.
 * They are a button, a ConstraintLayout field named root, a header LinearLayout, a spacer and four
 * text views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by QuestionBinding, as public final fields.
 */
public abstract class QuestionBindingBase extends ViewDataBinding {
  public final MaterialButton button;

  /**
   * This field is set separately from the _root view, and the code does not require the two to be
   * the same view.
   */
  public final ConstraintLayout root;

  public final LinearLayout llHeader;

  public final Space spacer;

  public final MaterialTextView tvLabel;

  public final MaterialTextView tvSubtitle;

  public final MaterialTextView tvTitle;

  public final MaterialTextView tvUserAnswer;

  /**
   * The four MaterialTextView arguments share a type and must come in the order tvLabel,
   * tvSubtitle, tvTitle, tvUserAnswer. A swap compiles but binds the wrong view.
   */
  protected QuestionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button,
      ConstraintLayout root,
      LinearLayout llHeader,
      Space spacer,
      MaterialTextView tvLabel,
      MaterialTextView tvSubtitle,
      MaterialTextView tvTitle,
      MaterialTextView tvUserAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.root = root;
    this.llHeader = llHeader;
    this.spacer = spacer;
    this.tvLabel = tvLabel;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvUserAnswer = tvUserAnswer;
  }
}
