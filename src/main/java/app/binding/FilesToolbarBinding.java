/*
 * Abstract holder for five views of a toolbar layout: a MaterialButton, an ImageView, a
 * MaterialToolbar and two TextViews.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class FilesToolbarBinding extends androidx.databinding.ViewDataBinding {

  public final MaterialButton actionButton;

  public final ImageView filesIcon;

  public final TextView subtitleText;

  public final MaterialToolbar toolbar;

  public final TextView titleText;

  /**
   * Parameters run in a different order from the fields (toolbar before the texts, subtitle before
   * title), so a subclass must pass views in this parameter order or same-typed TextViews end up
   * swapped.
   */
  protected FilesToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ImageView filesIcon, MaterialToolbar toolbar,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.filesIcon = filesIcon;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
