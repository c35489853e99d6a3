/*
 * Gives typed access to seventeen views of an inflated form: six text input layouts, two dropdown
 * text fields, four text views, a chip group, a next button, a progress bar, a linear layout and a
 * constraint group. mapBindings walks the root into an eighteen-slot array. The private
 * constructor casts slots 1 to 17 into the fields in slot order, stores the binding on the root
 * and requests a pass. Nothing is bound, so the shared mDirtyFlags, guarded by the instance lock,
 * only records whether that pass has run.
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
 * Views of ac_beta_tester_options with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class AcBetaTesterOptionsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilCycleDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPeriodLength;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilGoal;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilYearOfBirth;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilGeneratedData;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilCycleLength;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNext;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout llDetails;
    /**
     * This is a ConstraintLayout Group, so changing its visibility also changes the views it
     * references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupProfileIsFilled;
    /**
     * tvGoal and tvGeneratedData are dropdown-capable fields in slots 11 and 12, distinct from the
     * MaterialTextView fields after them.
     */
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView tvGoal;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView tvGeneratedData;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPeriodLength;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCycleLength;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCycleDate;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvYearOfBirth;
    @NonNull
    public final com.google.android.material.chip.ChipGroup chipGroup;

    /**
     * Ids map to slots 1 to 17 in field order; R.id.chipGroup is 17, the last of the eighteen
     * slots mapBindings allocates.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tilCycleDate, 1);
        sViewsWithIds.put(R.id.tilPeriodLength, 2);
        sViewsWithIds.put(R.id.tilGoal, 3);
        sViewsWithIds.put(R.id.tilYearOfBirth, 4);
        sViewsWithIds.put(R.id.tilGeneratedData, 5);
        sViewsWithIds.put(R.id.tilCycleLength, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.llDetails, 9);
        sViewsWithIds.put(R.id.groupProfileIsFilled, 10);
        sViewsWithIds.put(R.id.tvGoal, 11);
        sViewsWithIds.put(R.id.tvGeneratedData, 12);
        sViewsWithIds.put(R.id.tvPeriodLength, 13);
        sViewsWithIds.put(R.id.tvCycleLength, 14);
        sViewsWithIds.put(R.id.tvCycleDate, 15);
        sViewsWithIds.put(R.id.tvYearOfBirth, 16);
        sViewsWithIds.put(R.id.chipGroup, 17);
    }

    /**
     * Starts non-zero; invalidateAll in the constructor replaces it with 1, and executeBindings
     * with 0.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public AcBetaTesterOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen is the root slot plus seventeen ids; adding an id needs both a new entry above
        // and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private AcBetaTesterOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding observes no data objects.
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout's view with that id has a different
        // type; an id that is not found leaves its slot null.
        this.tilCycleDate = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.tilPeriodLength = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.tilGoal = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.tilYearOfBirth = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.tilGeneratedData = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.tilCycleLength = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.btnNext = (com.google.android.material.button.MaterialButton) bindings[7];
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.llDetails = (android.widget.LinearLayout) bindings[9];
        this.groupProfileIsFilled = (androidx.constraintlayout.widget.Group) bindings[10];
        this.tvGoal = (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[11];
        this.tvGeneratedData = (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[12];
        this.tvPeriodLength = (com.google.android.material.textview.MaterialTextView) bindings[13];
        this.tvCycleLength = (com.google.android.material.textview.MaterialTextView) bindings[14];
        this.tvCycleDate = (com.google.android.material.textview.MaterialTextView) bindings[15];
        this.tvYearOfBirth = (com.google.android.material.textview.MaterialTextView) bindings[16];
        this.chipGroup = (com.google.android.material.chip.ChipGroup) bindings[17];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with the locked reads and writes in the two methods below.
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
        // Runs after the lock is released; it schedules executeBindings rather than calling it
        // here.
        requestRebind();
    }
}
