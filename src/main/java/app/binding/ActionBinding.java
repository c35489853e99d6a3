/*
 * Abstract binding that exposes four views of one layout (a MaterialButton, an ImageView and two
 * AppCompatTextViews) as public final fields. A subclass locates the views and passes them to the
 * constructor, which stores each one once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

public abstract class ActionBinding extends androidx.databinding.ViewDataBinding {

  public final MaterialButton button;

  public final ImageView icon;

  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  protected ActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ImageView icon, AppCompatTextView primaryText,
      AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
