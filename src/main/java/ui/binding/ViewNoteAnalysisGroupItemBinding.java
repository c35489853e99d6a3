/*
 * Wraps one group row of the note analysis list: mapBindings fills three slots, with the root as a
 * LinearLayout container, the empty-state text in slot 1 and the nested list in slot 2. The
 * constructor hands these to the recycler base binding in that base's parameter order. The root's
 * layout tag is cleared and replaced by this binding, and invalidateAll then schedules the first
 * pass, which only zeroes the flags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.womancalendar.R;
import com.google.android.material.textview.MaterialTextView;

import app.binding.AbstractRecyclerBinding;

public class ViewNoteAnalysisGroupItemBinding extends AbstractRecyclerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root, bound as the container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyText, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  private long dirtyFlags = -1L;

  public ViewNoteAnalysisGroupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewNoteAnalysisGroupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes before slot 1 because the base takes the list ahead of the text. Swapping them
    // would throw ClassCastException at construction, since the two types differ.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[2]
        , (MaterialTextView) bindings[1]
    );

    ((View) bindings[0]).setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so the pass only clears the flags.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
