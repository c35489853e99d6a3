/*
 * Binds a layout with two check boxes, two linked text views, a title, an image and two buttons,
 * and passes one button and a spacer to InsetsUtils for margins. The constructor maps eleven
 * slots, passes them to the superclass, clears three views' tags and calls invalidateAll(). That
 * call sets dirtyFlags and calls requestRebind(). executeBindings() later reads and clears the
 * flag under the lock and runs both margin calls when bit 1 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import app.util.InsetsUtils;

public class TermsAcceptBindingImpl extends ConsentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Covers slots 3 to 10. Slots 0, 1 and 2 (the root ConstraintLayout, the Space and a
     * MaterialButton) have no entry and come from view tags.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivGirl, 3);
        viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
        viewIdMap.put(R.id.clTermsAndPrivacy, 5);
        viewIdMap.put(R.id.cbTerms, 6);
        viewIdMap.put(R.id.tvTerms, 7);
        viewIdMap.put(R.id.cbPrivacy, 8);
        viewIdMap.put(R.id.tvPrivacy, 9);
        viewIdMap.put(R.id.btnAcceptAll, 10);
    }

    private long dirtyFlags = -1L;

    public TermsAcceptBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private TermsAcceptBindingImpl(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The casts follow the superclass's parameter order. Same-type pairs sit next to each
        // other: buttons at 10 and 2, check boxes at 8 and 6, ConstraintLayouts at 0 and 5, and
        // linked text views at 9 and 7. A swap among them would compile and silently bind the
        // wrong view.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Space) bindings[1]
                , (com.gartavio.womancalendar.extras.MaterialLinkedTextView) bindings[9]
                , (com.gartavio.womancalendar.extras.MaterialLinkedTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
        this.secondaryButton.setTag(null);
        this.container1.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Runs the pending bindings: applies window insets on the first pass.
    @Override
    protected void executeBindings() {
        // Kept in a local so both InsetsUtils calls run outside the lock.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // invalidateAll() always sets bit 1, so both insets are reapplied after every requested rebind.
        if ((dirtyFlags & 1) != 0) {
            InsetsUtils.applyInsetsAsMargin(secondaryButton,false,false,false,true);

            InsetsUtils.applyInsetsAsMargin(spacer,false,true,false,false);

        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Runs after the lock is released, so requestRebind() is not called while this object is
        // held.
        requestRebind();
    }    
}
