/*
 * Binds a registration form with four text inputs, a rules checkbox, a rules group and a next
 * button. On the first binding pass it pads the form content and sets a margin on the spacer for
 * window insets. mapBindings fills eighteen slots: 0 to 2 hold the tagged root, spacer and
 * content, and 3 to 17 hold the title, subtitle, input layouts, edit texts, rules views, barrier
 * and button found by id. Everything is cast and handed to FrOnboardingAdRegistrationBinding, and
 * invalidateAll then sets the single dirty bit that executeBindings consumes.
 */
package app.binding;

import android.view.View;

import app.util.InsetsUtils;

public class RegistrationFormBinding extends FrOnboardingAdRegistrationBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each input layout sits one slot below its edit text: tilFirstName 5 with edtFirstName 6,
        // through to tilPhone 11 with edtPhone 12.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.barrier1, 16);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnNext, 17);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cbRules, 14);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.edtEmail, 10);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.edtFirstName, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.edtLastName, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.edtPhone, 12);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.gRules, 13);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tilEmail, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tilFirstName, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tilLastName, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tilPhone, 11);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvRules, 15);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 4);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 3);
    }

    public RegistrationFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eighteen slots, since the highest id index is 17, for btnNext.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RegistrationFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: content (slot 2) comes first, then barrier 16 and
        // button 17. A new view therefore has to be added both to the id table and at its place in
        // this list.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.Space) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Clears the tags of the tagged views content, root and spacer, which are slots 2, 0 and
        // 1.
        this.content.setTag(null);
        this.root.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding fields.
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Unlike the bindings that shift a button by margin, this one gives the content
                // its insets as padding, through a separate InsetsUtils method with the same flag
                // pattern.
                InsetsUtils.applyPaddingInsets(this.content, false, false, false, true);
                InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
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
}
