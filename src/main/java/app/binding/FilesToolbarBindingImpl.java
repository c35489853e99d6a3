/*
 * Concrete binding for the toolbar layout. It maps six slots, hands five of them to
 * FilesToolbarBinding and keeps the root ConstraintLayout itself. Its only bound behavior is two
 * InsetsUtils.applyPaddingInsets calls, made on the first bind after each invalidateAll. Later
 * binds do nothing until invalidateAll sets bit 0 again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class FilesToolbarBindingImpl extends FilesToolbarBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Ids fill slots 3 to 5. Slots 0 to 2 (root, toolbar, action button) are located by
    // mapBindings without this map, and they are the three views whose tags the constructor
    // clears.
    viewIdMap.put(R.id.ivFiles, 3);
    viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
    viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 5);
  }

  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public FilesToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  private FilesToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // By the base parameter order, slot 2 becomes actionButton and slot 1 becomes toolbar. Slots 5
    // and 4 become subtitleText and titleText, matching the tvSubtitle and tvTitle entries.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[2]
        , (ImageView) bindings[3]
        , (MaterialToolbar) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.actionButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Bit 0 is the only flag this class ever sets or tests, so one check covers a full rebind.
    if ((dirtyFlags & 0x1L) != 0) {
        // The action button gets only the fourth flag set, while the toolbar gets only the second.
        InsetsUtils.applyPaddingInsets(this.actionButton, false, false, false, true);
        InsetsUtils.applyPaddingInsets(this.toolbar, false, true, false, false);
    }
  }

  /**
   * Does the UI of the binding have any pending changes?
   * @return true if this has a pending change
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  /**
   * Invalidates the binding and marks the UI to be updated.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
}
