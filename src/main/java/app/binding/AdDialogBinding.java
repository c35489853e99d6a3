/*
 * Binds a dialog layout whose root is a LinearLayout. mapBindings fills a five-slot array with the
 * root at slot 0 and four views found by id, and the private constructor casts those views into
 * the base class. invalidateAll then schedules the first pass. dirtyFlags is guarded by the
 * instance lock and records whether a pass is pending; executeBindings reads and clears it and,
 * when bit 0 is set, applies padding insets to the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import ru.evtatia.sdk.auth.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.InsetsUtils;

public class AdDialogBinding extends ActionBinding {

    /**
     * No included layouts are declared, so null is given to mapBindings for them.
     */
    private static final ViewDataBinding.IncludedLayouts bindingComponent;

    /**
     * Maps each view id to its slot in the bindings array. The ids come from two resource classes,
     * and only their numeric values are matched.
     */
    private static final SparseIntArray viewIds;
    private final LinearLayout root;
    private long dirtyFlags;

    public AdDialogBinding(
            final DataBindingComponent component,
            final View view
    ) {
        // The count 5 covers slot 0 for the root plus slots 1 to 4 from viewIds, so an id given
        // slot 5 needs this raised to 6.
        this(component, view, mapBindings(component, view, 5, bindingComponent, viewIds));
    }

    private AdDialogBinding(
            final DataBindingComponent component,
            final View view,
            final Object[] bindings
    ) {
        super(component, view, 0,
                (MaterialButton) bindings[4],
                (ImageView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]
        );
        this.dirtyFlags = -1L;

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 1L) != 0) {
            InsetsUtils.applyPaddingInsets(root, false, false, false, true);
        }
    }

    static {
        bindingComponent = null;

        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.tvSubtitle, 2);
        viewIds.put(com.gartavio.womancalendar.R.id.ivAdCat, 3);
        viewIds.put(com.gartavio.womancalendar.R.id.btnOk, 4);
    }
}
