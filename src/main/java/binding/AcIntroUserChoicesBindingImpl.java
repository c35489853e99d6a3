/*
 * Binds a layout that has no binding expressions. The constructor maps the root into slot 0 and
 * the continue button into slot 1, hands the button to the abstract parent, clears the root's tag
 * and marks itself dirty. executeBindings has nothing to set and only clears the flag, so
 * hasPendingBindings is true only from an invalidateAll until the next executeBindings.
 */
package binding;

import android.view.View;

/**
 * Binding for ac_intro_user_choices, a layout without binding expressions: the views are found by
 * id into the fields of AcIntroUserChoicesBinding.
 */
public class AcIntroUserChoicesBindingImpl extends AcIntroUserChoicesBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 receives btnContinue; slot 0 is left for the root.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnContinue, 1);
    }
    private final android.widget.LinearLayout rootLayout;

    public AcIntroUserChoicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the array size, one past the highest slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AcIntroUserChoicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for slot lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces this with 1 before the
     * constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
