/*
 * Wraps one row of the note analysis list: the constructor takes the array from mapBindings and
 * keeps the root, icon, title and value views in public final fields. The three ids map to slots 1
 * to 3 and the root fills slot 0, so the array needs four cells. After the root's layout tag is
 * cleared and the root is tagged with this binding, invalidateAll schedules a pass that only
 * resets the flag, and no view value is ever written here.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of layout view_note_analysis_item, as public final fields.
 */
public class ViewNoteAnalysisItemBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are slots in the bindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.noteAnalysisItemIcon, 1);
    sViewsWithIds.put(R.id.noteAnalysisItemTitle, 2);
    sViewsWithIds.put(R.id.noteAnalysisItemValue, 3);
  }

  @NonNull
  public final android.widget.LinearLayout noteAnalysisItemRoot;

  @NonNull
  public final android.widget.ImageView noteAnalysisItemIcon;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView noteAnalysisItemTitle;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView noteAnalysisItemValue;

  /**
   * -1 sets all bits, so a fresh binding reports pending work until its first pass.
   */
  private long dirtyFlags = -1L;

  /**
   * The component may be null, as the annotation allows, and it is handed to mapBindings along
   * with the static id table.
   */
  public ViewNoteAnalysisItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewNoteAnalysisItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 holds the inflated root, so this cast fails if the layout's root is not a
    // LinearLayout.
    this.noteAnalysisItemRoot = (android.widget.LinearLayout) bindings[0];
    this.noteAnalysisItemIcon = (android.widget.ImageView) bindings[1];
    this.noteAnalysisItemTitle = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.noteAnalysisItemValue = (com.google.android.material.textview.MaterialTextView) bindings[3];
    ((View) bindings[0]).setTag(null);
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
