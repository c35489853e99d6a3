/*
 * Binds the phase and symptoms layout to ui.binding.PhaseBinding across eleven view slots. Three
 * tagged views (root, spacer and view-more button) occupy slots 0 to 2, and the rest are found by
 * id. The constructor passes everything up, clears those three tags, records the binding and calls
 * invalidateAll. Each later binding pass consumes the dirty flag under lock and, when bit 0 was
 * set, applies inset margins to the button and the spacer.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class PhaseSymptomsBinding extends ui.binding.PhaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // Both the app R and the auth SDK R appear here, and tvTitle and tvSubtitle at slots 8 and
        // 9 resolve through the SDK's resource class.
        viewsWithIds.put(R.id.tvTopTitle, 3);
        viewsWithIds.put(R.id.tvTopSubtitle, 4);
        viewsWithIds.put(R.id.llPhase, 5);
        viewsWithIds.put(R.id.tvPhase, 6);
        viewsWithIds.put(R.id.tvPhaseEmoji, 7);
        viewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 8);
        viewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 9);
        viewsWithIds.put(R.id.rvSymptoms, 10);
    }

    private long dirtyFlags = -1;

    public PhaseSymptomsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private PhaseSymptomsBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // Slot 9 (tvSubtitle) is cast to MaterialLinkedTextView, while slot 8 (tvTitle) stays a
        // MaterialTextView, and the superclass expects the subtitle first. If either view changes
        // type in the layout, this cast throws a ClassCastException.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindingObjects[2], (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0], (android.widget.LinearLayout) bindingObjects[5], (androidx.recyclerview.widget.RecyclerView) bindingObjects[10], (android.widget.Space) bindingObjects[1], (com.google.android.material.textview.MaterialTextView) bindingObjects[6], (com.google.android.material.textview.MaterialTextView) bindingObjects[7], (com.gartavio.womancalendar.extras.MaterialLinkedTextView) bindingObjects[9], (com.google.android.material.textview.MaterialTextView) bindingObjects[8], (com.google.android.material.textview.MaterialTextView) bindingObjects[4], (com.google.android.material.textview.MaterialTextView) bindingObjects[3]);
        this.buttonViewMore.setTag(null);
        this.rootLayout.setTag(null);
        this.spacer.setTag(null);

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
        // Applies insets once per invalidation: the fourth flag for buttonViewMore and the second
        // for spacer.
        if ((dirtyFlags & 0x1L) != 0) {

            app.util.InsetsUtils.applyInsetsAsMargin(this.buttonViewMore, false, false, false, true);
            app.util.InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
        }
    }
}
