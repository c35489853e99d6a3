/*
 * Extends ViewDataBinding directly and keeps each view found by id in its own final field. The
 * public constructor asks mapBindings for a ten-slot array, with the root at slot 0 and the ids at
 * the slots given in sViewsWithIds. The private constructor casts slots 1 to 9 into the fields in
 * that order, clears the root's tag, tags the root with this binding and schedules a pass. One
 * dirty-flag long, guarded by the binding's monitor, is all the state it tracks.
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
 * Views of layout ac_ovulation_reminder_settings, as public final fields.
 */
public class AcOvulationReminderSettingsBinding extends ViewDataBinding {

  /**
   * Null, set in the static block, because the layout has no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are slots in the bindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.zalreLix, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.daysDropdown, 3);
    sViewsWithIds.put(R.id.tilNotificationDaysCount, 4);
    sViewsWithIds.put(R.id.tilNotificationTime, 5);
    sViewsWithIds.put(R.id.tilNotificationText, 6);
    sViewsWithIds.put(R.id.reminderSwitch, 7);
    sViewsWithIds.put(R.id.notificationText, 8);
    sViewsWithIds.put(R.id.timeText, 9);
  }

  @NonNull
  public final com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView zalreLix;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @NonNull
  public final com.google.android.material.textfield.MaterialAutoCompleteTextView daysDropdown;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilNotificationDaysCount;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilNotificationTime;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilNotificationText;

  @NonNull
  public final com.gartavio.womancalendar.settings.ui.SettingsItemView reminderSwitch;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText notificationText;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText timeText;

  /**
   * All bits are set, so the binding counts as pending until the first pass.
   */
  private long dirtyFlags = -1L;

  /**
   * The component may be null. It is only handed on to mapBindings and the super constructor.
   */
  public AcOvulationReminderSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AcOvulationReminderSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, so nothing in this binding is watched for changes.
    super(bindingComponent, root, 0);
    // Each cast uses the slot that sViewsWithIds gave the id. Changing a view's class in the
    // layout makes its cast throw ClassCastException.
    this.zalreLix = (com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView) bindings[1];
    this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[2];
    this.daysDropdown = (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[3];
    this.tilNotificationDaysCount = (com.google.android.material.textfield.TextInputLayout) bindings[4];
    this.tilNotificationTime = (com.google.android.material.textfield.TextInputLayout) bindings[5];
    this.tilNotificationText = (com.google.android.material.textfield.TextInputLayout) bindings[6];
    this.reminderSwitch = (com.gartavio.womancalendar.settings.ui.SettingsItemView) bindings[7];
    this.notificationText = (com.google.android.material.textfield.TextInputEditText) bindings[8];
    this.timeText = (com.google.android.material.textfield.TextInputEditText) bindings[9];
    ((View) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding.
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
      // True from construction, or from invalidateAll, until the next executeBindings.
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
    // Requests a binding pass, which calls executeBindings and so clears the flag.
    requestRebind();
  }
}
