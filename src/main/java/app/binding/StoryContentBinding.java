/*
 * Binds the story content layout to the fields of its ContentBinding superclass. The public
 * constructor maps the root's views into a nine-slot array using the id table, and the private one
 * casts slots 0 to 8 to the superclass constructor's parameter types. The dirty-flag word drives
 * rebinds with no view updates behind it. invalidateAll sets 0x1 and schedules a rebind,
 * hasPendingBindings reports any nonzero value, and executeBindings only resets the flags to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class StoryContentBinding extends ContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id takes one slot from 1 to 8; slot 0 has no entry and is cast below as the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.guidelineContentTop, 1);
        sViewsWithIds.put(R.id.guidelineContentBottom, 2);
        sViewsWithIds.put(R.id.contentScrollView, 3);
        sViewsWithIds.put(R.id.contentContainer, 4);
        sViewsWithIds.put(R.id.scrollIndicator, 5);
        sViewsWithIds.put(R.id.bottomPanel, 6);
        sViewsWithIds.put(R.id.actionButton, 7);
        sViewsWithIds.put(R.id.likeBlock, 8);
    }
    // 0 when nothing is pending; 0x1 requests the initial binding
    private long mDirtyFlags = -1L;
    public StoryContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers the highest mapped slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StoryContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: 7, 6, 4, 3, 2, 1,
        // 8, 0, 5. The two GuidelineWithState arguments take slot 2 before slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.gartavio.womancalendar.story.view.content.ui.ContentScrollView) bindings[3]
            , (com.gartavio.womancalendar.story.view.content.ui.GuidelineWithState) bindings[2]
            , (com.gartavio.womancalendar.story.view.content.ui.GuidelineWithState) bindings[1]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // With no expressions to evaluate, clearing the flags is the whole pass;
        // hasPendingBindings then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
