/*
 * Exposes a toolbar, a list of type TorsaVelListView and three story views from an inflated
 * layout. Construction maps six slots, casts slots 1 to 5, clears the root's plain tag and puts
 * this binding on the root. It then requests one pass, which only clears the dirty flag.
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
 * Views of layout ac_conception_content, as public final fields.
 */
public class AcConceptionContentBinding extends ViewDataBinding {

  /**
   * Null because the layout includes no other layouts through binding, so mapBindings finds every
   * slot by id alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are slots in the bindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.storiesList, 2);
    sViewsWithIds.put(R.id.firstStory, 3);
    sViewsWithIds.put(R.id.secondStory, 4);
    sViewsWithIds.put(R.id.thirdStory, 5);
  }

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @NonNull
  public final com.gartavio.womancalendar.story.list.uuids.ui.TorsaVelListView storiesList;

  /**
   * The three story slots are typed as plain View, so their casts accept any view type.
   */
  @NonNull
  public final android.view.View firstStory;

  @NonNull
  public final android.view.View secondStory;

  @NonNull
  public final android.view.View thirdStory;

  /**
   * Non-zero means a pass is pending.
   */
  private long dirtyFlags = -1L;

  public AcConceptionContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // bindingComponent may be null here, as the annotation marks; it is passed through unchanged.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AcConceptionContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
    this.storiesList = (com.gartavio.womancalendar.story.list.uuids.ui.TorsaVelListView) bindings[2];
    this.firstStory = (android.view.View) bindings[3];
    this.secondStory = (android.view.View) bindings[4];
    this.thirdStory = (android.view.View) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first pass.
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
      // This locked read pairs with the locked writes below and in executeBindings.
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
