/*
 * Exposes a primary button, close button, spacer, title text and container layout to a concrete
 * binding that supplies them once through the protected constructor; the fields are final and
 * never reassigned.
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
 * Views of the layout bound by ImageActionBinding2, as public final fields.
 */
public abstract class ButtonBarBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final ConstraintLayout container;

  public final ImageButton closeButton;

  public final Space spacer;

  public final MaterialTextView tvTitle;

  /**
   * The first three arguments go to ViewDataBinding, and each view argument is then stored as
   * passed, with no null check.
   */
  protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton,
      ConstraintLayout container,
      ImageButton closeButton,
      Space spacer,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.container = container;
    this.closeButton = closeButton;
    this.spacer = spacer;
    this.tvTitle = tvTitle;
  }
}
