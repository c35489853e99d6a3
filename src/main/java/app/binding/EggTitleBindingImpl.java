/*
 * Binds an ImageView, three AppCompatTextViews and a ConstraintLayout, and its only bound behavior
 * is one InsetsUtils.applyPaddingInsets call on a text view. Construction maps five slots and
 * passes them to the base class. It then clears two view tags, tags the root with this binding and
 * requests a bind. executeBindings later takes and resets the dirty bits under the lock and acts
 * only when bit 0 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.InsetsUtils;

import com.gartavio.womancalendar.R;

public class EggTitleBindingImpl extends IconTextBindingBase {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots 2 to 4 come from these ids, two of which belong to a second R class. Slots 0 and 1 are
    // located by mapBindings without this map.
    viewIdMap.put(R.id.ivEgg, 2);
    viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvTitle, 3);
    viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 4);
  }

  private long dirtyFlags = -1L;

  public EggTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  private EggTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        );
    // this.root is the base-class field that received bindings[0], not the constructor parameter
    // of the same name that setRootTag uses below.
    this.root.setTag(null);
    this.title.setTag(null);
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
    if ((dirtyFlags & 0x1L) != 0) {
        InsetsUtils.applyPaddingInsets(this.title, false, false, false, true);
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
