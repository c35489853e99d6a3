/*
 * Binds a card layout to InfoCardBaseBinding. Ten views with ids are found through a static table,
 * and the root LinearLayout is found by its binding tag. The views are then handed to the base
 * constructor in that constructor's parameter order. Nothing is bound to data: executeBindings
 * only clears the flags, so the pending state runs from the constructor's invalidateAll to the
 * next rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

public class AssessmentCardBinding extends InfoCardBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is absent because
     * the root is located by tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final LinearLayout rootLayout5;

    static {
        sViewsWithIds.put(R.id.cvAssessmentCard, 1);
        sViewsWithIds.put(R.id.clRoot, 2);
        sViewsWithIds.put(R.id.ivAssessmentSkin, 3);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.btnStart, 7);
        sViewsWithIds.put(R.id.guidelineVerticalEnd, 8);
        sViewsWithIds.put(R.id.tvWarning, 9);
        sViewsWithIds.put(R.id.tvWarningOutside, 10);
    }

    public AssessmentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 11 covers slots 0 to 10, one for each view the private constructor reads.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AssessmentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (MaterialCardView) bindings[1]
            , (Guideline) bindings[8]
            , (ImageView) bindings[3]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[10]
            );
        // The root is kept only here, not passed to the base, and the tag that mapBindings used to
        // find it is cleared.
        this.rootLayout5 = (LinearLayout) bindings[0];
        this.rootLayout5.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so resetting the flags is the whole rebind and what ends
            // hasPendingBindings returning true.
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
