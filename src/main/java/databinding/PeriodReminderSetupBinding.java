/*
 * Wraps an inflated reminder-setup view tree. mapBindings fills a six-slot array from the root and
 * sViewsWithIds, and the private constructor casts the slots into the six fields, the root among
 * them. It then tags the root with this binding and calls invalidateAll, so hasPendingBindings is
 * true until executeBindings next clears mDirtyFlags.
 */
package databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartavio.womancalendar.R;

/**
 * Views of fr_onboarding_step_period_reminder_setup with an id. The root is slot 0; the others are
 * found by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class PeriodReminderSetupBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.actvReminderDays, 1);
        sViewsWithIds.put(R.id.tilReminderDays, 2);
        sViewsWithIds.put(R.id.etReminderTime, 3);
        sViewsWithIds.put(R.id.tvPermissionHint, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.AutoCompleteTextView actvReminderDays;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilReminderDays;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etReminderTime;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPermissionHint;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNext;

    /**
     * All bits are set until the constructor's invalidateAll sets it to 1; executeBindings later
     * drops it to 0.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public PeriodReminderSetupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, which is what fills clRoot, plus the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private PeriodReminderSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root itself, so the cast requires the layout's root to be a
        // ConstraintLayout.
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.actvReminderDays = (android.widget.AutoCompleteTextView) bindings[1];
        this.tilReminderDays = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.etReminderTime = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.tvPermissionHint = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.btnNext = (com.google.android.material.button.MaterialButton) bindings[5];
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
        // Asks the base class to schedule a rebind. When it runs, executeBindings resets the flags
        // to 0.
        requestRebind();
    }
}
