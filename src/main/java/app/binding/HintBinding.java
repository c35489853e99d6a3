/*
 * Binds a FrameLayout root that holds a HintBackgroundView and a HintView, with no binding
 * expressions to run. mapBindings fills three slots: the root at 0 and the two views by id at 1
 * and 2. The private constructor passes the two views to the base class and keeps the root here.
 * dirtyFlags still cycles: invalidateAll sets 0x1 and requests a rebind, and executeBindings only
 * clears it, so hasPendingBindings turns false after one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.hint.view.HintBackgroundView;
import com.gartavio.womancalendar.hint.view.HintView;

public class HintBinding extends HintBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final FrameLayout rootFrame;

    /**
     * Starts at -1, so the binding reads as pending until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.hintBackground, 1);
        viewsWithIds.put(R.id.hintContent, 2);
    }

    public HintBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private HintBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_, @NonNull final Object[] bindings) {
        super(bindingComponent, root_, 0
                , (HintBackgroundView) bindings[1]
                , (HintView) bindings[2]
        );
        // views
        this.rootFrame = (FrameLayout) bindings[0];
        // The root is the only view without an id, so its binding tag is the only one cleared.
        this.rootFrame.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    protected void executeBindings() {
        // Nothing depends on the flags, so no copy is taken; clearing them is the entire pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
