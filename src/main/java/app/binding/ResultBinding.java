/*
 * Binds a result layout of a toolbar, an image and an action button inside a ConstraintLayout,
 * passing them to the AbstractToolbarImageBinding base. After construction and after each
 * invalidateAll, executeBindings applies window insets as margins to the button and the toolbar,
 * with a different flag for each.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class ResultBinding extends AbstractToolbarImageBinding {
    // runtime
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only ivResult is found by id, at slot 3. Slots 0 to 2, the layout, the toolbar and the
        // button, come from binding tags, which is why those three have their tags cleared below.
        viewIdMap.put(R.id.ivResult, 3);
    }

    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (MaterialToolbar) bindings[1]
        );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.appToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long databindingDirtyFlags;
        // Reads and clears the flags together under the lock, so an invalidateAll during the
        // margin updates is not lost.
        synchronized (this) {
            databindingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 01 is octal for 1, the bit set by invalidateAll.
        boolean applyInsets = (databindingDirtyFlags & 01) != 0;
        if (applyInsets) {
            InsetsUtils.applyInsetsAsMargin(this.actionButton, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(this.appToolbar, false, true, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
