/*
 * Holds the five views of a cycle layout as final fields. The protected constructor stores each
 * view once, from views a subclass has already found, and the class binds no data itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.extras.MaterialLinkedTextView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the layout bound by CycleBinding, as public final fields.
 */
public abstract class CycleBindingBase extends ViewDataBinding {
  public final ImageView animCycle;

  public final MaterialButton button;

  public final ConstraintLayout root;

  public final Space spacer;

  public final MaterialLinkedTextView tvTitle;

  /**
   * Arguments are stored by position, so a subclass must pass views in this parameter order. The
   * first three go unchanged to ViewDataBinding.
   */
  protected CycleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView animCycle,
      MaterialButton button,
      ConstraintLayout root,
      Space spacer,
      MaterialLinkedTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animCycle = animCycle;
    this.button = button;
    this.root = root;
    this.spacer = spacer;
    this.tvTitle = tvTitle;
  }
}
