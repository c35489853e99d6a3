/*
 * Binds a full-screen progress layout and, on the first binding pass, pads the segmented progress
 * view by window insets. The constructor maps five slots and calls invalidateAll, which sets bit 1
 * and requests a pass. executeBindings reads and clears the flag under this object's lock and
 * applies the padding only when bit 1 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.progress.SegmentedProgressView;

import app.util.InsetsUtils;

public class SegmentedProgressBinding2 extends SegmentedProgressBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 2 to 4. Slot 0 (container) and slot 1 (progress view) are found by
        // binding tags, which the constructor clears.
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 2);
        sViewsWithIds.put(R.id.vLoading, 3);
        sViewsWithIds.put(R.id.ibClose, 4);
    }

    private long mDirtyFlags;

    public SegmentedProgressBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private SegmentedProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast only to View, so any view type with that id is accepted.
        super(bindingComponent, root, 0
                , (AppCompatImageButton) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (SegmentedProgressView) bindings[1]
                , (View) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flag in one locked step keeps a concurrent invalidateAll
            // from being cleared unseen.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            InsetsUtils.applyPaddingInsets(this.progressView, false, true, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
