/*
 * Binds nine views of one layout to FragmentWelvaRixBinding, among them a checkbox, two
 * MaterialLinkedTextView fields, a progress bar and a continue button. mapBindings fills nine
 * slots. The root and spacer come from binding tags in slots 0 and 1, and seven ids fill slots 2
 * to 8. The constructor casts every slot into the superclass fields and clears the tags on the
 * tagged views. Each rebind triggered by invalidateAll passes only the spacer to
 * WindowInsetsHelper.applyInsetsAsMargin.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.WindowInsetsHelper;

public class TermsConsentBindingImpl extends FragmentWelvaRixBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTitle, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSubtitle, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cbRules, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvRules, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.progressBar, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnContinue, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvErid, 8);
    }
    private long mDirtyFlags = -1L;

    public TermsConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the spacer and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TermsConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, btnContinue from slot 7 is
        // first, and tvTitle from slot 2 and tvRules from slot 5 are cast to
        // MaterialLinkedTextView.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.Space) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.gartavio.womancalendar.extras.MaterialLinkedTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.gartavio.womancalendar.extras.MaterialLinkedTextView) bindings[2]
        );
        // Only the root and spacer carry binding tags, so only their tags are cleared.
        this.rootLayout.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags together under the lock, so an invalidateAll that races
            // with the inset call is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set by invalidateAll and in the initial -1L, so the first rebind runs the inset
        // call.
        if ((dirtyFlags & 0x1L) != 0) {
                    // Only the second of the four flags is true, and btnContinue receives no
                    // insets here.
                    WindowInsetsHelper.applyInsetsAsMargin(this.spacer, false, true, false, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag in use, so the whole word is overwritten.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, reports a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
