/*
 * Binds a form layout to twenty-three view slots and, on each pass, hands two of them to
 * InsetsUtils. mapBindings fills the slots from viewIdMap and from view tags, and the private
 * constructor casts them into the superclass. invalidateAll(), executeBindings() and
 * hasPendingBindings() share dirtyFlags under this object's lock. Each invalidateAll() sets the
 * flag and calls requestRebind(); the executeBindings() call that follows reads and clears the
 * flag and, when bit 1 was set, runs both InsetsUtils calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import app.util.InsetsUtils;

public class CycleSettingsBindingImpl extends EditFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps ids to slots 2 to 22. Several ids come from another package's R class; only the
     * resulting id value matters for the lookup. Slots 0 and 1 have no entry, so mapBindings can
     * fill them only from view tags.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.llDetails, 2);
        viewIdMap.put(ru.evtatia.sdk.auth.R.id.space, 3);
        viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
        viewIdMap.put(R.id.tilGoal, 5);
        viewIdMap.put(R.id.tvGoal, 6);
        viewIdMap.put(R.id.tilLastCycleDate, 7);
        viewIdMap.put(R.id.tvCurrentCycleDate, 8);
        viewIdMap.put(R.id.tilYearOfBirth, 9);
        viewIdMap.put(R.id.tvYearOfBirth, 10);
        viewIdMap.put(R.id.tilCycleLength, 11);
        viewIdMap.put(R.id.tvCycleLength, 12);
        viewIdMap.put(R.id.tilPeriodLength, 13);
        viewIdMap.put(R.id.tvPeriodLength, 14);
        viewIdMap.put(R.id.tilGeneratedData, 15);
        viewIdMap.put(R.id.tvGeneratedData, 16);
        viewIdMap.put(R.id.tvSymptoms, 17);
        viewIdMap.put(R.id.chipGroup, 18);
        viewIdMap.put(ru.evtatia.sdk.auth.R.id.progressBar, 19);
        viewIdMap.put(R.id.tvProfileIsFilled, 20);
        viewIdMap.put(R.id.tvDeleteAccountMemo, 21);
        viewIdMap.put(R.id.groupProfileIsFilled, 22);
    }

    /**
     * Only bit 1 is ever set or tested. The -1 initializer runs after the superclass constructor
     * returns, and the constructor's invalidateAll() call replaces it with 1 at once.
     */
    private long dirtyFlags = -1L;

    public CycleSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the slot count: the largest index, 22, plus one. A new view needs its own
        // viewIdMap entry and a higher count, or mapBindings has no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
    }

    private CycleSettingsBindingImpl(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The casts follow the superclass's parameter order, not index order. Many neighbours
        // share a type: six TextInputLayouts, four CustomAutoCompleteTextViews, four
        // MaterialTextViews and two MaterialAutoCompleteTextViews. A wrong index among them still
        // compiles and silently binds the wrong view.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.chip.ChipGroup) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Group) bindings[22]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (android.widget.ProgressBar) bindings[19]
                , (android.widget.Space) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.gartavio.womancalendar.extras.CustomAutoCompleteTextView) bindings[8]
                , (com.gartavio.womancalendar.extras.CustomAutoCompleteTextView) bindings[12]
                , (com.google.android.material.textview.MaterialTextView) bindings[21]
                , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[16]
                , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[6]
                , (com.gartavio.womancalendar.extras.CustomAutoCompleteTextView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[20]
                , (com.google.android.material.textview.MaterialTextView) bindings[17]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.gartavio.womancalendar.extras.CustomAutoCompleteTextView) bindings[10]
        );
        // Clears the binding tags on these views so the markers mapBindings read do not stay on
        // them.
        this.submitButton.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Must come last. It sets dirtyFlags to 1 and calls requestRebind(), which schedules the
        // first executeBindings() pass that applies the insets.
        invalidateAll();
    }

    // Runs the pending bindings: applies window insets on the first pass.
    @Override
    protected void executeBindings() {
        // Read and clear under the lock, then apply insets outside it. An invalidateAll() that arrives
        // meanwhile sets the flag again and causes another pass, so it is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every invalidateAll() sets this bit, so insets are reapplied on each requested rebind, not just
        // once.
        if ((dirtyFlags & 1) != 0) {
            // Trace: after construction dirtyFlags is 1, so 1 & 1 = 1 and both calls run. A second
            // pass with no invalidateAll() in between reads 0 and skips them.
            InsetsUtils.applyInsetsAsMargin(submitButton,false,false,false,true);

            InsetsUtils.applyPaddingInsets(containerLayout,false,true,false,false);

        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Takes the same lock as executeBindings() and invalidateAll(), so it sees the latest
            // value written by either.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Runs after the lock is released, so the scheduling call does not run while this object
        // is held.
        requestRebind();
    }    
}
