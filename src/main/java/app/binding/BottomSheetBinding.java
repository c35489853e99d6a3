/*
 * Holds direct, final references to the four views of a bottom sheet layout: a constraint
 * container, a drag handle, a list and a toolbar. Callers use these fields instead of id lookups.
 * A subclass supplies the views through the protected constructor, which sets up ViewDataBinding
 * with the root before storing them.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public abstract class BottomSheetBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout constraintLayout;
  public final BottomSheetDragHandleView dragHandle;
  public final RecyclerView recyclerView;
  public final MaterialToolbar toolbar;

  protected BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, BottomSheetDragHandleView dragHandle, RecyclerView recyclerView,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.dragHandle = dragHandle;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
