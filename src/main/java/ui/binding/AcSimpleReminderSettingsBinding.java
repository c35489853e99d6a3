/*
 * Passes seven views found by id to ReminderSettingsBinding: an AppCompatEditText, a plain View, a
 * SettingsItemView, two TextInputLayouts, a TextInputEditText and a MaterialToolbar. mapBindings
 * fills an eight-slot array with the root at slot 0. The private constructor casts slots 1 to 7 in
 * order for the super call. A dirty-flag long, guarded by the binding's monitor, tracks whether a
 * binding pass is still due.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

/**
 * Binds ac_simple_reminder_settings. No values are bound; the class only exposes the views.
 */
public class AcSimpleReminderSettingsBinding extends ReminderSettingsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root and is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edtNotificationText, 1);
    sViewsWithIds.put(R.id.hiddenView, 2);
    sViewsWithIds.put(R.id.settingsItem, 3);
    sViewsWithIds.put(R.id.tilNotificationText, 4);
    sViewsWithIds.put(R.id.tilNotificationTime, 5);
    sViewsWithIds.put(R.id.timeText, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
  }

  /**
   * -1 marks every bit dirty until the first pass.
   */
  private long dirtyFlags = -1L;

  public AcSimpleReminderSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root plus the seven ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AcSimpleReminderSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is cast only to View. A mismatch in any other cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatEditText) bindings[1]
        , (View) bindings[2]
        , (SettingsItemView) bindings[3]
        , (TextInputLayout) bindings[4]
        , (TextInputLayout) bindings[5]
        , (TextInputEditText) bindings[6]
        , (MaterialToolbar) bindings[7]
    );

    ((View) bindings[0]).setTag(null);

    // Stores this binding on the root for DataBindingUtil.getBinding.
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
    // Asks the library to run executeBindings in a later pass.
    requestRebind();
  }
}
