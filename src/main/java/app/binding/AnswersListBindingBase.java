/*
 * Gives a concrete binding final fields for a button, a root constraint layout, an answers
 * RecyclerView, a spacer and three text views, all set once by the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by AnswersListBinding, as public final fields.
 */
public abstract class AnswersListBindingBase extends ViewDataBinding {
  public final MaterialButton button;

  public final ConstraintLayout root;

  public final RecyclerView rvAnswers;

  public final Space spacer;

  public final MaterialTextView tvTitle;

  public final MaterialTextView tvTopSubtitle;

  public final MaterialTextView tvTopTitle;

  /**
   * tvTitle, tvTopSubtitle and tvTopTitle share the MaterialTextView type, so a swapped order in a
   * subclass call still compiles and binds the wrong view.
   */
  protected AnswersListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button,
      ConstraintLayout root,
      RecyclerView rvAnswers,
      Space spacer,
      MaterialTextView tvTitle,
      MaterialTextView tvTopSubtitle,
      MaterialTextView tvTopTitle) {
    // The first three arguments go to ViewDataBinding, and the view arguments are then stored as
    // passed, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.root = root;
    this.rvAnswers = rvAnswers;
    this.spacer = spacer;
    this.tvTitle = tvTitle;
    this.tvTopSubtitle = tvTopSubtitle;
    this.tvTopTitle = tvTopTitle;
  }
}
