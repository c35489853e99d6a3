/*
 * Binds a card layout of eleven views. The static table maps ten view IDs to slots 1 to 10 of the
 * array that mapBindings fills, and slot 0 is the root ConstraintLayout; the constructor hands the
 * slots to the superclass as typed views. No data is bound, so executeBindings only clears the
 * dirty flags, while invalidateAll and hasPendingBindings move that flag through the usual
 * ViewDataBinding rebind cycle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

public class AssessmentCardBinding2 extends AbstractCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the start; the
     * constructor's invalidateAll then narrows it to bit 0.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout8;

    static {
        // Each slot must stay below the 11 passed to mapBindings and must match the bindings[]
        // index read in the constructor; two of the IDs come from another package's R class.
        VIEW_INDEXES.put(R.id.tvCheckUpTime, 1);
        VIEW_INDEXES.put(R.id.tvSeeAll, 2);
        VIEW_INDEXES.put(R.id.cvCard, 3);
        VIEW_INDEXES.put(R.id.clRoot, 4);
        VIEW_INDEXES.put(R.id.ivAssessmentSkin, 5);
        VIEW_INDEXES.put(ru.evtatia.sdk.auth.R.id.tvTitle, 6);
        VIEW_INDEXES.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 7);
        VIEW_INDEXES.put(R.id.tvDescription, 8);
        VIEW_INDEXES.put(R.id.guidelineVerticalEnd, 9);
        VIEW_INDEXES.put(R.id.btnStart, 10);
    }

    public AssessmentCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_INDEXES));
    }

    private AssessmentCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in slot order; if the layout
        // holds a view of another type at a slot, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[10]
            , (ConstraintLayout) bindings[4]
            , (MaterialCardView) bindings[3]
            , (Guideline) bindings[9]
            , (ImageView) bindings[5]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[6]
            );
        this.rootLayout8 = (ConstraintLayout) bindings[0];
        // Slot 0 is not in VIEW_INDEXES, so mapBindings found it by its binding tag; clearing that
        // tag frees the view's tag, and setRootTag stores this binding on the root so it can be
        // found from the view later.
        this.rootLayout8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so running the bindings only marks them as done.
            dirtyFlags = 0;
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
