/*
 * Connects the views of one layout to the fields of AssessmentBinding and tracks whether a rebind
 * is pending. The public constructor has mapBindings walk the view tree into a ten-slot array. The
 * private constructor then casts each slot into a superclass field, keeps the root and tags it.
 * invalidateAll sets a dirty flag under the instance lock, and executeBindings clears it without
 * binding anything else.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AssessmentBindingImpl extends AssessmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvCheckUpTime, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSeeAll, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvCard, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.clRoot, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivAssessmentSkin, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTitle, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSubtitle, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.guidelineVerticalEnd, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnStart, 9);
    }
    // views
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs. Any non-zero value means a rebind is due.
     */
    private long mDirtyFlags = -1L;

    public AssessmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0 plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AssessmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so btnStart from slot 9
        // comes first. The 0 is the local field count, so no observable variables are tracked.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
        );
        // Slot 0 is not among the superclass arguments, so the root is kept in this class's own
        // field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag the layout put on the root, since mapBindings has already read
        // it.
        this.rootLayout.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock its writers use, so a concurrent invalidateAll is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound here, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
