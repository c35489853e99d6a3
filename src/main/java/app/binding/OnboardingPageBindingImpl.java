/*
 * Binds a card layout with a button, image, spacer and two text views, and passes the button and
 * spacer to InsetsUtils for margins on each pass. The constructor maps six slots, passes them to
 * the superclass, clears the tags on three views and calls invalidateAll(), which sets dirtyFlags
 * and requests a rebind. executeBindings() takes and clears the flag under the lock and runs both
 * margin calls when bit 1 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import app.util.InsetsUtils;

public class OnboardingPageBindingImpl extends ButtonCardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Covers slots 3 to 5. Slots 0 to 2 (the root ConstraintLayout, the Space and the
     * MaterialButton) have no entry and come from view tags.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivImage, 3);
        viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
        viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 5);
    }

    private long dirtyFlags = -1L;

    public OnboardingPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private OnboardingPageBindingImpl(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The MaterialTextViews at slots 5 and 4 sit side by side in the argument list, so
        // swapping them would compile and silently exchange the views.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Space) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
        this.actionButton.setTag(null);
        this.cardLayout.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Runs the pending bindings: applies window insets on the first pass.
    @Override
    protected void executeBindings() {
        // The local copy lets both InsetsUtils calls run outside the lock.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // invalidateAll() always sets bit 1, so each requested rebind reapplies both insets.
        if ((dirtyFlags & 1) != 0) {
            InsetsUtils.applyInsetsAsMargin(actionButton,false,false,false,true);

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
        requestRebind();
    }    
}
