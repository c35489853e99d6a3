/*
 * Exposes the 24 views of a card layout that carry an id as typed fields. The public constructor
 * has mapBindings walk the inflated root once and store each view it finds by id in a 25-slot
 * array, and the private constructor casts each slot into its field. Nothing is bound, so the only
 * state is the dirty flag: invalidateAll sets it and schedules a pass, and executeBindings clears
 * it.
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
 * Views of layout view_symptoms_level_card, as public final fields.
 */
public class ViewVallaVioCardBinding extends ViewDataBinding {

  /**
   * Null means the layout has no included layouts for mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are slots in the bindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 24 without gaps. A new id needs the next free slot, a matching field and
    // cast in the constructor, and a count above 25 in the public constructor.
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.tvCyclePhase, 2);
    sViewsWithIds.put(R.id.prProductivity, 3);
    sViewsWithIds.put(R.id.tvProductivityLevel, 4);
    sViewsWithIds.put(R.id.prBreakouts, 5);
    sViewsWithIds.put(R.id.tvBreakoutsLevel, 6);
    sViewsWithIds.put(R.id.prLibido, 7);
    sViewsWithIds.put(R.id.tvLibidoLevel, 8);
    sViewsWithIds.put(R.id.prAppetite, 9);
    sViewsWithIds.put(R.id.tvAppetiteLevel, 10);
    sViewsWithIds.put(R.id.tvProductivity, 11);
    sViewsWithIds.put(R.id.tvBreakouts, 12);
    sViewsWithIds.put(R.id.tvLibido, 13);
    sViewsWithIds.put(R.id.tvAppetite, 14);
    sViewsWithIds.put(R.id.ivProductivity, 15);
    sViewsWithIds.put(R.id.ivLibido, 16);
    sViewsWithIds.put(R.id.ivBreakouts, 17);
    sViewsWithIds.put(R.id.ivAppetite, 18);
    sViewsWithIds.put(R.id.ivProductivityLock, 19);
    sViewsWithIds.put(R.id.ivBreakoutsLock, 20);
    sViewsWithIds.put(R.id.ivLibidoLock, 21);
    sViewsWithIds.put(R.id.ivAppetiteLock, 22);
    sViewsWithIds.put(R.id.tvDescription, 23);
    sViewsWithIds.put(R.id.btnUnlock, 24);
  }

  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvCyclePhase;

  /**
   * Each progress indicator sits in the slot just before its matching level text: productivity,
   * for example, uses slots 3 and 4.
   */
  @NonNull
  public final com.google.android.material.progressindicator.LinearProgressIndicator prProductivity;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvProductivityLevel;

  @NonNull
  public final com.google.android.material.progressindicator.LinearProgressIndicator prBreakouts;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvBreakoutsLevel;

  @NonNull
  public final com.google.android.material.progressindicator.LinearProgressIndicator prLibido;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvLibidoLevel;

  @NonNull
  public final com.google.android.material.progressindicator.LinearProgressIndicator prAppetite;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvAppetiteLevel;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvProductivity;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvBreakouts;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvLibido;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvAppetite;

  /**
   * The icon fields put libido before breakouts (slots 16 and 17), while the label and lock fields
   * put breakouts first, so check the slot number rather than the position.
   */
  @NonNull
  public final android.widget.ImageView ivProductivity;

  @NonNull
  public final android.widget.ImageView ivLibido;

  @NonNull
  public final android.widget.ImageView ivBreakouts;

  @NonNull
  public final android.widget.ImageView ivAppetite;

  @NonNull
  public final android.widget.ImageView ivProductivityLock;

  @NonNull
  public final android.widget.ImageView ivBreakoutsLock;

  @NonNull
  public final android.widget.ImageView ivLibidoLock;

  @NonNull
  public final android.widget.ImageView ivAppetiteLock;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvDescription;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnUnlock;

  /**
   * Any non-zero value counts as pending, including this starting -1, until the first
   * executeBindings clears it.
   */
  private long dirtyFlags = -1L;

  /**
   * The count of 25 is the array length: the root in slot 0 plus the 24 views listed in the map.
   */
  public ViewVallaVioCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private ViewVallaVioCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast must match the view class the layout declares for that id. A mismatch throws
    // ClassCastException here, when the binding is created.
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[1];
    this.tvCyclePhase = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.prProductivity = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3];
    this.tvProductivityLevel = (com.google.android.material.textview.MaterialTextView) bindings[4];
    this.prBreakouts = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[5];
    this.tvBreakoutsLevel = (com.google.android.material.textview.MaterialTextView) bindings[6];
    this.prLibido = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[7];
    this.tvLibidoLevel = (com.google.android.material.textview.MaterialTextView) bindings[8];
    this.prAppetite = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[9];
    this.tvAppetiteLevel = (com.google.android.material.textview.MaterialTextView) bindings[10];
    this.tvProductivity = (com.google.android.material.textview.MaterialTextView) bindings[11];
    this.tvBreakouts = (com.google.android.material.textview.MaterialTextView) bindings[12];
    this.tvLibido = (com.google.android.material.textview.MaterialTextView) bindings[13];
    this.tvAppetite = (com.google.android.material.textview.MaterialTextView) bindings[14];
    this.ivProductivity = (android.widget.ImageView) bindings[15];
    this.ivLibido = (android.widget.ImageView) bindings[16];
    this.ivBreakouts = (android.widget.ImageView) bindings[17];
    this.ivAppetite = (android.widget.ImageView) bindings[18];
    this.ivProductivityLock = (android.widget.ImageView) bindings[19];
    this.ivBreakoutsLock = (android.widget.ImageView) bindings[20];
    this.ivLibidoLock = (android.widget.ImageView) bindings[21];
    this.ivAppetiteLock = (android.widget.ImageView) bindings[22];
    this.tvDescription = (com.google.android.material.textview.MaterialTextView) bindings[23];
    this.btnUnlock = (com.google.android.material.button.MaterialButton) bindings[24];
    ((View) bindings[0]).setTag(null);
    // The root's tag is cleared just above, after mapping has used it; setRootTag then attaches
    // this binding to the root view.
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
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
      // Only zero means settled. Both the initial -1 and the 1 set by invalidateAll report pending
      // work.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only one bit is used, since there are no variables whose changes need separate tracking.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
