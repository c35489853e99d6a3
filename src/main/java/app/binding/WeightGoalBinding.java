/*
 * Binds a form of an EditText with a unit label, a MaterialCardView, three text views named for a
 * goal type, a spacer, a title and a next button under a CoordinatorLayout root. mapBindings fills
 * ten slots, nine by id and the root at 0. The private constructor passes all ten to the base
 * class, where the root becomes coordinatorLayout. executeBindings has nothing to apply and only
 * clears dirtyFlags, which invalidateAll sets to 0x1 before it requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.evtatia.sdk.auth.R;

public class WeightGoalBinding extends EditTextFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * -1 marks the binding dirty from the start, so hasPendingBindings is true before any pass.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // space and tvTitle come from ru.evtatia.sdk.auth.R, and the remaining seven ids come from
        // com.gartavio.womancalendar.R.
        viewsWithIds.put(R.id.space, 1);
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.edtWeight, 3);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvUnit, 4);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.cvGoalWeightType, 5);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvTypeEmoji, 6);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvTypeTitle, 7);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvTypeSubtitle, 8);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.btnNext, 9);
    }

    public WeightGoalBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Ten slots: index 0 for the root plus ids 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private WeightGoalBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_, @NonNull final Object[] bindings) {
        // Slot 9, the button, is the first argument, and the text views follow as slots 2, 6, 8, 7
        // and 4, matching the base constructor rather than the layout.
        super(bindingComponent, root_, 0
                , (MaterialButton) bindings[9]
                , (CoordinatorLayout) bindings[0]
                , (MaterialCardView) bindings[5]
                , (EditText) bindings[3]
                , (Space) bindings[1]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[4]
        );
        // views
        this.coordinatorLayout.setTag(null);
        // The root has no id, so it is the only view whose binding tag is cleared.
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    protected void executeBindings() {
        // A pass only resets the flags, because no view in this layout depends on them.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Schedules a pass instead of running one, so executeBindings happens later on the
        // binding's own schedule.
        requestRebind();
    }
}
