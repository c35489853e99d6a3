/*
 * Builds the view binding of the privacy terms step from an inflated root. mapBindings collects
 * five views, and the constructor passes three of them to FragmentTermsPrivacyStepBinding and
 * clears the lookup tags. The layout has no variables, so rebinding does nothing.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindings.FragmentTermsPrivacyStepBinding;

/**
 * Binding of fr_onboarding_step_privacy_terms. The root is tag-located, the policy check box and
 * the accept button are found by id.
 */
public class FrOnboardingStepPrivacyTermsBinding extends FragmentTermsPrivacyStepBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 0 to 2 (root, spacer, button) are tag-located; ids take slots 3 and 4.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cbPolicy, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnAccept, 4);
    }

    public FrOnboardingStepPrivacyTermsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FrOnboardingStepPrivacyTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the accept button, slot 3 the policy check box and slot 0 the root layout, in
        // the parent's parameter order.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Removes the lookup tags once mapBindings has found the views.
        this.clRoot.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The layout binds no variables.
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
