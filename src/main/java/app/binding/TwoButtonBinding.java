/*
 * Holds final references to two Material buttons and a text view. button1 and button2 share a
 * type, so a subclass must pass them in the intended order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class TwoButtonBinding extends ViewDataBinding {
  public final MaterialButton button1;
  public final MaterialButton button2;
  public final MaterialTextView textView;

  protected TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button1, MaterialButton button2, MaterialTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.textView = textView;
  }
}
