/*
 * Holds non-null references to a FlexboxLayout and four text views, which a subclass supplies
 * through the constructor. The constructor hands the binding component, root and local field count
 * to ViewDataBinding before storing each view in a public final field.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FlexTextBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout flexboxLayout;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView firstTextView;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView secondTextView;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView thirdTextView;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView fourthTextView;

  /**
   * The four text views share one type, so only this parameter order, first through fourth, keeps
   * each view in its matching field.
   */
  protected FlexTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.flexbox.FlexboxLayout flexboxLayout
      , com.google.android.material.textview.MaterialTextView firstTextView
      , com.google.android.material.textview.MaterialTextView secondTextView
      , com.google.android.material.textview.MaterialTextView thirdTextView
      , com.google.android.material.textview.MaterialTextView fourthTextView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout = flexboxLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }
}
