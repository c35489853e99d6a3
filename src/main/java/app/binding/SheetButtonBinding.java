/*
 * Holds final references to the views of a bottom sheet with a button: a constraint container, a
 * Material button, a drag handle, a list and a toolbar. A subclass supplies them through the
 * protected constructor, which sets up ViewDataBinding with the root before storing each one, so
 * the fields are never null-initialized placeholders.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;

public abstract class SheetButtonBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;
  public final MaterialButton button;
  public final BottomSheetDragHandleView dragHandle;
  public final RecyclerView recyclerView;
  public final MaterialToolbar toolbar;

  protected SheetButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, MaterialButton button, BottomSheetDragHandleView dragHandle,
      RecyclerView recyclerView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.button = button;
    this.dragHandle = dragHandle;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
