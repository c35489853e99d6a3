/*
 * Adapts the story base layout to the StoryBaseBinding fields. mapBindings fills seven slots. The
 * private constructor casts them into the superclass, clears the tags of the root and the
 * tag-found progress view, and attaches itself to the root. The dirty flag then only records
 * whether the scheduled rebind has run.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.progress.SegmentedProgressView;

/**
 * Binding for fr_story_base, a layout without binding expressions. Slot 0 is the root, slot 1
 * the progress view found by its binding tag; the other views are found by id.
 */
public class FrStoryBaseBinding extends StoryBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBackground, 2);
        sViewsWithIds.put(R.id.vLoading, 3);
        sViewsWithIds.put(R.id.ibClose, 4);
        sViewsWithIds.put(R.id.storyHeader, 5);
        sViewsWithIds.put(R.id.storyOverlay, 6);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FrStoryBaseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FrStoryBaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass: ibClose (4), ivBackground (2), root (0), progress (1),
        // then storyHeader (5), storyOverlay (6) and vLoading (3). The last three are plain Views,
        // so swapping them would still compile.
        super(bindingComponent, root, 0,
                (AppCompatImageButton) bindings[4],
                (AppCompatImageView) bindings[2],
                (ConstraintLayout) bindings[0],
                (SegmentedProgressView) bindings[1],
                (View) bindings[5],
                (View) bindings[6],
                (View) bindings[3]);
        // The root and the progress view drop the tags mapBindings used to find them once mapping
        // is done.
        this.rootContainer.setTag(null);
        this.segmentedProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
