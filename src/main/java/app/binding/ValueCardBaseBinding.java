/*
 * Holds typed references to a value card layout's views: an icon, a button, the root constraint
 * layout, a spacer and four text views. A concrete subclass maps the views and passes them to the
 * protected constructor. That constructor forwards the binding component, root and
 * observable-field count to ViewDataBinding before storing each view.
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

public abstract class ValueCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Space is an empty view that only takes up room in the layout and draws nothing.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView captionText;

  /**
   * The four MaterialTextView parameters share one type; their order alone decides which field
   * holds which text view.
   */
  protected ValueCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, MaterialButton actionButton, ConstraintLayout rootLayout, Space spacer,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView valueText,
      MaterialTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
  }
}
