/*
 * Holds the background and content views of a hint as final public fields, set once by the
 * constructor from the views a subclass passes in.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.hint.view.HintBackgroundView;
import com.gartavio.womancalendar.hint.view.HintView;

public abstract class HintBaseBinding extends ViewDataBinding {
  public final HintBackgroundView hintBackground;

  public final HintView hintContent;

  protected HintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HintBackgroundView hintBackground, HintView hintContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintBackground = hintBackground;
    this.hintContent = hintContent;
  }
}
