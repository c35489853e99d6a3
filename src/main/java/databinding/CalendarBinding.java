package databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of fragment_calendar that the older calendar screen (calendar.ui.CalendarFragment) uses,
 * as public final fields. The root is slot 0; the two buttons are found by their binding tags
 * (slots 3 and 4), the others by id. There is nothing to bind, so executeBindings only clears the
 * flags. The two slots are typed as their base class (slot A and, for slot J, the slot N view in
 * the layout), which has every member the screen calls on them.
 */
public class CalendarBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabToday;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabEdit;
    @NonNull
    public final com.gartavio.calendar.CalendarView calendarView;
    @NonNull
    public final com.google.android.material.button.MaterialButton chipMonth;
    @NonNull
    public final com.gartavio.womancalendar.dayinfo.ui.DayInfoView dayInfo;
    @NonNull
    public final android.widget.ProgressBar pbCalculation;
    @NonNull
    public final android.widget.FrameLayout cardContainer;
    @NonNull
    public final com.gartavio.womancalendar.banners.slots.extras.ui.BaseSlotContainerView slotA;
    @NonNull
    public final com.gartavio.womancalendar.banners.slots.extras.ui.BaseSlotContainerView slotJ;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.calendar, 5);
        sViewsWithIds.put(R.id.chipMonth, 6);
        sViewsWithIds.put(R.id.dayInfoView, 7);
        sViewsWithIds.put(R.id.pbCalculation, 8);
        sViewsWithIds.put(R.id.cardContainer, 9);
        sViewsWithIds.put(R.id.slotA, 10);
        sViewsWithIds.put(R.id.slotJ, 11);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public CalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private CalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.fabToday = (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[3];
        this.fabEdit = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4];
        this.calendarView = (com.gartavio.calendar.CalendarView) bindings[5];
        this.chipMonth = (com.google.android.material.button.MaterialButton) bindings[6];
        this.dayInfo = (com.gartavio.womancalendar.dayinfo.ui.DayInfoView) bindings[7];
        this.pbCalculation = (android.widget.ProgressBar) bindings[8];
        this.cardContainer = (android.widget.FrameLayout) bindings[9];
        this.slotA = (com.gartavio.womancalendar.banners.slots.extras.ui.BaseSlotContainerView) bindings[10];
        this.slotJ = (com.gartavio.womancalendar.banners.slots.extras.ui.BaseSlotContainerView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
