/*
 * Passes eight views found by id to databinding.AcMultitimeReminderSettingsBinding. That class
 * shares this class's simple name, so the extends clause writes it out with its package.
 * mapBindings fills a nine-slot array with the root at slot 0. The private constructor casts slots
 * 1 to 8 in order, among them a plain View, a Group, a ComposeView, a DayOfWeekListView and a
 * SettingsItemView. A dirty-flag long under the binding's monitor records whether a pass is
 * pending.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.reminder.days.DayOfWeekListView;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

/**
 * Binds ac_multitime_reminder_settings. No values are bound; the class only exposes the views.
 */
public class AcMultitimeReminderSettingsBinding extends databinding.AcMultitimeReminderSettingsBinding {

  /**
   * Null because the layout has no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root and is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.disabledOverlay, 1);
    sViewsWithIds.put(R.id.etNotificationText, 2);
    sViewsWithIds.put(R.id.groupNotificationSettings, 3);
    sViewsWithIds.put(R.id.notificationsBanner, 4);
    sViewsWithIds.put(R.id.reminderDaysView, 5);
    sViewsWithIds.put(R.id.reminderSettingsItem, 6);
    sViewsWithIds.put(R.id.rvTimes, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
  }

  /**
   * Every bit is set at first, so hasPendingBindings is true until the first pass.
   */
  private long dirtyFlags = -1L;

  public AcMultitimeReminderSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Nine is the root plus the eight mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AcMultitimeReminderSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is cast only to View, so any view class is accepted there. The other casts throw
    // ClassCastException if the inflated class differs.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (TextInputEditText) bindings[2]
        , (Group) bindings[3]
        , (ComposeView) bindings[4]
        , (DayOfWeekListView) bindings[5]
        , (SettingsItemView) bindings[6]
        , (RecyclerView) bindings[7]
        , (MaterialToolbar) bindings[8]
    );

    ((View) bindings[0]).setTag(null);

    // Lets DataBindingUtil.getBinding(root) find this binding.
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
    requestRebind();
  }
}
