/*
 * Hands thirteen views found by id to KegelActivityBinding: a progress bar, a MaterialButton,
 * three image buttons, two checkboxes, a LandadorAnimationView, a LandadorTimerView and four text
 * views. mapBindings fills a fourteen-slot array from the root and the ids in sViewsWithIds, and
 * the private constructor casts each slot in order and passes it up. One dirty-flag long, guarded
 * by the binding's monitor, records whether a pass is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import databinding.KegelActivityBinding;

public class AcLandadorBinding extends KegelActivityBinding {

  /**
   * Null means the layout includes no other layouts for mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root and is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressView, 1);
    sViewsWithIds.put(R.id.levelButton, 2);
    sViewsWithIds.put(R.id.mainButton, 3);
    sViewsWithIds.put(R.id.closeButton, 4);
    sViewsWithIds.put(R.id.helpButton, 5);
    sViewsWithIds.put(R.id.soundCheckBox, 6);
    sViewsWithIds.put(R.id.vibrationCheckBox, 7);
    sViewsWithIds.put(R.id.landadorView, 8);
    sViewsWithIds.put(R.id.timerView, 9);
    sViewsWithIds.put(R.id.durationText, 10);
    sViewsWithIds.put(R.id.remainingText, 11);
    sViewsWithIds.put(R.id.repeatText, 12);
    sViewsWithIds.put(R.id.statusText, 13);
  }

  /**
   * -1 sets every bit, so the binding counts as pending until the first pass. invalidateAll
   * afterwards uses only bit 0.
   */
  private long dirtyFlags = -1L;

  public AcLandadorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 14 is the root plus the 13 mapped ids. A new entry at slot 14 would need this size raised
    // and another argument in the super call.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private AcLandadorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments run in slot order 1 to 13. If a view in the layout is not of the cast class, a
    // ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[5]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[7]
        , (com.gartavio.womancalendar.landador.level.ui.LandadorAnimationView) bindings[8]
        , (com.gartavio.womancalendar.landador.exercise.ui.LandadorTimerView) bindings[9]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (com.google.android.material.textview.MaterialTextView) bindings[12]
        , (com.google.android.material.textview.MaterialTextView) bindings[13]
    );

    ((View) bindings[0]).setTag(null);

    // Stores this binding on the root so DataBindingUtil.getBinding(root) finds it.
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
    // The flag is read under the same lock that invalidateAll and executeBindings write under, so
    // a write from another thread is seen here.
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
    // Asks the library to schedule a binding pass, which ends in executeBindings clearing the
    // flag.
    requestRebind();
  }
}
