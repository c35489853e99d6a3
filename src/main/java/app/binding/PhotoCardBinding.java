/*
 * Binds a photo card layout: the views found by mapBindings go to ActionCardBinding2, and the
 * first binding pass runs applyInsetsAsMargin on the action button and on the spacer.
 * invalidateAll sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears that
 * bit under the lock and makes both calls only when it was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class PhotoCardBinding extends ActionCardBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Only slots 3 to 5 come from ids, two of them from another module's R class. Slots 0 to 2
    // come from view tags, so the array holds 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivImage, 3);
    sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
    sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 5);
  }

  private long dirtyFlags = -1L;

  public PhotoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PhotoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base class parameter order, so slot 5 is passed before slot 4.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (Space) bindings[1]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[4]
    );

    this.actionButton.setTag(null);

    this.cardLayout.setTag(null);

    this.spacer.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    if ((dirtyFlags & 0x1L) != 0L) {
      // Each call passes true in one position only: the fourth for the button, the second for the
      // spacer.
      InsetsUtils.applyInsetsAsMargin(this.actionButton, false, false, false, true);

      InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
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
