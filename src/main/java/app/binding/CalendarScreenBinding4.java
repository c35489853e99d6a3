/*
 * Binds a calendar screen: the data binding library finds nine views, eight go to the
 * AbstractCalendarBinding base, and the inner ConstraintLayout is kept here. The constructor maps
 * the views, clears their binding tags, tags the root and marks the binding dirty. The library
 * then calls executeBindings, which applies window insets to the header and the inner layout once
 * per invalidation. dirtyFlags is the only shared state, and it is read and written under the
 * object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gartavio.calendar.CalendarView;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class CalendarScreenBinding4 extends AbstractCalendarBinding {
    // views
    private final ConstraintLayout rootConstraintLayout;
    // runtime
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids to slots in the array that mapBindings builds, for example calendar to 5 and
     * fabEdit to 8; slots 0 to 2 are not listed and are filled from the layout's binding tags.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar, 3);
        viewIdMap.put(R.id.pbCalculation, 4);
        viewIdMap.put(R.id.calendar, 5);
        viewIdMap.put(R.id.chipMonth, 6);
        viewIdMap.put(R.id.fabToday, 7);
        viewIdMap.put(R.id.fabEdit, 8);
    }

    public CalendarScreenBinding4(DataBindingComponent bindingComponent, View root) {
        // The count 9 must exceed the highest slot, 8, or the array has no room for fabEdit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private CalendarScreenBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[3]
                , (CalendarView) bindings[5]
                , (MaterialButton) bindings[6]
                , (CoordinatorLayout) bindings[0]
                , (FloatingActionButton) bindings[8]
                , (ExtendedFloatingActionButton) bindings[7]
                , (LinearLayout) bindings[1]
                , (ProgressBar) bindings[4]
        );
        // Clears the marker tags from the three tag-mapped views once they are found; these views
        // must exist in the layout or these calls throw.
        this.coordinator.setTag(null);
        this.header.setTag(null);
        this.rootConstraintLayout = (ConstraintLayout) bindings[2];
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long databindingDirtyFlags;
        synchronized (this) {
            databindingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 01 is an octal literal equal to 1, so this tests bit 0. Padding is therefore applied
        // after construction and after each later invalidateAll, not on every rebind.
        boolean applyInsets = (databindingDirtyFlags & 01) != 0;
        if (applyInsets) {
            InsetsUtils.applyPaddingInsets(this.header, false, true, false, false);
            InsetsUtils.applyPaddingInsets(this.rootConstraintLayout, false, false, false, true);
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
