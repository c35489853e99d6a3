/*
 * Holds ten views of an inflated layout for callers to use directly. Construction runs mapBindings
 * over the root into an eleven-slot array and casts slots 1 to 10 into the fields. It then clears
 * the root's plain tag, stores the binding on the root and requests a rebind. After that the flag
 * methods only track whether that empty pass has run.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of ac_backup_create, as public final fields.
 */
public class AcBackupCreateBinding extends ViewDataBinding {

  /**
   * There are no included layouts, so mapBindings gets null and only the id lookup fills the
   * slots.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root and is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnHelp, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.btnDownload, 3);
    sViewsWithIds.put(R.id.btnShare, 4);
    sViewsWithIds.put(R.id.tvBackupCreated, 5);
    sViewsWithIds.put(R.id.backupActions, 6);
    sViewsWithIds.put(R.id.ivCloud, 7);
    sViewsWithIds.put(R.id.ivMail, 8);
    sViewsWithIds.put(R.id.progressBar, 9);
    sViewsWithIds.put(R.id.progressBarEmail, 10);
  }

  public final com.google.android.material.button.MaterialButton btnHelp;
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  public final com.google.android.material.button.MaterialButton btnDownload;
  public final com.google.android.material.button.MaterialButton btnShare;
  public final com.google.android.material.textview.MaterialTextView tvBackupCreated;
  public final android.view.View backupActions;
  public final android.widget.ImageView ivCloud;
  public final android.widget.ImageView ivMail;
  public final android.widget.ProgressBar progressBar;
  public final android.widget.ProgressBar progressBarEmail;

  /**
   * Non-zero means a binding pass is pending; -1 sets every bit until invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1L;

  public AcBackupCreateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 11 is the root plus the ten ids in sViewsWithIds; a smaller count would leave no
    // room for the highest slot, 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private AcBackupCreateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.btnHelp = (com.google.android.material.button.MaterialButton) bindings[1];
    this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[2];
    this.btnDownload = (com.google.android.material.button.MaterialButton) bindings[3];
    this.btnShare = (com.google.android.material.button.MaterialButton) bindings[4];
    this.tvBackupCreated = (com.google.android.material.textview.MaterialTextView) bindings[5];
    // backupActions is typed as a plain View, so any view type with that id passes this cast.
    this.backupActions = (android.view.View) bindings[6];
    this.ivCloud = (android.widget.ImageView) bindings[7];
    this.ivMail = (android.widget.ImageView) bindings[8];
    this.progressBar = (android.widget.ProgressBar) bindings[9];
    this.progressBarEmail = (android.widget.ProgressBar) bindings[10];

    ((View) bindings[0]).setTag(null);

    // Runs after the root's plain tag is cleared, so the root then carries this binding for later
    // lookups.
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
      // The read takes the same lock that invalidateAll and executeBindings write under, so a
      // concurrent flag change is seen.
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
    // Called outside the lock, so scheduling the pass does not hold this binding's monitor.
    requestRebind();
  }
}
