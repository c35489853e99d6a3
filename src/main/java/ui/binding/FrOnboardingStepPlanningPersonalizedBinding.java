/*
 * Hands the views of the planning personalized onboarding step to LinkedTextBinding2. mapBindings
 * fills five slots, and the private constructor casts them into the superclass's parameters. A
 * dirty flag guarded by the instance lock records whether a rebind is pending.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;

import app.binding.LinkedTextBinding2;

/**
 * Binding for fr_onboarding_step_planning_personalized, a layout without binding expressions: the
 * root in slot 0 is found by its tag, the other views by id.
 */
public class FrOnboardingStepPlanningPersonalizedBinding extends LinkedTextBinding2 {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.spacer, 3);
        sViewsWithIds.put(R.id.linkedText, 4);
    }

    public FrOnboardingStepPlanningPersonalizedBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 covers the root in slot 0 and the four id slots, 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FrOnboardingStepPlanningPersonalizedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is the second argument, after the button in slot 1; the other views
        // follow slot order.
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (ConstraintLayout) bindings[0],
                (ImageView) bindings[2], (Space) bindings[3], (MaterialLinkedTextView) bindings[4]);
        // Clears the tag that mapBindings used to find the root, before setRootTag writes its own
        // tag to the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate all binding fields.
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Clears every bit, so hasPendingBindings returns false until invalidateAll runs again.
     */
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
        // The lock is shared with hasPendingBindings, and requestRebind is called after the lock
        // is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
