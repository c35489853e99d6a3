/*
 * Collects the views of the last cycle calendar onboarding step. mapBindings places nine views,
 * matched by id, in slots 1 to 9 of a ten-slot array, and the private constructor casts them in
 * slot order into CalendarScreenBinding5's parameters. The layout root in slot 0 is not among the
 * arguments. A dirty flag under the instance lock marks whether a rebind is pending.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of fr_onboarding_step_last_cycle_calendar with an id, as the public final fields of
 * CalendarScreenBinding5, the binding the last cycle calendar step reads. The root is slot 0; the
 * others are found by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrOnboardingStepLastCycleCalendarBinding extends app.binding.CalendarScreenBinding5 {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.calendar, 3);
        // The view with id root is looked up by id into slot 4 and cast to CoordinatorLayout, not
        // taken from slot 0.
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.tvMessageSecond, 8);
        sViewsWithIds.put(R.id.tvMessageFirst, 9);
    }

    /**
     * All bits are set until invalidateAll leaves bit 0.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrOnboardingStepLastCycleCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is slot 9, tvMessageFirst, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrOnboardingStepLastCycleCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in order from 1 to 9, so tvMessageSecond at slot 8 comes before
        // tvMessageFirst at slot 9. Each cast throws ClassCastException if the layout's view type
        // differs.
        super(bindingComponent, root, 0,
            (com.google.android.material.appbar.AppBarLayout) bindings[1],
            (com.google.android.material.button.MaterialButton) bindings[2],
            (com.gartavio.calendar.CalendarView) bindings[3],
            (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4],
            (com.google.android.material.card.MaterialCardView) bindings[5],
            (com.google.android.material.textview.MaterialTextView) bindings[6],
            (com.google.android.material.textview.MaterialTextView) bindings[7],
            (com.google.android.material.textview.MaterialTextView) bindings[8],
            (com.google.android.material.textview.MaterialTextView) bindings[9]);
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
