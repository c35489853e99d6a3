/*
 * Binds an onboarding page to ButtonBinding across seven view slots and applies window-inset
 * margins to three views after each full invalidation. The constructor maps the views, passes them
 * up, clears the tags on the four tagged ones, records the binding on the root and calls
 * invalidateAll. The framework then runs executeBindings, which reads and resets the dirty flag
 * under lock before touching any view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OnboardingPageBinding extends ButtonBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 4 to 6 are found by these ids. Slots 0 to 3 are the tagged root, space, back image
        // button and slot 3, which the superclass exposes as valueView; all four have their tags
        // cleared in the constructor.
        viewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvDescription, 5);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.btnNext, 6);
    }

    private long dirtyFlags = -1;

    public OnboardingPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private OnboardingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // The next button from slot 6 leads and the title from slot 4 follows the description from
        // slot 5, matching the superclass parameter order.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindingObjects[6], (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0], (android.widget.ImageButton) bindingObjects[2], (android.widget.Space) bindingObjects[1], (com.google.android.material.textview.MaterialTextView) bindingObjects[5], (com.google.android.material.textview.MaterialTextView) bindingObjects[4], (com.google.android.material.textview.MaterialTextView) bindingObjects[3]);
        this.constraintLayout.setTag(null);
        this.ibBack.setTag(null);
        this.space.setTag(null);
        this.valueView.setTag(null);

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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When bit 0 is pending, the back button and space get insets with the second flag set,
        // and valueView with the fourth. With no pending bit, the call is skipped.
        if ((dirtyFlags & 0x1L) != 0) {

            app.util.InsetsUtils.applyInsetsAsMargin(this.ibBack, false, true, false, false);
            app.util.InsetsUtils.applyInsetsAsMargin(this.space, false, true, false, false);
            app.util.InsetsUtils.applyInsetsAsMargin(this.valueView, false, false, false, true);
        }
    }
}
