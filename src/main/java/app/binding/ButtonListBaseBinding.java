/*
 * Gives callers and subclasses fixed, public references to the views of a list screen (top and
 * bottom areas, an action button, a RecyclerView), set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBaseBinding extends ViewDataBinding {
  public final MaterialButton btnAction;

  public final ConstraintLayout clBottom;

  public final ConstraintLayout clTop;

  public final LinearLayout llContainer;

  public final RecyclerView rvItems;

  public final ConstraintLayout clRoot;

  /**
   * clTop comes before clBottom here, the reverse of the field order, and both are
   * ConstraintLayout, so a subclass that swaps them still compiles but wires the two areas the
   * wrong way round.
   */
  protected ButtonListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAction, ConstraintLayout clTop, ConstraintLayout clBottom,
      LinearLayout llContainer, RecyclerView rvItems, ConstraintLayout clRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.clTop = clTop;
    this.clBottom = clBottom;
    this.llContainer = llContainer;
    this.rvItems = rvItems;
    this.clRoot = clRoot;
  }
}
