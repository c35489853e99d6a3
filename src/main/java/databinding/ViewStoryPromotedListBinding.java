/*
 * Binds the promoted story list layout, whose only mapped view is a RecyclerView. The static
 * tables let mapBindings place that view in slot 1 of a two-entry array, and the private
 * constructor reads it into rvStoryList. One lock-guarded flag tracks pending rebinds:
 * invalidateAll sets it and requests a pass, and hasPendingBindings reports whether it is nonzero.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of layout view_story_promoted_list, as public final fields.
 */
public class ViewStoryPromotedListBinding extends ViewDataBinding {

  /**
   * Null because the layout includes no other bound layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are slots in the bindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvStoryList, 1);
  }

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStoryList;

  /**
   * All bits set, written right after the super call, then replaced by 1 when the constructor
   * calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  public ViewStoryPromotedListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 2 covers the root in slot 0 and rvStoryList in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewStoryPromotedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rvStoryList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    ((View) bindings[0]).setTag(null);
    // Records this binding on the root after slot 0's tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so the pass only clears the flags.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The lock is held only for the read; the method returns true inside the lock and false
      // after it.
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
    // Runs once the flag is written and the lock released.
    requestRebind();
  }
}
