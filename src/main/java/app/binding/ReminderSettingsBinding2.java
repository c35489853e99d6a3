/*
 * Binds the reminder settings screen to ReminderSettingsBinding. The screen mixes an app bar, a
 * Compose banner view, a RecyclerView, a day-of-week list, a settings item view, an input layout,
 * a group and an overlay view. Only the root CoordinatorLayout in slot 0 is tagged; the other
 * twelve slots are found by id. executeBindings binds no values and only resets the dirty flag, so
 * each rebind leaves every view unchanged.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class ReminderSettingsBinding2 extends ReminderSettingsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 12 come from these ids, so the count of 13 passed to mapBindings is one above
        // the highest slot, which the lookup array needs to hold slot 12.
        viewsWithIds.put(R.id.appBarLayout, 1);
        viewsWithIds.put(R.id.topAppBar, 2);
        viewsWithIds.put(R.id.scrollableContent, 3);
        viewsWithIds.put(R.id.notificationsBanner, 4);
        viewsWithIds.put(R.id.svReminderActive, 5);
        viewsWithIds.put(R.id.tvHowOften, 6);
        viewsWithIds.put(R.id.vDaysOfWeek, 7);
        viewsWithIds.put(R.id.rvTimeList, 8);
        viewsWithIds.put(R.id.tilNotificationText, 9);
        viewsWithIds.put(R.id.edtNotificationText, 10);
        viewsWithIds.put(R.id.groupNotificationSettings, 11);
        viewsWithIds.put(R.id.vOverlay, 12);
    }

    public ReminderSettingsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private ReminderSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // The superclass order puts the CoordinatorLayout second and draws slots from across the
        // array. For example, the edit text from slot 10 comes before the group from slot 11 and
        // the ComposeView from slot 4.
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindingObjects[1], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindingObjects[0], (androidx.appcompat.widget.AppCompatEditText) bindingObjects[10], (androidx.constraintlayout.widget.Group) bindingObjects[11], (androidx.compose.ui.platform.ComposeView) bindingObjects[4], (androidx.recyclerview.widget.RecyclerView) bindingObjects[8], (androidx.core.widget.NestedScrollView) bindingObjects[3], (com.gartavio.womancalendar.settings.ui.SettingsItemView) bindingObjects[5], (com.google.android.material.textfield.TextInputLayout) bindingObjects[9], (com.google.android.material.appbar.MaterialToolbar) bindingObjects[2], (com.google.android.material.textview.MaterialTextView) bindingObjects[6], (com.gartavio.womancalendar.reminder.days.DayOfWeekListView) bindingObjects[7], (android.view.View) bindingObjects[12]);
        this.coordinatorLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Though declared after the methods, this field is still initialized before the constructor
     * body runs, so the constructor's invalidateAll replaces -1 with 1.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
