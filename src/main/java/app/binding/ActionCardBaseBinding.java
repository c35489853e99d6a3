/*
 * Holds typed references to an action card layout's views: a button, the root constraint layout,
 * an image, a spacer and title and subtitle texts. A concrete subclass finds the views and passes
 * them to the protected constructor, which hands the binding component, root view and
 * observable-field count to ViewDataBinding before storing each view in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActionCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * titleText and subtitleText share one type, so only their order here decides which field holds
   * which text view.
   */
  protected ActionCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ConstraintLayout rootLayout, ImageView imageView, Space spacer,
      MaterialTextView titleText, MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
