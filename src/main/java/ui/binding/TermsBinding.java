/*
 * Wires a ConstraintLayout-rooted consent layout to its superclass: an image, a title, two
 * checkboxes with linked texts and two buttons. It also applies window-inset margins to a button
 * and a space. mapBindings fills eleven slots, and all of them, the root included, go to the
 * superclass. The constructor clears the tags of the three tag-matched views and calls
 * invalidateAll. Each pass whose flags have bit 0 set then calls WindowInsetsHelper for the button
 * and the space.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartavio.womancalendar.R;

public class TermsBinding extends TermsBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 have no id entry and are found by tag, matching the three views whose tags
        // are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivGirl, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.clTermsAndPrivacy, 5);
        sViewsWithIds.put(R.id.cbTerms, 6);
        sViewsWithIds.put(R.id.tvTerms, 7);
        sViewsWithIds.put(R.id.cbPrivacy, 8);
        sViewsWithIds.put(R.id.tvPrivacy, 9);
        sViewsWithIds.put(R.id.btnAcceptAll, 10);
    }

    public TermsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 11 is one past the highest slot, 10.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the sibling classes, the root in slot 0 goes to the superclass rather than a
        // local field. The pairs 10 and 2, 8 and 6, and 9 and 7 each share a type, so swapping
        // either member of a pair compiles but crosses those views.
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
        // btnContinue, rootLayout and space are superclass fields read right after super returns,
        // so that constructor must already have stored them.
        this.btnContinue.setTag(null);
        this.rootLayout.setTag(null);
        this.space.setTag(null);
        setRootTag(root);
        // Sets bit 0 so that the first pass applies both margins.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one synchronized block keeps a concurrent invalidateAll from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 1, so 1 & 1 is nonzero and the margins are
        // set. A later pass with flags of 0 skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            // The button and the space get margins with different constant flag sets, and
            // repeating a pass applies the same values again.
            app.ui.WindowInsetsHelper.applyInsetsAsMargin(this.btnContinue, false, false, false, true);

            app.ui.WindowInsetsHelper.applyInsetsAsMargin(this.space, false, true, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
