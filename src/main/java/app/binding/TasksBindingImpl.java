/*
 * Binds a screen of twenty-two mapped slots, all passed to the base class: two ConstraintLayouts,
 * a Space, two MaterialButtons, two MaterialTextViews, four MaterialCardViews, four
 * ShapeableImageViews and seven ImageViews. Its only bound behavior runs once per invalidateAll,
 * passing the two buttons and the Space to InsetsUtils.applyPaddingInsets. One dirty-bit field,
 * guarded by this object's lock, links invalidateAll (sets bit 0 and requests a rebind),
 * executeBindings (reads and clears it) and hasPendingBindings (reports it).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class TasksBindingImpl extends ProfileBindingBase {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Ids fill slots 4 to 21. Slots 0 to 3 (the root ConstraintLayout, the Space and the two
    // buttons) are located by mapBindings without this map.
    viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
    viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 5);
    viewIdMap.put(R.id.clTasks, 6);
    viewIdMap.put(R.id.ivTask1, 7);
    viewIdMap.put(R.id.cvDischarge, 8);
    viewIdMap.put(R.id.ivDischarge, 9);
    viewIdMap.put(R.id.ivLineTask1And2, 10);
    viewIdMap.put(R.id.ivTask2, 11);
    viewIdMap.put(R.id.cvOvuTest, 12);
    viewIdMap.put(R.id.ivOvuTest, 13);
    viewIdMap.put(R.id.ivLineTask2And3, 14);
    viewIdMap.put(R.id.ivTask3, 15);
    viewIdMap.put(R.id.cvUnprotectedSex, 16);
    viewIdMap.put(R.id.ivUnprotectedSex, 17);
    viewIdMap.put(R.id.ivLineTask3And4, 18);
    viewIdMap.put(R.id.ivTask4, 19);
    viewIdMap.put(R.id.cvNewTask, 20);
    viewIdMap.put(R.id.ivNewTask, 21);
  }

  private long dirtyFlags = -1L;

  public TasksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 22 is the highest id-map slot plus one, so a new id mapped to slot 22 or above
    // would not fit the array unless this count grows with it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewIdMap));
  }

  private TasksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are positional and many share a type, such as the four cards, the four
    // ShapeableImageViews or the seven ImageViews, so reordering them compiles yet binds the wrong
    // views.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[2]
        , (MaterialButton) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[6]
        , (MaterialCardView) bindings[8]
        , (MaterialCardView) bindings[20]
        , (MaterialCardView) bindings[12]
        , (MaterialCardView) bindings[16]
        , (ShapeableImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[14]
        , (ImageView) bindings[18]
        , (ShapeableImageView) bindings[21]
        , (ShapeableImageView) bindings[13]
        , (ImageView) bindings[7]
        , (ImageView) bindings[11]
        , (ImageView) bindings[15]
        , (ImageView) bindings[19]
        , (ShapeableImageView) bindings[17]
        , (Space) bindings[1]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[4]
        );
    // Four tags are cleared, matching the four slots, 0 to 3, that come from outside the id map.
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.topContainer.setTag(null);
    this.spacer.setTag(null);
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
    // primaryButton gets only the fourth flag set, while secondaryButton and the Space get only
    // the second.
    if ((dirtyFlags & 0x1L) != 0) {
        InsetsUtils.applyPaddingInsets(this.primaryButton, false, false, false, true);
        InsetsUtils.applyPaddingInsets(this.secondaryButton, false, true, false, false);
        InsetsUtils.applyPaddingInsets(this.spacer, false, true, false, false);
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
