/*
 * Binds an onboarding step layout to the fields of ImageActionBinding. On a binding pass with bit
 * 0 set, it turns window insets into margins on the button and the spacer. Views found by binding_
 * tag take slots 0 to 2, and their tags are cleared after lookup; views found by id take slots 3
 * to 5.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import app.binding.ImageActionBinding;

public class FrOnboardingStepZalbeRixValleZaBinding extends ImageActionBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 0 to 2 hold the root, the spacer and the button; the array size 6 passed to
        // mapBindings covers slot 5.
        viewsWithIds.put(R.id.ivGirl, 3);
        viewsWithIds.put(R.id.tvTitle, 4);
        viewsWithIds.put(R.id.tvSubtitle, 5);
    }

    public FrOnboardingStepZalbeRixValleZaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private FrOnboardingStepZalbeRixValleZaBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // The arguments follow the superclass parameters, not slot order: the subtitle in slot 5
        // comes before the title in slot 4.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindingObjects[2], (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0], (android.widget.ImageView) bindingObjects[3], (android.widget.Space) bindingObjects[1], (com.google.android.material.textview.MaterialTextView) bindingObjects[5], (com.google.android.material.textview.MaterialTextView) bindingObjects[4]);
        this.button.setTag(null);
        this.constraintLayout.setTag(null);
        this.space.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Starts at -1, so a pass is pending even before invalidateAll; only bit 0 is read.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so an invalidateAll made during the pass
        // is kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            app.util.InsetsUtils.applyInsetsAsMargin(this.button, false, false, false, true);
            app.util.InsetsUtils.applyInsetsAsMargin(this.space, false, true, false, false);
        }
    }
}
