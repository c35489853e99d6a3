/*
 * Binds the views of one inflated layout to public final fields, two of which are nested bindings
 * for an included layout used twice. mapBindings fills a 19-slot array with the root at 0, ids at
 * 1 and at 4 to 18, and the two includes at 2 and 3. The constructor registers both nested
 * bindings as contained. After handling the card's own single dirty bit, executeBindings,
 * hasPendingBindings and invalidateAll each pass through to both nested bindings.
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
 * Views of layout view_event_analysis_card, as public final fields.
 */
public class ViewEventAnalysisCardBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 19 matches the array size given to mapBindings. setIncludes(0, ...) says the includes sit
    // under the root in slot 0 and land in slots 2 and 3. Each is built from the layout at the
    // same position in the resource array.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, new String[] {"view_note_analysis_item", "view_note_analysis_item"}, new int[] {2, 3}, new int[] {R.layout.view_note_analysis_item, R.layout.view_note_analysis_item});
    // Values are slots in the bindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 are skipped here because the includes take them, so the ids jump from 1 to 4.
    sViewsWithIds.put(R.id.viewEventAnalysisCardButtonPreview, 1);
    sViewsWithIds.put(R.id.viewEventAnalysisCardActionHand, 4);
    sViewsWithIds.put(R.id.viewEventAnalysisCardActionHandStub, 5);
    sViewsWithIds.put(R.id.viewEventAnalysisCardActionIcon, 6);
    sViewsWithIds.put(R.id.viewEventAnalysisCardPercentView, 7);
    sViewsWithIds.put(R.id.viewEventAnalysisCardButtonStart, 8);
    sViewsWithIds.put(R.id.viewEventAnalysisCardDescription, 9);
    sViewsWithIds.put(R.id.viewEventAnalysisCardAxisLayout, 10);
    sViewsWithIds.put(R.id.viewEventAnalysisCardBottomView, 11);
    sViewsWithIds.put(R.id.notesContainer, 12);
    sViewsWithIds.put(R.id.analysisSwitch, 13);
    sViewsWithIds.put(R.id.actionButton, 14);
    sViewsWithIds.put(R.id.actionNote, 15);
    sViewsWithIds.put(R.id.stateNote, 16);
    sViewsWithIds.put(R.id.placeholderView, 17);
    sViewsWithIds.put(R.id.descriptionText, 18);
  }

  @NonNull
  public final com.google.android.material.button.MaterialButton viewEventAnalysisCardButtonPreview;

  /**
   * Slot 2 holds a nested binding, not a view. Which include is What and which is With follows
   * slot order: 2, then 3.
   */
  @NonNull
  public final ui.binding.ViewNoteAnalysisItemBinding viewEventAnalysisCardItemCompareWhat;

  @NonNull
  public final ui.binding.ViewNoteAnalysisItemBinding viewEventAnalysisCardItemCompareWith;

  @NonNull
  public final android.view.View viewEventAnalysisCardActionHand;

  @NonNull
  public final android.view.View viewEventAnalysisCardActionHandStub;

  @NonNull
  public final android.widget.ImageView viewEventAnalysisCardActionIcon;

  @NonNull
  public final android.view.View viewEventAnalysisCardPercentView;

  @NonNull
  public final com.google.android.material.button.MaterialButton viewEventAnalysisCardButtonStart;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView viewEventAnalysisCardDescription;

  @NonNull
  public final android.widget.FrameLayout viewEventAnalysisCardAxisLayout;

  @NonNull
  public final android.view.View viewEventAnalysisCardBottomView;

  @NonNull
  public final android.widget.FrameLayout notesContainer;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial analysisSwitch;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final android.view.View actionNote;

  @NonNull
  public final android.view.View stateNote;

  @NonNull
  public final android.view.View placeholderView;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView descriptionText;

  private long dirtyFlags = -1L;

  public ViewEventAnalysisCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ViewEventAnalysisCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.viewEventAnalysisCardButtonPreview = (com.google.android.material.button.MaterialButton) bindings[1];
    // mapBindings puts the binding object of each included layout in its slot, so these casts are
    // to binding types.
    this.viewEventAnalysisCardItemCompareWhat = (ui.binding.ViewNoteAnalysisItemBinding) bindings[2];
    this.viewEventAnalysisCardItemCompareWith = (ui.binding.ViewNoteAnalysisItemBinding) bindings[3];
    this.viewEventAnalysisCardActionHand = (android.view.View) bindings[4];
    this.viewEventAnalysisCardActionHandStub = (android.view.View) bindings[5];
    this.viewEventAnalysisCardActionIcon = (android.widget.ImageView) bindings[6];
    this.viewEventAnalysisCardPercentView = (android.view.View) bindings[7];
    this.viewEventAnalysisCardButtonStart = (com.google.android.material.button.MaterialButton) bindings[8];
    this.viewEventAnalysisCardDescription = (com.google.android.material.textview.MaterialTextView) bindings[9];
    this.viewEventAnalysisCardAxisLayout = (android.widget.FrameLayout) bindings[10];
    this.viewEventAnalysisCardBottomView = (android.view.View) bindings[11];
    this.notesContainer = (android.widget.FrameLayout) bindings[12];
    this.analysisSwitch = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[13];
    this.actionButton = (com.google.android.material.button.MaterialButton) bindings[14];
    this.actionNote = (android.view.View) bindings[15];
    this.stateNote = (android.view.View) bindings[16];
    this.placeholderView = (android.view.View) bindings[17];
    this.descriptionText = (com.google.android.material.textview.MaterialTextView) bindings[18];
    // Makes this card the container of each nested binding, so their rebind requests go through
    // the card's pass.
    setContainedBinding(this.viewEventAnalysisCardItemCompareWhat);
    setContainedBinding(this.viewEventAnalysisCardItemCompareWith);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Also invalidates both nested bindings, because invalidateAll below passes through to them.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so the pass only clears the flags.
      dirtyFlags = 0L;
    }
    // The nested bindings run after the card's own flag is cleared, in slot order. The card has
    // nothing of its own to bind.
    executeBindingsOn(viewEventAnalysisCardItemCompareWhat);
    executeBindingsOn(viewEventAnalysisCardItemCompareWith);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The card counts as pending while either nested binding is, even with its own flag clear. The
    // children are checked outside the lock.
    if (viewEventAnalysisCardItemCompareWhat.hasPendingBindings()) {
      return true;
    }
    if (viewEventAnalysisCardItemCompareWith.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // The nested bindings are invalidated before requestRebind, so the one scheduled pass finds
    // all three dirty.
    viewEventAnalysisCardItemCompareWhat.invalidateAll();
    viewEventAnalysisCardItemCompareWith.invalidateAll();
    requestRebind();
  }
}
